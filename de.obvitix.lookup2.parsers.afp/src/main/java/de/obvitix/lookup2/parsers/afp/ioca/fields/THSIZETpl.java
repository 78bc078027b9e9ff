/*
 * Describes the four-byte unsigned binary THSIZE field, the horizontal size, with no table of
 * known codes. Each parsed occurrence becomes a plain RichField bound to this template, whose
 * shared INSTANCE is built at class load.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class THSIZETpl extends RichFieldTpl {

	public static final THSIZETpl INSTANCE = new THSIZETpl();

	public THSIZETpl() {
		super("THSIZE", "Horizontal size", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}
}
