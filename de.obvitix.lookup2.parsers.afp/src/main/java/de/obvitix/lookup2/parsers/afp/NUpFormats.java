/*
 * Lists the N-up format codes 0x01 to 0x04 with their labels. Unlike the sibling value enums,
 * printValue here returns only the label, with no hex code.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Possible N-up format values
 */
public enum NUpFormats implements L2RichValueEntity {

	ONE(ValueFactory.createValue(0x01), "1-up"), //$NON-NLS-1$
	TWO(ValueFactory.createValue(0x02), "2-up"), //$NON-NLS-1$
	THREE(ValueFactory.createValue(0x03), "3-up"), //$NON-NLS-1$
	FOUR(ValueFactory.createValue(0x04), "4-up"); //$NON-NLS-1$

	private final L2RichValue<?> value;
	private final String label;

	private NUpFormats(L2RichValue<?> value, String label) {
		this.value = value;
		this.label = label;
	}

	@Override
	public L2RichValue<?> getValue() {
		return value;
	}

	public int pageCount() {
		// Relies on declaration order: ONE at ordinal 0 gives 1, and FOUR at ordinal 3 gives 4.
		// Reordering or inserting constants changes the result.
		return ordinal() + 1;
	}

	@Override
	public String getDescription() {
		return label;
	}

	public String printValue() {
		return label;
	}

}
