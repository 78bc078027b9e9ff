package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * <strong><i>CharRot</i></strong>: Character rotation<br />
 * The character rotation, given as one of the predefined orientations.
 * 
 */
public class CharRotTpl extends RichFieldTpl {

	/**
	 * Static instance of {@link CharRotTpl}
	 */
	public static final CharRotTpl INSTANCE = new CharRotTpl();

	/**
	 * Default constructor
	 */
	public CharRotTpl() {
		// Two bytes decoded by BinaryOrientation instead of a plain integer, so the value can be
		// matched against the Orientations constants.
		super("CharRot", "Character rotation", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Returns the predefined orientations.
	 */
	public L2RichValueEntity[] getValueSet() {
		// The set that parsed values are matched against; any value outside Orientations is
		// printed by printUnknownEntity.
		return Orientations.values();
	}

	/**
	 * Prints a value that is not part of the predefined orientations.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Uses two hex bytes to match the two-byte field width; 0x2D00 prints as x'2D00' -
		// (unknown).
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}

}
