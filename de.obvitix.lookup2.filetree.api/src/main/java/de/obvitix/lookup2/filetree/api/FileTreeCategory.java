/*
 * Marker subtype of FileTreeNode for the category nodes the root exposes.
 */
package de.obvitix.lookup2.filetree.api;

public interface FileTreeCategory extends FileTreeNode {
    
    
}
