/*
 * Template for "Underscore width", a three-byte value decoded with
 * BinaryDoubleFraction.INT_2_DEC_1 from this parser's own datatypes package instead of a
 * BinaryInteger; parsed instances are plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class UscoreWdTpl extends RichFieldTpl {

	public static final UscoreWdTpl INSTANCE = new UscoreWdTpl();

	public UscoreWdTpl() {
		super("UscoreWd", "Underscore width",
				FixedLengthTpl.LENGTH_3,
				BinaryDoubleFraction.INT_2_DEC_1);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
