/*
 * Defines the template for a Data field read as UTF-16 big endian text over the length given by
 * RemainingLengthTpl.INSTANCE; instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class Data_UTF16Tpl extends RichFieldTpl {

	public Data_UTF16Tpl(final String fieldTypeTag) {
		super("Data", "Data (UTF-16)", RemainingLengthTpl.INSTANCE, StringText.UTF_16BE);
		// Adds a CheckExpressionMatch comparing the context variable named by fieldTypeTag with 7;
		// the ASCII variant uses 6 and the binary variant 1, 2 or 4.
		addCheck(new CheckExpressionMatch(1, new VariableExTpl(fieldTypeTag), ValueFactory.createValue(7)));
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
