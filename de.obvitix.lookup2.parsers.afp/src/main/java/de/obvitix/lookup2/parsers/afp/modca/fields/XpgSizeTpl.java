/*
 * Declares the X-axis page extent template, a UBIN value of fixed length LENGTH_3. It is built as
 * a plain RichField with no printValue override and is shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XpgSizeTpl extends RichFieldTpl {
	public static final XpgSizeTpl INSTANCE = new XpgSizeTpl();

	public XpgSizeTpl() {
		super(
				"XpgSize",
				"X-axis page extent",
				FixedLengthTpl.LENGTH_3,
				BinaryInteger.UBIN
				);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
