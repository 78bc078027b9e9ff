package de.obvitix.common.trees;

/**
 * A node of a tree that has a parent.
 *
 * @param <P> type of the parent
 * @param <C> type of the children of the tree's parent nodes
 */
public interface ITreeChildNode<P, C> {

	/** @return the parent, null for the root */
	P getParent();

	void setParent(P parent);

	/** @return the parent in the displayed tree; the parent unless a node shows elsewhere */
	default P getTreeParent() {
		return getParent();
	}

	/**
	 * By default setting the tree parent sets the parent; a node shown elsewhere must override
	 * both methods.
	 */
	default void setTreeParent(P parent) {
		setParent(parent);
	}
}
