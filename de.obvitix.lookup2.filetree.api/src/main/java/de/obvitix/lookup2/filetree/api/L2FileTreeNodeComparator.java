/*
 * Comparator over file tree nodes that also reports its sort column and direction.
 */
package de.obvitix.lookup2.filetree.api;

import java.util.Comparator;

public interface L2FileTreeNodeComparator extends Comparator<L2FileTreeNode>{

	L2FileTreeColumn getFileTreeColumn();
	boolean isAscending();

}
