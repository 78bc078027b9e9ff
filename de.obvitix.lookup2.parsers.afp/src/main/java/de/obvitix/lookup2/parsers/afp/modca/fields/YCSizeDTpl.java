/*
 * Declares a UBIN template of fixed length LENGTH_2, described as the Y-axis image cell default
 * extent and registered under the name YSize. It is built as a plain RichField and shared through
 * INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YCSizeDTpl extends RichFieldTpl {
	public static final YCSizeDTpl INSTANCE = new YCSizeDTpl();

	public YCSizeDTpl() {
		super(
				"YSize",
				"Y-axis image cell default extent",
				FixedLengthTpl.LENGTH_2,
				BinaryInteger.UBIN
				);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
