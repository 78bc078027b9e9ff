/*
 * Tests how tree paths are built and how the strategy-driven iterator walks a small tree of Node
 * objects. Node keeps child lists in step with parent links by adding itself to its parent when it
 * is constructed, so CTreePath can climb from a leaf and the children can be counted. The iterator
 * test gives CTreeIterator a supplier that returns the current node and then steps to its parent.
 * The supplier returns an empty Optional once it is past the root. Counting the supplier calls
 * shows that hasNext holds on to a fetched element instead of asking again.
 */
package de.obvitix.common.trees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class CTreeIteratorTest {

	static class Node implements ITreeParentNode<Node, Node> {
		final String name;
		Node parent;
		final List<Node> children = new ArrayList<>();

		Node(String name, Node parent) {
			this.name = name;
			this.parent = parent;
			// Registering with the parent here is what makes getChildren and hasChildren see the
			// node; a null parent makes the node a root.
			if (parent != null)
				parent.children.add(this);
		}

		@Override
		public Node getParent() {
			return parent;
		}

		@Override
		public void setParent(Node parent) {
			this.parent = parent;
		}

		@Override
		public List<Node> getChildren() {
			return children;
		}

		@Override
		public boolean hasChildren() {
			return !children.isEmpty();
		}
	}

	@Test
	void pathRunsFromRootToLeaf() {
		Node root = new Node("root", null);
		Node leaf = new Node("leaf", new Node("middle", root));

		CTreePath<Node> path = new CTreePath<>(leaf);

		// The path lists the root first, although it was built from the leaf.
		assertEquals(List.of("root", "middle", "leaf"), path.getPath().stream().map(n -> n.name).toList());
		assertTrue(new CTreePath<Node>(null).isEmpty());
		// getChildCount is not declared by Node; middle has one child (leaf) and root has one
		// child (middle), so 1 + 1 = 2.
		assertEquals(2, root.getChildren().get(0).getChildCount() + root.getChildCount());
	}

	@Test
	void iteratorEndsWhenStrategyYieldsNothing() {
		Node root = new Node("root", null);
		new Node("a", root);
		new Node("b", root);
		// walks up from the last node of a path, as the "up" search strategies do
		CTreePath<Node> path = new CTreePath<>(root.getChildren().get(1));
		// The path runs from root to leaf, so its last element is node "b" itself.
		Node[] current = { path.getPath().get(path.getPath().size() - 1) };
		int[] calls = { 0 };
		CTreeIterator<Node> iterator = new CTreeIterator<>(() -> {
			calls[0]++;
			Node node = current[0];
			// Once current holds null it stays null, so every later call yields an empty Optional.
			current[0] = node != null ? node.getParent() : null;
			return Optional.ofNullable(node);
		});

		assertTrue(iterator.hasNext());
		assertTrue(iterator.hasNext());
		assertEquals("b", iterator.next().name);
		assertEquals("root", iterator.next().name);
		assertFalse(iterator.hasNext());
		assertThrows(NoSuchElementException.class, iterator::next);
		// Trace: the two hasNext calls fetch "b" once, next fetches "root", and the last hasNext
		// fetches empty, which makes three calls; the failing next does not call the supplier
		// again.
		assertEquals(3, calls[0]);
	}
}
