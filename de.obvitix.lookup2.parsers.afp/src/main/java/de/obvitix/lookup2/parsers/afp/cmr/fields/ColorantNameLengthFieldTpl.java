/*
 * Defines the template for the unsigned binary value with the short id CNLF, read through
 * FixedLengthTpl.LENGTH_1 and BinaryInteger.UBIN; instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorantNameLengthFieldTpl extends RichFieldTpl {

	public static final ColorantNameLengthFieldTpl INSTANCE = new ColorantNameLengthFieldTpl();

	public ColorantNameLengthFieldTpl() {
		// null is passed as the display label, so unlike ColorantEntryTpl or ColorantNameTpl this
		// field carries no label of its own.
		super("CNLF", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
