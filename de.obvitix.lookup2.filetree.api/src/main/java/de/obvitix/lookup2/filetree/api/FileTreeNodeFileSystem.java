/*
 * Empty type with no members and no inheritance link to FileTreeNode.
 */
package de.obvitix.lookup2.filetree.api;

public interface FileTreeNodeFileSystem {
    
}
