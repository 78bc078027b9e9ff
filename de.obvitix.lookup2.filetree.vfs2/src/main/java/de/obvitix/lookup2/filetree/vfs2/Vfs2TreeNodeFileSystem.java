package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFileSystem;

import org.apache.commons.vfs2.FileObject;

public class Vfs2TreeNodeFileSystem extends Vfs2TreeNodeFile implements L2FileTreeNodeFileSystem {

    private static final long serialVersionUID = 6080249478949834482L;

    public Vfs2TreeNodeFileSystem(L2FileTreeNode parent, FileObject data, boolean insideArchive) {
        super(parent, data, insideArchive);
    }

    Vfs2TreeNodeFileSystem(Vfs2TreeNodeFileSystem source, boolean copyMe) {
        super(source, copyMe);
    }

    /**
     * File system roots show their full path without scheme, since their base name may be empty.
     */
    @Override
    public String getName() {
        return Vfs2TreeNodeFile.getFullPathName(fileObject.getName(), false);
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
