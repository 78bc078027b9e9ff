/*
 * Lists the two values of a constant form flag, 0x00 for inactive and 0x01 for active. Each
 * constant pairs a rich value built by ValueFactory with a display text.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Possible values for a "Constant form flag" field
 */
public enum ConstantFormFlag implements L2RichValueEntity {

	INACTIVE(ValueFactory.createValue(0x00), "Inactive"), //$NON-NLS-1$
	ACTIVE(ValueFactory.createValue(0x01), "Active");	 //$NON-NLS-1$

	private final L2RichValue<?> value;
	private final String description;

	private ConstantFormFlag(L2RichValue<?> value, String description) {
		this.value = value;
		this.description = description;
	}

	@Override
	public L2RichValue<?> getValue() {
		return value;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public String printValue() {
		// Passes the code to ValueHelper.longToHexString with width 1, null, and the x' and '
		// strings as wrappers. It then appends " - " and the description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

}
