/*
 * Defines the one-byte unsigned RPuBase field, whose value set holds a single entry: code 0x00 for
 * 10 inches. getValueSet returns that entry from ColorExContValues, and instantiate binds a plain
 * RichField to this template. The print methods share one hex call with one-byte width and x' '
 * framing.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Raster-pattern resolution unit base
 */
public class RPuBaseTpl extends RichFieldTpl {

	/**
	 * Enumeration for "ColorExContValues" values set.
	 */
	public enum ColorExContValues implements L2RichValueEntity {
		/**
		 * Only 0x00 is listed; any other byte of the field has no entry in this set.
		 */
		INCHES(ValueFactory.createValue(0x00L), "10 inches");

		private final L2RichValue<?> value;
		private final String description;

		private ColorExContValues(L2RichValue<?> value, String description) {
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
			// Example: INCHES prints the hex form of 0 followed by " - 10 inches".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	/**
	 * Instance of template in triplet
	 */
	public static final RPuBaseTpl INSTANCE = new RPuBaseTpl();

	public RPuBaseTpl() {
		super("RPuBase", "Raster-pattern resolution unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return ColorExContValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Same hex call, but with the (unknown) marker instead of a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
