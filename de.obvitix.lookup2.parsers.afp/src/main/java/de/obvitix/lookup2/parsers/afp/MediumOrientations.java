/*
 * Lists six medium orientation codes, 0x00 to 0x05: portrait, landscape, their upside-down
 * reversals, and their 90-degree variants. Each code carries a rich value and a display text used
 * for lookup and printing.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Possible medium orientation values
 */
public enum MediumOrientations implements L2RichValueEntity {

	PORTRAIT(ValueFactory.createValue(0x00), "Portrait"), //$NON-NLS-1$
	LANDSCAPE(ValueFactory.createValue(0x01), "Landscape"), //$NON-NLS-1$
	REV_PORTRAIT(ValueFactory.createValue(0x02), "Reverse Portrait (Upside down)"), //$NON-NLS-1$
	REV_LANDSCAPE(ValueFactory.createValue(0x03), "Reverse Landscape (Upside down)"), //$NON-NLS-1$
	PORTRAIT_90(ValueFactory.createValue(0x04), "Portrait 90\u00b0"), //$NON-NLS-1$
	LANDSCAPE_90(ValueFactory.createValue(0x05), "Landscape 90\u00b0"); //$NON-NLS-1$

	private final L2RichValue<?> value;
	private final String description;

	private MediumOrientations(L2RichValue<?> value, String description) {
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
		// Formats the code in hex at width 1 inside x' and ', then appends " - " and the
		// description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
