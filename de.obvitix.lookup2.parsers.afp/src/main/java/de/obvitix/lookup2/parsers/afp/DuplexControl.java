/*
 * Lists the duplex control codes 0x01 to 0x03, each with a rich value and a display text. Each
 * code also carries the number of printed sides it implies.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Possible duplex control values
 */
public enum DuplexControl implements L2RichValueEntity {

	SIMPLEX(ValueFactory.createValue(0x01), "Simplex", 1), //$NON-NLS-1$
	DUPLEX(ValueFactory.createValue(0x02), "Normal duplex", 2), //$NON-NLS-1$
	TUMBLE(ValueFactory.createValue(0x03), "Tumble duplex", 2); //$NON-NLS-1$

	private final L2RichValue<?> value;
	private final String description;
	/**
	 * SIMPLEX has 1 side, while DUPLEX and TUMBLE both have 2. This count alone therefore cannot
	 * tell the two duplex modes apart.
	 */
	private final int sidesCount;

	private DuplexControl(L2RichValue<?> value, String description, int sidesCount) {
		this.value = value;
		this.description = description;
		this.sidesCount = sidesCount;
	}

	@Override
	public L2RichValue<?> getValue() {
		return value;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public int getSidesCount() {
		return sidesCount;
	}

	public String printValue() {
		// Formats the code in hex with width 1 inside the x' and ' wrappers, then appends " - "
		// and the description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

}
