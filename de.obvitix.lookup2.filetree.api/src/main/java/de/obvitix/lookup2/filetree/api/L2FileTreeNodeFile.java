/*
 * Extends a tree node with file operations. It resolves the path, children and siblings, and
 * offers delete, move and copy, each paired with a boolean canBe check. It also creates files and
 * folders by name.
 */
package de.obvitix.lookup2.filetree.api;

import java.io.IOException;
import java.nio.file.Path;

public interface L2FileTreeNodeFile extends L2FileTreeNode {

	boolean isInsideArchive();

	boolean isLocal();

	boolean isWritable();

	boolean isSupportedType();


	Path getPath() throws IOException;

	L2FileTreeNodeFile resolveChild(String name) throws IOException;

	L2FileTreeNodeFile resolveSibbling(String name) throws IOException;


	boolean canBeDeleted();

	void delete() throws IOException;

	boolean canBeMovedTo(L2FileTreeNodeFile targetFileNode);

	void moveTo(L2FileTreeNodeFile targetFileNode) throws IOException;

	boolean canBeCopiedTo(L2FileTreeNodeFile targetFileNode);

	void copyTo(L2FileTreeNodeFile targetFileNode) throws IOException;

	void createFile(String name) throws IOException;

	void createFolder(String name) throws IOException;

}
