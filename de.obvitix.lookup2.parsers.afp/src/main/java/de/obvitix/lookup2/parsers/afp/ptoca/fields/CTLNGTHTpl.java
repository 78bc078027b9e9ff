/*
 * Template for the CTLNGTH field, an unsigned binary value with the LENGTH_2 fixed length.
 * instantiate returns a CTLNGTH so that reading a value runs its afterRead and publishes the
 * following-bytes context variables.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CTLNGTHTpl extends RichFieldTpl {
	public static final CTLNGTHTpl INSTANCE = new CTLNGTHTpl();
	
	public CTLNGTHTpl() {
		super("CTLNGTH", "Length of following data", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new CTLNGTH(parentElement, this);
	}

}
