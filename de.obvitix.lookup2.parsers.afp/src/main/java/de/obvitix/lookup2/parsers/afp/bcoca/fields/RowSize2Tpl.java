/*
 * Template for a two-byte unsigned binary row size field named RowSize2, shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RowSize2Tpl extends RichFieldTpl {
	
	public static final RowSize2Tpl INSTANCE = new RowSize2Tpl();
	
	public RowSize2Tpl() {
		super("RowSize2", "Row size", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Uses GenericIntegerNotSpecifiedField, the same subclass RowCount2Tpl builds for its
		// two-byte field.
		return new GenericIntegerNotSpecifiedField(parent, this);
	}
	
}
