/*
 * Describes the Hscale field, labelled in units of 1/1440 inch, with the LENGTH_2 fixed length and
 * UBIN type. Its fields are plain RichField objects, so zero prints like any other value.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HscaleTpl extends RichFieldTpl {
	public static final HscaleTpl INSTANCE = new HscaleTpl();
	
	public HscaleTpl(){
		super("Hscale", "Horizontal scale factor (1/1440\")", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
