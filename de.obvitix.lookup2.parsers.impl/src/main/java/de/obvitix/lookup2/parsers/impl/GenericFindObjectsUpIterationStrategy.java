/*
 * Walks a tree of L2DOMObject nodes backwards in document order, starting from the last node of
 * the given path: each step moves to the previous sibling's deepest last descendant, or to the
 * parent when no earlier sibling exists, so a parent comes after its contents. The field
 * lastObject is the cursor kept between repeated goToNextNode calls, and an empty Optional marks
 * that the walk has passed the root.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeIterationStrategy;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Optional;

public class GenericFindObjectsUpIterationStrategy implements ITreeIterationStrategy<L2DOMObject> {

	/**
	 * Cursor holding the node returned by the latest step, or null once the walk has gone past the
	 * root.
	 */
	private L2DOMObject lastObject;
	/**
	 * One-shot flag: when set, the first call returns the start node itself and clears the flag.
	 */
	private boolean includeSelf;

	public GenericFindObjectsUpIterationStrategy(CTreePath<L2DOMObject> initialPath, boolean includeSelf) {
		super();
		Objects.requireNonNull(initialPath, "The argument 'initialPath' must not be null."); //$NON-NLS-1$
		if (initialPath.isEmpty())
			throw new IllegalArgumentException("The 'initialPath' must not be empty."); //$NON-NLS-1$
		this.lastObject = initialPath.getPath().get(initialPath.getPath().size() - 1);
		this.includeSelf = includeSelf;
	}

	@Override
	public Optional<L2DOMObject> goToNextNode() {
		if (includeSelf) {
			includeSelf = false;
			return Optional.of(lastObject);
		}
		searchBackward();
		return Optional.ofNullable(lastObject);
	}

	public void searchBackward() {
		if (lastObject.getParent() != null) {
			@SuppressWarnings("unchecked")
			List<L2DOMObject> siblings = lastObject.getParent().getChildren();
			// listIterator(myPos) places the iterator just before this node, so previous() yields
			// the nearest earlier sibling first.
			int myPos = siblings.indexOf(lastObject);
			ListIterator<L2DOMObject> iterator = siblings.listIterator(myPos);
			L2DOMObject sibling;
			while (true) {
				if (iterator.hasPrevious() == false) {
					lastObject = lastObject.getParent();
					break;
				}
				sibling = iterator.previous();
				if (sibling instanceof L2DOMObject) {
					lastObject = sibling;
					previousGrandChild();
					break;
				}
			}
		} else {
			lastObject = null;
		}
	}

	/**
	 * Follows last children down as far as they go; e.g. for sibling S with children A and B,
	 * where B has child C, the cursor ends on C.
	 */
	private void previousGrandChild() {
		if ((lastObject.hasChildren())) {
			@SuppressWarnings("unchecked")
			List<L2DOMObject> children = lastObject.getChildren();
			ListIterator<L2DOMObject> iterator = children.listIterator(children.size());
			L2DOMObject child;
			while (true) {
				if (iterator.hasPrevious() == false)
					break;
				child = iterator.previous();
				if (child instanceof L2DOMObject) {
					lastObject = child;
					previousGrandChild();
					break;
				}
			}
		}
	}

}
