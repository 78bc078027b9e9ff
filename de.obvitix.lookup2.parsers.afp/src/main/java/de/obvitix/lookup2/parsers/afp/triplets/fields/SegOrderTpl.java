/*
 * Template for a segment order value (LENGTH_2, UBIN) whose instantiate returns a
 * GenericIntegerNotSpecifiedField rather than a plain RichField, so the display of these fields
 * follows that subclass.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SegOrderTpl extends RichFieldTpl {

	public static final SegOrderTpl INSTANCE = new SegOrderTpl();

	public SegOrderTpl() {
		super("SegOrder", "Segment order", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new GenericIntegerNotSpecifiedField(parentElement, this);
	}

}
