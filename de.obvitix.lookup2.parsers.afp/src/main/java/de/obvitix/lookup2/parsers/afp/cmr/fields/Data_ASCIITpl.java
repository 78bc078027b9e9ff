/*
 * Defines the template for a Data field read as US-ASCII text over the length given by
 * RemainingLengthTpl.INSTANCE. Data_UBINTpl and Data_UTF16Tpl use the same name, so a check
 * chooses among them.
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

public class Data_ASCIITpl extends RichFieldTpl {

	public Data_ASCIITpl(final String fieldTypeTag) {
		super("Data", "Data (ASCII)", RemainingLengthTpl.INSTANCE, StringText.US_ASCII);
		// Adds a CheckExpressionMatch that compares the context variable named by fieldTypeTag
		// with 6, tying this ASCII reading to that field type.
		addCheck(new CheckExpressionMatch(1, new VariableExTpl(fieldTypeTag), ValueFactory.createValue(6)));
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
