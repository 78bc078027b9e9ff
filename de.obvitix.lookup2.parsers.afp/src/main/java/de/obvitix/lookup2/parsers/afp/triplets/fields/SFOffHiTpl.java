/*
 * Template for the high-order bytes of a structured field offset (LENGTH_4, UBIN); SFOff searches
 * its parent for a field of this template to decide whether its -1 case applies, while instantiate
 * returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SFOffHiTpl extends RichFieldTpl {

	public static final SFOffHiTpl INSTANCE = new SFOffHiTpl();

	public SFOffHiTpl() {
		super("SFOffHi", "Structured field offset (high-order bytes)", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
