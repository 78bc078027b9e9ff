/*
 * Lists seven object class codes from 0x01 to 0x50, with gaps between them. Each code pairs a rich
 * value with a display text that names its class: presentation objects, executable programs,
 * set-up files, secondary resources, data-object fonts or metadata objects.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

/**
 * Possible values for an "Object class" field
 */
public enum ObjectClasses implements L2RichValueEntity {

	/**
	 * Each constant name spells its hex code, so X41 carries 0x41. Keep the name and the value in
	 * step when adding entries.
	 */
	X01(ValueFactory.createValue(0x01), "Time-invariant paginated presentation object"), //$NON-NLS-1$
	X10(ValueFactory.createValue(0x10), "Time-variant presentation object"), //$NON-NLS-1$
	X20(ValueFactory.createValue(0x20), "Executable program (non-presentation object)"), //$NON-NLS-1$
	X30(ValueFactory.createValue(0x30), "Set-up file (non-presentation object); document level"), //$NON-NLS-1$
	X40(ValueFactory.createValue(0x40), "Secondary Resource"), //$NON-NLS-1$
	X41(ValueFactory.createValue(0x41), "Data-object font"), //$NON-NLS-1$
	X50(ValueFactory.createValue(0x50), "Metadata Object (non-presentation Object)"); //$NON-NLS-1$

	private final L2RichValue<?> value;
	private final String description;

	private ObjectClasses(L2RichValue<?> value, String description) {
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
