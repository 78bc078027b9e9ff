/*
 * Lists the printer eject control codes 0x01 to 0x04, each with a rich value and a display text.
 * They run from an unconditional eject to a new sheet to conditional ejects to the next partition,
 * the next front-side partition or the next back-side partition. printValue pairs the hex code
 * with that text.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Possible printer eject control values
 */
public enum EjectControlValues implements L2RichValueEntity {

	NEW_SHEET(ValueFactory.createValue(0x01), "Eject to new sheet"), //$NON-NLS-1$
	NEXT_PARTITION(ValueFactory.createValue(0x02), "Conditional eject to next partition"), //$NON-NLS-1$
	NEXT_FRONT(ValueFactory.createValue(0x03), "Conditional eject to next front-side partition"), //$NON-NLS-1$
	NEXT_BACK(ValueFactory.createValue(0x04), "Conditional eject to next back-side partition"); //$NON-NLS-1$

	private final L2RichValue<?> value;
	private final String description;

	private EjectControlValues(L2RichValue<?> value, String description) {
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
		// Passes width 1, null, and the x' and ' strings to ValueHelper.longToHexString. It then
		// appends " - " and the description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

}
