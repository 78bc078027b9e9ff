/*
 * Shows the contents of the user's desktop directory directly under this category. On the first
 * getChildren call it resolves the desktop path through the file tree's VFS manager and wraps it
 * in a Vfs2TreeNodeFile. It injects the static context into that node and then asks it for its
 * children. It reparents each of those children to this category and caches the list, so the
 * desktop folder itself never appears as a level. Later calls return the cached list.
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

public class Vfs2TreeCategoryDesktop extends Vfs2TreeCategory {

    private static final long serialVersionUID = 5769002115510911095L;

    @Inject
    @Named(value = "StaticContext") IEclipseContext staticContext;
    @Inject L2FileTree fileTree;
    @Inject Messages messages;

    public Vfs2TreeCategoryDesktop(Vfs2TreeNodeRoot parent) {
        super(parent);
    }

    Vfs2TreeCategoryDesktop(Vfs2TreeCategoryDesktop source, boolean copyMe) {
        super(source, copyMe);
    }

    @Override
    public String getName() {
        // Until injection has set messages, the name is an empty string rather than a
        // NullPointerException.
        return messages != null ? messages.treeNodeCategoryDesktopTitle : "";
    }

    @Override
    public List<L2FileTreeNode> getChildren() {
        // A null children list means not yet loaded; once assigned, it is returned as is on every
        // later call.
        if (children == null) {
            read();
            int filesCount = 0;
            try {
                try {
                    // The value only sizes the list's initial capacity; an IOException leaves it
                    // at 0, which still works.
                    filesCount = (int) Files.size(PathUtils.getUserDesktopDir());
                } catch (IOException e) {}
                this.children = new ArrayList<L2FileTreeNode>(filesCount);
                // The cast requires the injected fileTree to be a Vfs2FileTree, otherwise a
                // ClassCastException escapes.
                Vfs2TreeNodeFile desktop = new Vfs2TreeNodeFile(this, ((Vfs2FileTree)fileTree).getManager().resolveFile(PathUtils.getUserDesktopDir().toAbsolutePath().toString()), false);
                ContextInjectionFactory.inject(desktop, null, staticContext);
                desktop.getChildren().stream().forEach(c -> {
                    c.setParent(Vfs2TreeCategoryDesktop.this);
                    children.add(c);
                });
            } catch (FileSystemException e) {
                // children is already assigned above, so after a FileSystemException an empty or
                // partial list stays cached and is not retried.
                e.printStackTrace();
            }
        }
        return children;
    }

}
