/*
 * Describes the four-byte unsigned binary TIRID field, a tile resource local ID, with no table of
 * known codes. Each parsed occurrence becomes a plain RichField bound to this template, whose
 * shared INSTANCE is built at class load.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TIRIDTpl extends RichFieldTpl {

	public static final TIRIDTpl INSTANCE = new TIRIDTpl();

	public TIRIDTpl() {
		super("TIRID", "Tile Resource Local ID", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

}
