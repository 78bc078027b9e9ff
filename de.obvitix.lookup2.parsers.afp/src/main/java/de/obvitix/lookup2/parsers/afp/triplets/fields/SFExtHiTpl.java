/*
 * Describes the high-order part of a structured field extent as a field template with the LENGTH_4
 * length template and the UBIN datatype; instantiate yields a plain RichField tied to the given
 * parent and to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SFExtHiTpl extends RichFieldTpl {

	public static final SFExtHiTpl INSTANCE = new SFExtHiTpl();

	public SFExtHiTpl() {
		super("SFExtHi", "Structured Field extent (high-order bytes)", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
