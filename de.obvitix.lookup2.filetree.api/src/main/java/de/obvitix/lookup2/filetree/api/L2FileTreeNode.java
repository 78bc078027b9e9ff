/*
 * Defines a serializable and comparable file tree node that is also a parent node of its own type.
 * It exposes file metadata such as name, extension, date, size and flags, plus methods to read,
 * refresh and reload its content.
 */
package de.obvitix.lookup2.filetree.api;

import de.obvitix.common.trees.ITreeParentNode;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

public interface L2FileTreeNode extends Serializable, ITreeParentNode<L2FileTreeNode, L2FileTreeNode>, Comparable<L2FileTreeNode> {

	void read();


	List<L2FileTreeNode> getFilteredAndSorted();

	@Override
	int getChildCount();

	String getName();

	String getFullName();

	String getFullName(boolean includeExtension);

	String getExtension();

	Instant getDate();

	long getSize();

	boolean isHidden();

	boolean exists();

	boolean isFile();

	boolean isFolder();

	void refresh();

	void reload();

}
