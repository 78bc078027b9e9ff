/*
 * Defines the shared template for a two-byte unsigned Y-axis page units field. It is instantiated
 * as a plain RichField, with no value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis page units.
 */
public class YpgUnitsTpl extends RichFieldTpl {
	public static final YpgUnitsTpl INSTANCE = new YpgUnitsTpl();

	/**
	 * Default constructor.
	 */
	public YpgUnitsTpl() {
		// Two unsigned bytes hold values from 0 to 65535.
		super("YpgUnits", "Y-axis page units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
