/*
 * Defines the shared template for a three-byte signed (SBIN) overlay Y-axis offset. Its
 * instantiate creates a YolOset, so printed values get that class's retired and error handling.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Overlay Y-axis offset.
 */
public class YolOsetTpl extends RichFieldTpl {
	public static final YolOsetTpl INSTANCE = new YolOsetTpl();

	/**
	 * Default constructor.
	 */
	public YolOsetTpl() {
		// Three signed bytes cover -8388608 to 8388607.
		super("YolOset", "Y-axis overlay origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new YolOset(parent, this);
	}
}
