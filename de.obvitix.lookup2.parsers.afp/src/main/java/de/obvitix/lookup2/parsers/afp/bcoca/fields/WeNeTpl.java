/*
 * Template for the two-byte WE:NE field, decoded by BinaryRatioBase10. It creates WeNe fields, so
 * the reserved byte patterns X'0000' and X'FFFF' are shown as text rather than as a ratio.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryRatioBase10;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class WeNeTpl extends RichFieldTpl {
	public final static WeNeTpl INSTANCE = new WeNeTpl();
	
	public WeNeTpl() {
		super("WE:NE", "Wide-to-narrow ratio", FixedLengthTpl.LENGTH_2, BinaryRatioBase10.INSTANCE);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new WeNe(parent, this);
	}

}
