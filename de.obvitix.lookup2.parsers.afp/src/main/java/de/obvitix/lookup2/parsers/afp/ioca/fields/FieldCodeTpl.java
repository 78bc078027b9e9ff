/*
 * Template for a one-byte unsigned field code. It hides its fields by default and builds them as
 * FieldCode, so they print as bare hex and show only under an SDFx parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FieldCodeTpl
	extends RichFieldTpl
{
	public static final FieldCodeTpl INSTANCE = new FieldCodeTpl();

	public FieldCodeTpl()
	{
		super("FieldCode",
			"Field Code", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
		// Turns visibility off for this template. FieldCode.isVisible overrides that only when the
		// parent is an SDFx.
		setVisible(false);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		// Returns FieldCode rather than a plain RichField, which gives the field its hex printing
		// and its visibility rule.
		return new FieldCode(parentElement, this);
	}
}
