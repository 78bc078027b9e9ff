/*
 * Walks a tree of L2ParentElement nodes forward in pre-order from the last element of the given
 * path. Each step moves to the first parent-element child, or else to the next parent-element
 * sibling of the current element or of its nearest ancestor that has one. An element whose state
 * is UNKNOWN is loaded when the walk leaves it, so its children become visible. Callers call
 * goToNextNode repeatedly; lastElement is the shared cursor and becomes null, giving an empty
 * Optional, once the walk leaves the root.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeIterationStrategy;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.List;
import java.util.ListIterator;
import java.util.Optional;

public class GenericFindStructureDownIterationStrategy implements ITreeIterationStrategy<L2ParentElement> {

	private L2ParentElement lastElement;
	private boolean includeSelf;

	public GenericFindStructureDownIterationStrategy(CTreePath<L2ParentElement> initialPath, boolean includeSelf) {
		super();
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
		searchForward();
		return Optional.ofNullable(lastElement);
	}

	public void searchForward() {
		// Loading before hasChildren makes lazily read children visible; children that are not
		// L2ParentElement are skipped below.
		if (lastElement.getState() == L2Element.State.UNKNOWN) {
			try {
				lastElement.load();
			} catch (L2Exception doNothing) {
				// a failed load leaves the element without children
			}
		}
		if (lastElement.hasChildren()) {
			ListIterator<L2Element> iterator = lastElement.getChildren().listIterator();
			L2Element child;
			while (true) {
				// No parent-element child was found, so the walk goes on as if the element were a
				// leaf.
				if (iterator.hasNext() == false) {
					nextSibling();
					break;
				}
				child = iterator.next();
				if (child instanceof L2ParentElement) {
					lastElement = (L2ParentElement) child;
					break;
				}
			}
		} else {
			nextSibling();
		}
	}

	private void nextSibling() {
		if (lastElement.getParent() != null) {
			@SuppressWarnings("unchecked")
			List<L2Element> siblings = lastElement.getParent().getChildren();
			int myPos = siblings.indexOf(lastElement);
			// Starting at myPos + 1 skips the current element; e.g. at index 2 the first candidate
			// is index 3.
			ListIterator<L2Element> iterator = siblings.listIterator(myPos + 1);
			L2Element sibling;
			while (true) {
				// Out of siblings: the cursor climbs to the parent and the search repeats there,
				// so the parent is not revisited but its own next sibling is tried; at the root
				// the cursor becomes null.
				if (iterator.hasNext() == false) {
					lastElement = lastElement.getParent();
					nextSibling();
					break;
				}
				sibling = iterator.next();
				if (sibling instanceof L2ParentElement) {
					lastElement = (L2ParentElement) sibling;
					break;
				}
			}
		} else {
			lastElement = null;
		}
	}

}
