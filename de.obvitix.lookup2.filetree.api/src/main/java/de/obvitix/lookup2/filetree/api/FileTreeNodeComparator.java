/*
 * Node comparator that also reports its sort column and whether it sorts ascending.
 */
package de.obvitix.lookup2.filetree.api;

import java.util.Comparator;

public interface FileTreeNodeComparator extends Comparator<FileTreeNode> {

    public FileTreeColumn getFileTreeColumn();

    public boolean isAscending();
    
}
