/*
 * Defines the shared template for a two-byte unsigned Y-axis text presentation space units field.
 * It is instantiated as a plain RichField, with no value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Y-axis text presentation space units.
 */
public class YptUnitsTpl extends RichFieldTpl {
	public static final YptUnitsTpl INSTANCE = new YptUnitsTpl();

	/**
	 * Default constructor.
	 */
	public YptUnitsTpl() {
		// Two unsigned bytes allow values from 0 to 65535.
		super("YptUnits", "Y-axis text presentation space units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
