package de.obvitix.common.trees;

import java.util.List;

/**
 * A node of a tree that may have children.
 *
 * @param <P> type of the parent
 * @param <C> type of the children
 */
public interface ITreeParentNode<P, C> extends ITreeChildNode<P, C> {

	List<C> getChildren();

	boolean hasChildren();

	default int getChildCount() {
		// Without children the count is 0 and getChildren is not called.
		return hasChildren() ? getChildren().size() : 0;
	}
}
