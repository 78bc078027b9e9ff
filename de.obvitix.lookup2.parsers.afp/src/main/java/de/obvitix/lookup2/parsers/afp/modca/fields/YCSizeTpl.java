/*
 * Declares the Y-axis image cell extent template, a UBIN value of fixed length LENGTH_2, shared
 * through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YCSizeTpl extends RichFieldTpl {
	public static final YCSizeTpl INSTANCE = new YCSizeTpl();

	public YCSizeTpl() {
		super(
				"YCSize",
				"Y-axis image cell extent",
				FixedLengthTpl.LENGTH_2,
				BinaryInteger.UBIN
				);
	}

	/**
	 * Creates a YCSize rather than a plain RichField, so 0xffff prints as {= IID default extent}
	 * instead of 65,535.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new YCSize(parentElement, this);
	}
}
