/*
 * Keeps a back/forward navigation history of selected tree nodes. Each injected selection of
 * either element type becomes the current object, pushes the previous one onto the past stack and
 * clears the future stack. replayBack and replayForth move the current object between the two
 * stacks.
 */
package de.obvitix.lookup2;

import de.obvitix.common.trees.ITreeParentNode;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import jakarta.inject.Inject;

import java.util.ArrayDeque;
import java.util.Deque;

import org.eclipse.e4.core.di.annotations.Optional;

/**
 * This class provides replay properties for replaying the history of chosen
 * tree-objects
 *
 */
public class History {
	private Deque<ITreeParentNode<?, ?>> pastElements;

	private Deque<ITreeParentNode<?, ?>> futureElements;

	private ITreeParentNode<?, ?> currentObject;

	public History() {
		// The capacities are only initial sizes; ArrayDeque grows, so the history has no limit.
		pastElements = new ArrayDeque<>(50);
		futureElements = new ArrayDeque<>(5);
	}
	
	@SuppressWarnings("unchecked")
	@Inject
	public void putOnStack(@Optional L2ParentElement element) {
		if (element == null) {
			return;
		}
	
		// Reselecting the identical object leaves the history unchanged.
		if (element != currentObject) {
			if (currentObject != null) {
				pastElements.push(currentObject);
			}
			// The element has to implement ITreeParentNode as well, or this cast fails.
			currentObject = (ITreeParentNode<?, ?>) element;
			futureElements.clear();
		}
	}

	@SuppressWarnings("unchecked")
	@Inject
	public void putOnStack(@Optional L2DOMObject domObject) {
		if (domObject == null) {
			return;
		}
	
		if (domObject != currentObject) {
			if (currentObject != null) {
				pastElements.push(currentObject);
			}
			currentObject = (ITreeParentNode<?, ?>) domObject;
			futureElements.clear();
		}
	}
	
	public ITreeParentNode<?, ?> getCurrentObject() {
		return currentObject;
	}
	
	public boolean hasPastElements() {
		return !pastElements.isEmpty();
	}
	
	public boolean hasFutureElements() {
		return !futureElements.isEmpty();
	}
	
	public ITreeParentNode<?, ?> replayBack() {
		if (pastElements.isEmpty()) {
			return null;
		}
		// With past [B, A] and current C, going back yields B with future [C], so replayForth can
		// return to C.
		futureElements.push(currentObject);
		currentObject = pastElements.pop();
		return currentObject;
	}
	
	public ITreeParentNode<?, ?> replayForth() {
		if (futureElements.isEmpty()) {
			return null;
		}
		pastElements.push(currentObject);
		currentObject = futureElements.pop();
		return currentObject;
	}
}
