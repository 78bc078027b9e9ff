/*
 * Template for the structured field offset with LENGTH_4 and UBIN; unlike the plain templates
 * beside it, instantiate returns an SFOff, so these fields print the special text for an offset of
 * -1 without a high-order part.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SFOffTpl extends RichFieldTpl {

	public static final SFOffTpl INSTANCE = new SFOffTpl();

	public SFOffTpl() {
		super("SFOff", "Structured field offset", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new SFOff(parentElement, this);
	}

}
