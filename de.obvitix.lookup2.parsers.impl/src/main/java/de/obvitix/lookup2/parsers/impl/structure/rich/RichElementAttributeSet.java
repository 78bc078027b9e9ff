/*
 * Pairs an element template with its attribute set, both replaceable through setters, and orders
 * pairs by the element template alone, so the attributes play no part in sorting.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.structure.L2RichElementTpl;

public class RichElementAttributeSet<L2A extends L2RichAttributes> implements Comparable<RichElementAttributeSet<L2A>> {
	private L2RichElementTpl<?> element;
	private L2A attributes;

	public RichElementAttributeSet(final L2RichElementTpl<?> element, final L2A attributes) {
		this.element = element;
		this.attributes = attributes;
	}

	public L2RichElementTpl<?> getElement() {
		return this.element;
	}

	public void setElement(final L2RichElementTpl<?> element) {
		this.element = element;
	}

	public L2A getAttributes() {
		return this.attributes;
	}

	public void setAttributes(final L2A attributes) {
		this.attributes = attributes;
	}

	@Override
	public int compareTo(final RichElementAttributeSet<L2A> o) {
		// Nulls rank lowest: any instance sorts after a null argument, a null element sorts before
		// any non-null one, and two null elements compare equal.
		if (o == null) {
			return 1;
		}
		if (this.element == null) {
			return o.getElement() == null ? 0 : -1;
		}
		if (o.getElement() == null) {
			return 1;
		}
		return this.element.compareTo(o.getElement());
	}

}
