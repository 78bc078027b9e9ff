/*
 * Holds the two unit bases, code 0 for ten inches and code 1 for ten centimeters. printValue
 * prints the code as one hex byte followed by its label, so CM10 prints as x'01' - 10 centimeters.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

public enum UnitBases implements L2RichValueEntity {
	IN10(ValueFactory.createValue(0),"10 inches"),
	CM10(ValueFactory.createValue(1),"10 centimeters");
	
	private final L2RichValue<?> value;
	private final String description;
	
	private UnitBases(L2RichValue<?> value, String description) {
		this.value = value;
		this.description = description;
	}
	public L2RichValue<?> getValue() {
		return value;
	}
	public String getDescription() {
		return description;
	}
	public String printValue() {
		// The code is always printed one byte wide, between x' and '.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
	}
}
