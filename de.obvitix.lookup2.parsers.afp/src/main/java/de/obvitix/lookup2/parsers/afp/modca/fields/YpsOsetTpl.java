/*
 * Defines the shared template for a three-byte signed (SBIN) page segment Y-axis offset. Its
 * instantiate creates a YpsOset, so printing gets that class's retired and error handling.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Page segment Y-axis offset.
 */
public class YpsOsetTpl extends RichFieldTpl {
	public static final YpsOsetTpl INSTANCE = new YpsOsetTpl();

	/**
	 * Default constructor.
	 */
	public YpsOsetTpl() {
		// Signed three-byte values range from -8388608 to 8388607.
		super("YpsOset", "Y-axis page segment origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new YpsOset(parent, this);
	}
}
