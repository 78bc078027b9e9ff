/*
 * Template for a one-byte unsigned binary desired rows field named RowCount.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RowCountTpl extends RichFieldTpl {
	
	public static final RowCountTpl INSTANCE = new RowCountTpl();
	
	public RowCountTpl() {
		super("RowCount", "Desired rows",  FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Uses RowCount so that a stored 255 prints as Minimum.
		return new RowCount(parent, this);
	}
	
}
