/*
 * Walks a tree of L2ParentElement nodes backwards in document order from the last element of the
 * given path, the reverse of the forward structure walk. Each step moves to the deepest last
 * descendant of the previous parent-element sibling, or to the parent when there is none. Elements
 * with state UNKNOWN are loaded only while descending into an earlier sibling, so the start
 * element and parents reached by climbing are not loaded here. lastElement is the cursor kept
 * between goToNextNode calls; null, shown as an empty Optional, means the root has been passed.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeIterationStrategy;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Optional;

public class GenericFindStructureUpIterationStrategy implements ITreeIterationStrategy<L2ParentElement> {

	private L2ParentElement lastElement;
	private boolean includeSelf;

	public GenericFindStructureUpIterationStrategy(CTreePath<L2ParentElement> initialPath, boolean includeSelf) {
		super();
		Objects.requireNonNull(initialPath, "The argument 'initialPath' must not be null."); //$NON-NLS-1$
		if (initialPath.isEmpty())
			throw new IllegalArgumentException("The 'initialPath' must not be empty."); //$NON-NLS-1$
		this.lastElement = initialPath.getPath().get(initialPath.getPath().size() - 1);
		this.includeSelf = includeSelf;
	}

	@Override
	public Optional<L2ParentElement> goToNextNode() {
		if (includeSelf) {
			includeSelf = false;
			return Optional.of(lastElement);
		}
		searchBackward();
		return Optional.ofNullable(lastElement);
	}

	public void searchBackward() {
		if (lastElement.getParent() != null) {
			@SuppressWarnings("unchecked")
			List<L2Element> siblings = lastElement.getParent().getChildren();
			int myPos = siblings.indexOf(lastElement);
			ListIterator<L2Element> iterator = siblings.listIterator(myPos);
			L2Element sibling;
			while (true) {
				// No earlier parent-element sibling, so the parent comes next: in reverse order a
				// container follows its contents.
				if (iterator.hasPrevious() == false) {
					lastElement = lastElement.getParent();
					break;
				}
				sibling = iterator.previous();
				if (sibling instanceof L2ParentElement) {
					lastElement = (AbstractParentElement) sibling;
					previousGrandChild();
					break;
				}
			}
		} else {
			lastElement = null;
		}
	}

	private void previousGrandChild() {
		// Each node on the way down is loaded if its state is UNKNOWN; a failed load leaves it
		// without children, so the descent stops at that node.
		if (lastElement.getState() == L2Element.State.UNKNOWN) {
			try {
				lastElement.load();
			} catch (L2Exception doNothing) {
				// a failed load leaves the element without children
			}
		}
		if ((lastElement.hasChildren())) {
			@SuppressWarnings("unchecked")
			List<L2Element> children = lastElement.getChildren();
			// Starting the iterator at size() makes previous() return the last child first, so the
			// last descendant is chosen.
			ListIterator<L2Element> iterator = children.listIterator(children.size());
			L2Element child;
			while (true) {
				if (iterator.hasPrevious() == false)
					break;
				child = iterator.previous();
				if (child instanceof L2ParentElement) {
					lastElement = (AbstractParentElement) child;
					previousGrandChild();
					break;
				}
			}
		}
	}

}
