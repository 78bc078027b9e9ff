/*
 * Marker subtype of L2FileTreeNode that declares no members of its own.
 */
package de.obvitix.lookup2.filetree.api;

public interface L2FileTreeCategory extends L2FileTreeNode {
}
