/*
 * Marker subtype of FileTreeCategory, adding no members, for own targets.
 */
package de.obvitix.lookup2.filetree.api;

public interface FileTreeCategoryOwnTargets extends FileTreeCategory {
    
    
}
