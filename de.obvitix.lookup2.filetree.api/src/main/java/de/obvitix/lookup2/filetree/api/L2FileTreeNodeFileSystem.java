/*
 * Declares no members, so it serves only as a marker type.
 */
package de.obvitix.lookup2.filetree.api;

public interface L2FileTreeNodeFileSystem {

}
