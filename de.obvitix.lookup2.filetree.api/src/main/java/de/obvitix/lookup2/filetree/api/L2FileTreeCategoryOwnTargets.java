/*
 * Marker subtype of L2FileTreeCategory that adds no members of its own.
 */
package de.obvitix.lookup2.filetree.api;

public interface L2FileTreeCategoryOwnTargets extends L2FileTreeCategory {
}
