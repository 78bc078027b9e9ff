/*
 * Describes a two-byte field decoded with BinaryOrientation instead of a plain integer type. Its
 * known values are listed in Orientations, and other values are shown as hex marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ObOrentTpl extends RichFieldTpl {

	/**
	 * Shared instance built from fixed arguments.
	 */
	public static final ObOrentTpl INSTANCE = new ObOrentTpl();

	public ObOrentTpl() {
		super("ObOrent", "Object's X-axis rotation", FixedLengthTpl.LENGTH_2,
				BinaryOrientation.INSTANCE);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new field for each parent, read with LENGTH_2 and BinaryOrientation.
		return new RichField(
				parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return Orientations.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Takes asLong of the decoded value and uses width 2, matching the two-byte length.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
