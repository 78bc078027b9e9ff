/*
 * Template for the triplet length field: a fixed-length (FixedLengthTpl.LENGTH_1) UBIN field named
 * TLengthField. TLengthTpl.LENGTH reads it to find the extent of a TLength field.
 */
package de.obvitix.lookup2.parsers.afp.lenghts;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TLengthFieldTpl extends RichFieldTpl {
	public static final TLengthFieldTpl INSTANCE = new TLengthFieldTpl();

	public TLengthFieldTpl() {
		super("TLengthField", "Triplet Length Field", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
