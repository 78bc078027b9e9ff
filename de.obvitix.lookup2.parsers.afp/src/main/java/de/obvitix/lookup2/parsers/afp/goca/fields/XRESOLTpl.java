/*
 * Defines the field template labelled "XRESOL" that reads two bytes as BinaryInteger.UBIN, unlike
 * the SBIN coordinate fields beside it. Instantiate wraps each occurrence in a plain RichField
 * bound to its parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XRESOLTpl extends RichFieldTpl {

	public static final XRESOLTpl INSTANCE = new XRESOLTpl();

	public XRESOLTpl() {
		super("XRESOL", "X-axis units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
