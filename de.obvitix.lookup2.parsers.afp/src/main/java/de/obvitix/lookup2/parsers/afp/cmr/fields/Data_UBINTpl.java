/*
 * Defines the template for a Data field read as an unsigned binary value over the length given by
 * RemainingLengthTpl.INSTANCE. It shares the name Data with the ASCII and UTF-16 variants, which
 * are told apart by the field type check.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatchMultiple;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data_UBINTpl extends RichFieldTpl {

	public Data_UBINTpl(final String fieldTypeTag) {
		super("Data", "Data (UBIN)", RemainingLengthTpl.INSTANCE, BinaryInteger.UBIN);
		// Where the text variants compare the fieldTypeTag variable with one value, this
		// CheckExpressionMatchMultiple accepts any of 1, 2 or 4.
		addCheck(new CheckExpressionMatchMultiple(1,
				new VariableExTpl(fieldTypeTag),
				new L2RichValue<?>[] {ValueFactory.createValue(1), ValueFactory.createValue(2), ValueFactory.createValue(4)}));
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
