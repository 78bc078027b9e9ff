package de.obvitix.lookup2.filetree.vfs2;

import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeCategory;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;

import jakarta.inject.Inject;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.vfs2.FileObject;

/**
 * Base for tree nodes that caches a filtered and sorted view of its children; equality, hashing
 * and ordering all go by the full name.
 */
public abstract class AbstractFileTreeNode implements L2FileTreeNode {

  private static final long serialVersionUID = -5623732080083170087L;

  @Inject
  L2FileTree fileTree;

  public AbstractFileTreeNode(L2FileTreeNode parent) {
    this.parent = parent;
  }

  /**
   * Takes over only the parent of the source; children, read flag and filtered cache start empty,
   * so the copy reads its children anew.
   */
  public AbstractFileTreeNode(L2FileTreeNode source, boolean copyMe) {
    this.parent = source.getParent();
  }

  /** Reference to the parent object in tree. */
  protected L2FileTreeNode parent;
  /** true if the children list was read. */
  protected boolean read;
  /** Children of this node. */
  protected List<L2FileTreeNode> children;
  /** The list of children for this node filtered to be displayed or null. */
  protected List<L2FileTreeNode> filtered;

  @Override
  public L2FileTreeNode getParent() {
    return parent;
  }

  /**
   * Sets the parent.
   *
   * @param parent the new parent
   */
  @Override
  public void setParent(L2FileTreeNode parent) {
    this.parent = parent;
  }

  /**
   * Filter the node children to achieve content which can directly be displayed.
   *
   * @return the filtered list of children for the given node
   */
  public List<L2FileTreeNode> getFilteredAndSorted() {

    // Check the filtered children is created yet.
    if (filtered == null) {

      // Prepare the filter.
      // Keep only visible nodes which are categories or supported files, as configured.
      filtered = getChildren().stream()
          .filter(
              c -> (!fileTree.isShowSupportedOnly() || // No supported only request ...
                  (c instanceof L2FileTreeCategory) || // or category ...
                  ((c instanceof L2FileTreeNodeFile) && // or file object which is ...
                      (((L2FileTreeNodeFile) c).isSupportedType())))) // supported type.
          .filter(c -> fileTree.isShowHiddenFiles() || !c.isHidden())// No hidden file ...
          .sorted(fileTree.getComparator())
          .collect(Collectors.toList());
    }

    // Return the existing filtered children list.
    return filtered;
  }

  /**
   * This flag has to be set to <code>true</code> if the children array was
   * read by {@link #getChildren()} function of the subtype.
   */
  public void read() {

    // Store if the tree was read.
    read = true;
  }

  /**
   * This function returns the number of visible children of this node. The
   * visibility of children nodes is controlled by the tree filter settings and
   * the implementation of {@link L2FileTreeNode#isHidden()}.
   *
   * @return integer visible child count
   */
  public int getChildCount() {
    // Counts the filtered list, not the raw children, so hidden or unsupported entries are never
    // counted, and the first call builds the cache.
    return getFilteredAndSorted().size();
  }

  /**
   * Returns true if the receiver has child objects.
   *
   * This function is invoked often by the tree viewer for each node in tree.
   * So this one has to be performance optimized. So it is necessary to check
   * that any children list has been read.
   *
   * @return true if the receiver has children
   */
  public boolean hasChildren() {

    // Looks only at the raw children already loaded and never triggers a read, so it stays cheap;
    // a node not yet read reports false, and so does a node whose children are all filtered out
    // only if none were loaded.
    return children != null && !children.isEmpty() ? true : false;
  }

  
  /**
   * Refreshes the subtree depth first, then drops the read flag and the filtered cache so the next
   * access rebuilds both.
   */
  @Override
  public void refresh() {
    // Refresh all children.
    if (children != null)
      children.forEach(c -> c.refresh());

    // Clear the read attribute.
    read = false;

    // Reset the filtered children.
    filtered = null;
  }

  /**
   * Swaps this node in the parent's child list for a fresh copy; if this node is not in that list,
   * indexOf gives -1 and set throws.
   */
  public void reload() {
    List<L2FileTreeNode> parentsChilds = getParent().getChildren();
    int myPosition = parentsChilds.indexOf(this);
    parentsChilds.set(myPosition, fileTree.copy(this));
  }

  @Override
  public int compareTo(L2FileTreeNode o) {
    // Must agree with equals and hashCode, which also use only the full name.
    return this.getFullName().compareTo(o.getFullName());
  }

  @Override
  public int hashCode() {
    return this.getFullName().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null) {
      return false;
    } else if (this.getClass() != obj.getClass()) {
      return false;
    } else {
      AbstractFileTreeNode other = (AbstractFileTreeNode) obj;
      if (!this.getFullName().equals(other.getFullName())) {
        return false;
      }

      return true;
    }
  }

  public void internalExpand() {
    // Default implementation
  }

  /**
   * Depth-first search over loaded children only; subtrees not yet read are not searched, and the
   * first match in child order wins.
   */
  public L2FileTreeNode internalFind(FileObject objectToSearch) {
    if (children != null) {
      for (int i = 0; i < children.size(); i++) {
        L2FileTreeNode child = children.get(i);
        // Every child is assumed to extend this class; any other node type fails with a
        // ClassCastException.
        L2FileTreeNode found = ((AbstractFileTreeNode) child).internalFind(objectToSearch);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
