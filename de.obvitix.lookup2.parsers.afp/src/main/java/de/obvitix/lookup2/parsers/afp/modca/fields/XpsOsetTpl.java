/*
 * Declares the X-axis page segment origin template, an SBIN value of fixed length LENGTH_3, shared
 * through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XpsOsetTpl extends RichFieldTpl {
	public static final XpsOsetTpl INSTANCE = new XpsOsetTpl();

	public XpsOsetTpl() {
		super(
				"XpsOset",
				"X-axis page segment origin",
				FixedLengthTpl.LENGTH_3,
				BinaryInteger.SBIN
				);
	}

	/**
	 * Creates an XpsOset rather than a plain RichField, so the sentinel value prints as {Retired}.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new XpsOset(parentElement, this);
	}
}
