/*
 * Root node exposing four categories: desktop, user home, local drives and own targets.
 */
package de.obvitix.lookup2.filetree.api;

public interface L2FileTreeNodeRoot extends L2FileTreeNode {

	L2FileTreeCategory getDesktopCategory();

	L2FileTreeCategory getUserHomeCategory();

	L2FileTreeCategory getLocalDrivesCategory();

	L2FileTreeCategory getOwnTargetsCategory();

}
