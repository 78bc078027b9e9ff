/*
 * Extends a tree node with file operations: where the node lives (inside an archive, local,
 * writable, supported type), its Path, resolving a child or sibling by name, and deleting, moving,
 * copying and creating files and folders.
 */
package de.obvitix.lookup2.filetree.api;

import java.io.IOException;
import java.nio.file.Path;

public interface FileTreeNodeFile extends FileTreeNode {
    
    public boolean isInsideArchive();

    public boolean isLocal();

    public boolean isWritable();

    public boolean isSupportedType();

    public Path getPath() throws IOException;

    public FileTreeNodeFile resolveChild(String filename) throws IOException;

    public FileTreeNodeFile resolveSibbling(String filename) throws IOException;

    public boolean canBeDeleted();
    
    public void delete() throws IOException;

    /**
     * Move and copy each pair a boolean check with an action that can throw IOException.
     */
    public boolean canBeMovedTo(FileTreeNodeFile nodeTarget);

    public void moveTo(FileTreeNodeFile nodeTarget) throws IOException;

    public boolean canBeCopiedTo(FileTreeNodeFile nodeTarget);

    public void copyTo(FileTreeNodeFile nodeTarget) throws IOException;

    public void createFile(String filename) throws IOException;
    
    public void createFolder(String filename) throws IOException;

}
