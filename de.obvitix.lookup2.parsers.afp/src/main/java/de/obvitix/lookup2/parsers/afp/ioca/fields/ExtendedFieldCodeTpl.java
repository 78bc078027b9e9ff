/*
 * Template for a two-byte unsigned field code that is marked not visible; instantiate returns an
 * ExtendedFieldCode, so the value prints as hex rather than through the plain RichField path.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ExtendedFieldCodeTpl extends RichFieldTpl {

	public static final ExtendedFieldCodeTpl INSTANCE = new ExtendedFieldCodeTpl();

	public ExtendedFieldCodeTpl() {
		super("FieldCode", "Field Code", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		setVisible(false);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new ExtendedFieldCode(parent, this);
	}
}
