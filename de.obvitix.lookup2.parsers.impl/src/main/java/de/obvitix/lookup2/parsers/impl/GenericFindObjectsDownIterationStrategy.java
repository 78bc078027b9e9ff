package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.trees.CTreePath;
import de.obvitix.common.trees.ITreeIterationStrategy;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.List;
import java.util.ListIterator;
import java.util.Optional;

/**
 * Iterates depth first, in pre-order, over the subtree below the last object of the initial path.
 */
public class GenericFindObjectsDownIterationStrategy implements ITreeIterationStrategy<L2DOMObject>{
	 
	 private L2DOMObject lastObject;
	 private boolean includeSelf;
	 
	
	/**
	 * 
	 * @param initialPath - the initial path, must not be empty
	 * @param includeSelf - <code>true</code> if the last object of the initial path is returned first
	 */
	public GenericFindObjectsDownIterationStrategy(CTreePath<L2DOMObject> initialPath, boolean includeSelf) {
		if(initialPath.isEmpty()) {
			throw new IllegalArgumentException("The 'initialPath' must not be empty.");
		}
		this.lastObject = initialPath.getPath().get(initialPath.getPath().size() -1);
		this.includeSelf = includeSelf;
	}

	public Optional<L2DOMObject> goToNextNode() {
		// The start object is returned once, and only when includeSelf is set.
		if(includeSelf) { includeSelf = false; return Optional.of(lastObject); }
		
		searchForward();
		
		return Optional.ofNullable(lastObject);
	}
	
	
	public void searchForward() {
		if(lastObject.hasChildren()) {
			ListIterator<L2DOMObject> iterator = lastObject.getChildren().listIterator();
			
			L2DOMObject child;
			while(iterator.hasNext()) {
				child = iterator.next();
				
				// Only the first child is taken, so the walk descends one level per call.
				if(child instanceof L2DOMObject) {
					lastObject = child;
					return;
				}
			}
			
			nextSibling();
		} else nextSibling();
	}

	/**
	 * Moves to the next sibling of the last object. If there is none, the last
	 * object becomes <code>null</code>.
	 */
	private void nextSibling() {
		if(lastObject.getParent() != null) {
			List<L2DOMObject> siblings= lastObject.getParent().getChildren();
			// indexOf relies on equals, so equal siblings could resume from the wrong position.
			int myPos = siblings.indexOf(lastObject);
			
			ListIterator<L2DOMObject> iterator = siblings.listIterator(myPos + 1);
			
			L2DOMObject sibling;
			while(iterator.hasNext()) {
				sibling = iterator.next();
				
				if(sibling instanceof L2DOMObject ) {
					lastObject = sibling;
					return;
				}
			}
			
			// No sibling found.
			// Start recursion to parent.
			lastObject = lastObject.getParent();
			nextSibling();
		} else lastObject = null;
	}

}
