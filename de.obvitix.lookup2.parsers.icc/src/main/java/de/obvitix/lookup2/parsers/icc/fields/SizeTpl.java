/*
 * Describes the "Size" field as a 4-length unsigned binary integer and builds a plain RichField
 * for it. Unlike the sibling templates, it passes null as the second constructor argument.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SizeTpl extends RichFieldTpl {

	public static final SizeTpl INSTANCE = new SizeTpl();

	public SizeTpl() {
		super("Size", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
