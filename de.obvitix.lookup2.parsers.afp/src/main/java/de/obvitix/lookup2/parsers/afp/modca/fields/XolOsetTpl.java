/*
 * Declares the X-axis overlay origin template, an SBIN value of fixed length LENGTH_3, shared
 * through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XolOsetTpl extends RichFieldTpl {
	public static final XolOsetTpl INSTANCE = new XolOsetTpl();

	public XolOsetTpl() {
		super(
				"XolOset",
				"X-axis overlay origin",
				FixedLengthTpl.LENGTH_3,
				BinaryInteger.SBIN
				);
	}

	/**
	 * Creates an XolOset rather than a plain RichField, so the sentinel -1 or 0xffffff prints as
	 * {Retired}.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new XolOset(parentElement, this);
	}
}
