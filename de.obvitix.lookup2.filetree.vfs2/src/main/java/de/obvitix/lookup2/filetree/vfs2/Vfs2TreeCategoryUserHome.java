/*
 * Shows the contents of the user directory from PathUtils.getUserDir directly under this category.
 * On the first getChildren call it resolves that path through the file tree's VFS manager, wraps
 * it in a Vfs2TreeNodeFile and injects the static context into it. It then reparents each of its
 * children to this category and caches them. Later calls return the cached list.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.common.bundles.PathUtils;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.vfs2.FileSystemException;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class Vfs2TreeCategoryUserHome extends Vfs2TreeCategory {

    private static final long serialVersionUID = 5769002115510911095L;

    @Inject
    @Named(value = "StaticContext") IEclipseContext staticContext;
    @Inject L2FileTree fileTree;
    @Inject Messages messages;

    public Vfs2TreeCategoryUserHome(Vfs2TreeNodeRoot parent) {
        super(parent);
    }

    Vfs2TreeCategoryUserHome(Vfs2TreeCategoryUserHome source, boolean copyMe) {
        super(source, copyMe);
    }

    @Override
    public String getName() {
        // The title stays empty until messages is injected.
        return messages != null ? messages.treeNodeCategoryUserHomeTitle : "";
    }

    @Override
    public List<L2FileTreeNode> getChildren() {
        if (children == null) {
            read();
            int filesCount = 0;
            try {
                try {
                    // The value is used only as the initial list capacity; an IOException leaves
                    // it at 0.
                    filesCount = (int) Files.size(PathUtils.getUserDir());
                } catch (IOException e) {}
                this.children = new ArrayList<L2FileTreeNode>(filesCount);
                Vfs2TreeNodeFile userHome = new Vfs2TreeNodeFile(this, ((Vfs2FileTree)fileTree).getManager().resolveFile(PathUtils.getUserDir().toAbsolutePath().toString()), false);
                ContextInjectionFactory.inject(userHome, null, staticContext);
                // Each child is moved under this category, so the home folder itself is skipped as
                // a tree level.
                userHome.getChildren().stream().forEach(c -> {
                    c.setParent(Vfs2TreeCategoryUserHome.this);
                    children.add(c);
                });
            } catch (FileSystemException e) {
                // The list was assigned before the failing call, so an empty or partial result
                // stays cached.
                e.printStackTrace();
            }
        }
        return children;
    }

}
