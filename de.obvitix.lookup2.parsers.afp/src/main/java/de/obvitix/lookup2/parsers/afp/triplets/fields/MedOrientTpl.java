/*
 * Describes a one-byte unsigned binary field for the rich-value parser. Its known values come from
 * MediumOrientations, and any other byte is shown as hex marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.MediumOrientations;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Medium orientation triplet field: a 1-byte unsigned binary value whose known
 * values are listed in {@link MediumOrientations}.
 */
public class MedOrientTpl extends RichFieldTpl {
	/**
	 * Shared instance for parsers that refer to this field; the public constructor still allows
	 * separate instances.
	 */
	public static final MedOrientTpl INSTANCE = new MedOrientTpl();

	public MedOrientTpl() {
		super("MedOrient", "Medium orientation", FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each call yields a fresh RichField tied to the given parent, and this template supplies
		// the field's name, length and datatype.
		return new RichField(parent, this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return MediumOrientations.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value)
			throws L2Exception {
		// Fallback text for a byte outside getValueSet: the hex form, built with width 1 to match
		// the one-byte length, followed by " - (unknown)".
		return ValueHelper.longToHexString(value.asLong(), 1,
				null, "x'", "'")
				+ " - (unknown)";
	}
}
