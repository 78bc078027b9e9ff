/*
 * Describes a text field that takes all bytes remaining in its enclosing element as its length and
 * decodes them with NullTerminatedStringTextDataType.UTF_8. The field is named "Text", and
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

public class VariableTextUtf8Tpl extends RichFieldTpl
{
	public static final VariableTextUtf8Tpl INSTANCE = new VariableTextUtf8Tpl();

	public VariableTextUtf8Tpl()
	{
		super("Text", "Text (UTF-8)", (L2RichLengthTpl) RemainingLengthTpl.INSTANCE, NullTerminatedStringTextDataType.UTF_8);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
