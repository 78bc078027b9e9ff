/*
 * Defines the template for the data precision, an unsigned binary value read through
 * FixedLengthTpl.LENGTH_1 and labelled Data Precision; instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DataPrecisionTpl extends RichFieldTpl {

	public static final DataPrecisionTpl INSTANCE = new DataPrecisionTpl();

	public DataPrecisionTpl() {
		super("Precision", "Data Precision", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
