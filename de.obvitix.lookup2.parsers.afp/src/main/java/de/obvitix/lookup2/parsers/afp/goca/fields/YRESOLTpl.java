/*
 * Template for the Y-axis units per unit base: a two-byte field named YRESOL that is instantiated
 * as a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YRESOLTpl extends RichFieldTpl {

	public static final YRESOLTpl INSTANCE = new YRESOLTpl();

	public YRESOLTpl() {
		// Unlike the coordinate templates beside it, this template reads UBIN rather than SBIN, so
		// the value is taken as unsigned.
		super("YRESOL", "Y-axis units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
