/*
 * Gives every tree category fixed folder-like answers: it reports children, is visible, exists, is
 * a folder and not a file, and uses its plain name as full name and display text. Extension and
 * date are null, and size is a sentinel. The subclasses shown supply the name and fill the
 * children.
 */
package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTreeCategory;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;

import java.time.Instant;

public abstract class Vfs2TreeCategory extends AbstractFileTreeNode implements L2FileTreeCategory {

    private static final long serialVersionUID = -3327894204371079097L;

    public Vfs2TreeCategory(L2FileTreeNode parent) {
        super(parent);
    }

    Vfs2TreeCategory(Vfs2TreeCategory source, boolean copyMe) {
        super(source, copyMe);
    }

    @Override
    public boolean hasChildren() {
        return true;
    }

    @Override
    public String getFullName() {
        return getName();
    }

    /**
     * The withScheme flag is ignored; both full-name variants return the same plain name.
     */
    public String getFullName(boolean withScheme) {
        return getName();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    public boolean isFile() {
        return false;
    }

    public boolean isFolder() {
        return true;
    }

    public String getExtension() {
        return null;
    }

    public Instant getDate() {
        return null;
    }

    public long getSize() {
        // Long.MIN_VALUE stands for "no size", since a category is not a file and has no byte
        // length.
        return Long.MIN_VALUE;
    }

    public boolean exists() {
        return true;
    }

    @Override
    public String toString() {
        return getName();
    }

}
