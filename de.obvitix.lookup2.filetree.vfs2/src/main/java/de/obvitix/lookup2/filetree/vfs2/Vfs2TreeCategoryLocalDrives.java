/*
 * Lists every filesystem root that File.listRoots reports as a child of this category. On the
 * first getChildren call, each root is turned into a VFS file object by the file tree's manager.
 * It is wrapped in a Vfs2TreeNodeFileSystem, given the static context by injection, and appended.
 * Later calls return the cached list.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.vfs2.FileSystemException;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class Vfs2TreeCategoryLocalDrives extends Vfs2TreeCategory {

    private static final long serialVersionUID = -4251865571658555548L;

    @Inject
    @Named(value = "StaticContext") IEclipseContext staticContext;
    @Inject L2FileTree fileTree;
    @Inject Messages messages;

    public Vfs2TreeCategoryLocalDrives(Vfs2TreeNodeRoot parent) {
        super(parent);
    }

    Vfs2TreeCategoryLocalDrives(Vfs2TreeCategoryLocalDrives source, boolean copyMe) {
        super(source, copyMe);
    }

    @Override
    public List<L2FileTreeNode> getChildren() {
        if (children == null) {
            read();
            try {
                this.children = new ArrayList<L2FileTreeNode>(File.listRoots().length);
                for (File f : File.listRoots()) {
                    // toFileObject maps the java.io.File to a VFS object. The cast requires
                    // fileTree to be a Vfs2FileTree.
                    Vfs2TreeNodeFileSystem fileSystem = new Vfs2TreeNodeFileSystem(this, ((Vfs2FileTree)fileTree).getManager().toFileObject(f), false);
                    ContextInjectionFactory.inject(fileSystem, null, staticContext);
                    fileSystem.setParent(this);
                    children.add(fileSystem);
                }
            } catch (FileSystemException e) {
                // A failure stops the loop; roots added before it stay, and that partial list
                // remains cached.
                e.printStackTrace();
            }
        }
        return children;
    }

    @Override
    public String getName() {
        // The name is empty until messages has been injected.
        return messages != null ? messages.treeNodeCategoryLocalDrivesTitle : "";
    }

}
