/*
 * Describes a text field that takes all bytes remaining in its enclosing element as its length and
 * decodes them with NullTerminatedStringTextDataType.US_ASCII. The field is named "Text", and
 * instantiate creates a new RichField bound to the given parent and this shared template on each
 * call.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.datatypes.NullTerminatedStringTextDataType;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class VariableTextUSAsciiTpl extends RichFieldTpl
{
	public static final VariableTextUSAsciiTpl INSTANCE = new VariableTextUSAsciiTpl();

	public VariableTextUSAsciiTpl()
	{
		super("Text", "Text (US-ASCII)", (L2RichLengthTpl) RemainingLengthTpl.INSTANCE, NullTerminatedStringTextDataType.US_ASCII);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
