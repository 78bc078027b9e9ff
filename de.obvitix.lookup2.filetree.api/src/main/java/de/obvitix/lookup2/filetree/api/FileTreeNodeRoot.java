/*
 * Root node of the tree, exposing four categories: desktop, user home, local drives and own
 * targets.
 */
package de.obvitix.lookup2.filetree.api;

public interface FileTreeNodeRoot extends FileTreeNode {
    
    public FileTreeCategory getDesktopCategory();

    public FileTreeCategory getUserHomeCategory();

    public FileTreeCategory getLocalDrivesCategory();

    public FileTreeCategory getOwnTargetsCategory();
    
}
