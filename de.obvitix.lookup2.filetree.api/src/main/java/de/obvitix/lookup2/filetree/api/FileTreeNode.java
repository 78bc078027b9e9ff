package de.obvitix.lookup2.filetree.api;

import de.obvitix.common.trees.ITreeParentNode;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

/**
 * Wraps directory entries (generally files, zip entries, etc).<br> 
 * <br>
 * Instances of this class represent all possible nodes and entries for this tree, 
 * including the {@code Root} 
 * 
 */
public interface FileTreeNode extends Serializable, ITreeParentNode<FileTreeNode, FileTreeNode>, Comparable<FileTreeNode> {
        
    /**
     * Loads the children of this node; getFilteredAndSorted returns them after the hidden and
     * supported-type filters and the comparator are applied.
     */
    public void read();

    public List<FileTreeNode> getFilteredAndSorted();

    public int getChildCount();

    public String getName();

    public String getFullName();
    
    /**
     * The flag chooses a variant of the full name; the plain overload gives the default form.
     */
    public String getFullName(boolean b);

    public String getExtension();

    public Instant getDate();

    public long getSize();

    public boolean isHidden();

    public boolean exists();

    public boolean isFile();

    public boolean isFolder();

    /**
     * refresh and reload both update the node; which one to call depends on the event, such as
     * RELOAD_FILE_OBJECT.
     */
    public void refresh();

    public void reload();

}
