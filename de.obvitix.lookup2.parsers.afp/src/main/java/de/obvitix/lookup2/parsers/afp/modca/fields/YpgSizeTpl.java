/*
 * Defines the shared template for a three-byte unsigned Y-axis page extent. It is instantiated as
 * a plain RichField, with no value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis page extent.
 */
public class YpgSizeTpl extends RichFieldTpl {
	public static final YpgSizeTpl INSTANCE = new YpgSizeTpl();

	/**
	 * Default constructor.
	 */
	public YpgSizeTpl() {
		// Three unsigned bytes hold values from 0 to 16777215.
		super("YpgSize", "Y-axis page extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
