/*
 * Pairs an element template with its attributes so the two can be stored and sorted together, with
 * the order decided by the element template alone.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.rich.L2RichAttributes;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;

public class RichElementAttributeSet implements Comparable<RichElementAttributeSet> {

    private L2RichElementTpl<?> element;
    private L2RichAttributes attributes;

    /**
     * @param element
     * @param attributes
     */
    public RichElementAttributeSet(L2RichElementTpl<?> element, L2RichAttributes attributes) {

        this.element = element;
        this.attributes = attributes;
    }

    /**
     * @return the element
     */
    public L2RichElementTpl<?> getElement() {

        return element;
    }

    /**
     * @param element the element to set
     */
    public void setElement(L2RichElementTpl<?> element) {

        this.element = element;
    }

    /**
     * @return the attributes
     */
    public L2RichAttributes getAttributes() {

        return attributes;
    }

    /**
     * @param attributes the attributes to set
     */
    public void setAttributes(L2RichAttributes attributes) {

        this.attributes = attributes;
    }

    /**
     * Null comes first. A null argument makes this instance greater. A null element is less than
     * any non-null element and equal to another null one, so null against X gives -1. Otherwise
     * the element templates' own compareTo decides, and attributes never affect the order.
     */
    @Override
    public int compareTo(RichElementAttributeSet o) {

        if (o == null) {

            return 1;
        }

        if (element == null) {

            return o.getElement() == null ? 0 : -1;
        }

        if (o.getElement() == null) {

            return 1;
        }

        return element.compareTo(o.getElement());
    }

}
