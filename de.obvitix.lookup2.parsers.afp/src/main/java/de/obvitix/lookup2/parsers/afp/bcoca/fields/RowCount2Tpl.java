/*
 * Template for a two-byte unsigned binary desired rows field; it shares the short name RowCount
 * with the one-byte RowCountTpl.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RowCount2Tpl extends RichFieldTpl {
	
	public static final RowCount2Tpl INSTANCE = new RowCount2Tpl();
	
	public RowCount2Tpl() {
		super("RowCount", "Desired rows",  FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Builds a GenericIntegerNotSpecifiedField, unlike RowCountTpl, which builds a RowCount.
		return new GenericIntegerNotSpecifiedField(parent, this);
	}
	
}
