/*
 * Declares the X-axis text presentation space units template, a UBIN value of fixed length
 * LENGTH_2. It is built as a plain RichField with no printValue override and is shared through
 * INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XptUnitsTpl extends RichFieldTpl {
	public static final XptUnitsTpl INSTANCE = new XptUnitsTpl();

	public XptUnitsTpl() {
		super(
				"XptUnits",
				"X-axis text presentation space units",
				FixedLengthTpl.LENGTH_2,
				BinaryInteger.UBIN
				);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
