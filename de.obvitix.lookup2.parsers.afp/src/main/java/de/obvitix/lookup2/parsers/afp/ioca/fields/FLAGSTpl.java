/*
 * Template for a one-byte unsigned IDE structure flags field, whose four known combinations are
 * listed in the nested FlagValues enum. getValueSet returns that enum as the lookup table,
 * printUnknownEntity formats any other byte, and each constant formats itself as hex plus its
 * description. instantiate binds a plain RichField per parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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

public class FLAGSTpl extends RichFieldTpl {

	public static final FLAGSTpl INSTANCE = new FLAGSTpl();

	public FLAGSTpl() {
		super("FLAGS", "IDE Structure Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Returns FlagValues; apart from its name, the nested enum works like the Values enums in
		// the other templates here.
		return FlagValues.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum FlagValues implements L2RichValueEntity {
		/**
		 * Only the top two bits vary across these four values: 0x80 selects subtractive over
		 * additive and 0x40 selects gray coding, so 0xC0 is both; a byte with any lower bit set,
		 * such as 0x41, equals none of them.
		 */
		B00(ValueFactory.createValue(0b00000000), "Additive & NO gray coding"),
		B01(ValueFactory.createValue(0b01000000), "Additive & gray coding"),
		B10(ValueFactory.createValue(0b10000000), "Subtractive & NO gray coding"),
		B11(ValueFactory.createValue(0b11000000), "Subtractive & gray coding");

		private final L2RichValue<?> value;
		private final String description;

		FlagValues(final L2RichValue<?> value, final String description) {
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
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
}
