/*
 * Defines the template for the unsigned binary Column value, read through FixedLengthTpl.LENGTH_1.
 * It passes null as its label, and instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColumnTpl extends RichFieldTpl {

	public static final ColumnTpl INSTANCE = new ColumnTpl();

	public ColumnTpl() {
		super("Column", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
