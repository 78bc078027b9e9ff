package de.obvitix.common.trees;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The path from the root of a tree down to one node (the leaf), following the parents.
 *
 * @param <T> type of the nodes
 */
public class CTreePath<T extends ITreeChildNode<T, ?>> {

	private final List<T> path;

	/**
	 * @param leaf the last node of the path; null gives an empty path
	 */
	public CTreePath(T leaf) {
		List<T> nodes = new ArrayList<>();
		// Follows getParent up to the root's null parent; the parents must not form a cycle or
		// this never ends.
		for (T node = leaf; node != null; node = node.getParent())
			nodes.add(node);
		// Collected leaf first, then reversed: leaf C under B under A gives [A, B, C].
		Collections.reverse(nodes);
		this.path = Collections.unmodifiableList(nodes);
	}

	/** @return the nodes from the root to the leaf */
	public List<T> getPath() {
		return path;
	}

	public boolean isEmpty() {
		return path.isEmpty();
	}

	@Override
	public String toString() {
		return path.toString();
	}
}
