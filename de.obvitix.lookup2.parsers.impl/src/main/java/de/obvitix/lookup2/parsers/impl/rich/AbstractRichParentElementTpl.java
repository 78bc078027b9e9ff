/*
 * Base template for parent elements: it holds an image and an optional decorator and leaves the
 * child set and the ordered child list to subclasses. The child graph can be walked either to test
 * whether a template is reachable or through an iterator. Both walks take pending templates from
 * the front of a stack and skip any already visited, so shared or cyclic children are handled
 * once. A position pattern is built from the ordered children, with a different combination for
 * triplet containers.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractRichParentElementTpl<L2E extends L2RichParentElement<?>> extends AbstractRichElementTpl<L2E> implements L2RichParentElementTpl<L2E> {

	private final Image image;
	/**
	 * The constructor does not set it, so getDecorator returns null until setDecorator is called.
	 */
	private L2Decorator decorator;

	public AbstractRichParentElementTpl(String id, String title, Image image, L2RichLengthTpl<?> length) {
		super(id, title, length);
		this.image = image;
	}

	@Override
	public Image getImage() {
		return image;
	}

	@Override
	public L2Decorator getDecorator() {
		return this.decorator;
	}
	public void setDecorator(final L2Decorator decorator) {
		this.decorator = decorator;
	}

	public abstract void constitute();


	@Override
	public abstract Set<L2RichElementTpl<?>> getChildren();
	public abstract List<L2RichElementTpl<?>> getChildrenList();

	@Override
	public boolean containsDescendant(L2RichElementTpl<?> template) {
		// True when the template is this one itself or can be reached through child sets.
		if ((template != this) && !isDescendant(template)) {
			return false;
		}
		return true;
	}

	private boolean isDescendant(final L2RichElementTpl<?> template) {
		Stack<L2RichElementTpl<?>> todoStack = new Stack<L2RichElementTpl<?>>();
		HashSet<L2RichElementTpl<?>> visited = new HashSet<L2RichElementTpl<?>>();
		
		todoStack.push(this);
		L2RichElementTpl<?> currentElement;
		while (!todoStack.isEmpty()) {
			// Taking from the front makes the walk breadth-first: for this with children A then B,
			// and A with child C, the order is this, A, B, C.
			currentElement = todoStack.removeFirst();
			// The visited set keeps shared or cyclic children from being expanded twice, which
			// also lets the loop end.
			if (visited.contains(currentElement)) continue;
			else if (currentElement == template) return true;
			else visited.add(currentElement);
			
			if (currentElement instanceof L2RichParentElementTpl) {
				todoStack.addAll(((L2RichParentElementTpl<?>) currentElement).getChildren());
			}
		}
		return false;
	}

	public Iterator<L2RichElementTpl<?>> getDescendantIterator() {
		return new DescendantIterator(this);
	}
	
	public de.obvitix.lookup2.parsers.api.rich.L2PositionPattern getPositionPattern() {
			// Triplet containers wrap each child in mult_opt and combine the results with any;
			// other parents combine each child's plain templ pattern with seq, keeping
			// getChildrenList order.
			final boolean triplets = this instanceof L2TripletContainerTpl;
			
			// result unused; invoked only for its side effects
			this.getChildren();
			L2PositionPattern[] childPatterns = this.getChildrenList()
					.stream()
					.map(elTpl -> {
						return triplets ? PositionPatternImpl.mult_opt(PositionPatternImpl.templ(elTpl)):PositionPatternImpl.templ(elTpl);
					})
					.toArray(size ->  new L2PositionPattern[size]);
			L2PositionPattern pattern;
			// No children gives a null pattern, and a single child's pattern is returned without
			// being wrapped in any or seq.
			switch (childPatterns.length) {
			case 0:
				pattern = null;
				break;
			case 1:
				pattern = childPatterns[0];
				break;
			default:
				pattern =  (triplets ? PositionPatternImpl.any(childPatterns) : PositionPatternImpl.seq(childPatterns));
				break;
			}
			return pattern;

	}

	
	
	/**
	 * hasNext does the advancing and stores the element, while next only returns it, so hasNext
	 * must be called before each next; calling next before the first hasNext returns null.
	 */
	private class DescendantIterator implements Iterator<L2RichElementTpl<?>>{
		Stack<L2RichElementTpl<?>> todoStack = new Stack<L2RichElementTpl<?>>();
		HashSet<L2RichElementTpl<?>> visited = new HashSet<L2RichElementTpl<?>>();
		L2RichElementTpl<?> next;
		L2RichElementTpl<?> currentElement;

		public DescendantIterator(final L2RichElementTpl<?> startTemplate) {
			todoStack.add(startTemplate);
		}
		@Override
		public L2RichElementTpl<?> next() {
			return next;
		}
		
		
		@Override
		public boolean hasNext() {
			// Removes templates from the front until an unvisited one appears, and returns false
			// once the stack is empty.
			do {
				if (todoStack.isEmpty()) return false;
				else currentElement = todoStack.removeFirst();
			} while (visited.contains(currentElement));
			
			visited.add(currentElement);
			
			// A parent's children are queued at the moment it is returned, so the start template
			// comes first and its descendants follow in breadth-first order.
			if (currentElement instanceof L2RichParentElementTpl) {
				L2RichParentElementTpl<?> richParentTpl =(L2RichParentElementTpl<?>) currentElement;
				todoStack.addAll(richParentTpl.getChildren());
			} 
			
			next = currentElement;
			return true;
		}
	}
	
}
