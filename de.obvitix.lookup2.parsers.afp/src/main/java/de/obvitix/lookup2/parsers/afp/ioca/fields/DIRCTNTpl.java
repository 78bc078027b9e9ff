/*
 * Template for a one-byte unsigned code giving the direction of IDEs, with a single known value in
 * the nested Values enum. getValueSet returns that enum as the lookup table, printUnknownEntity
 * formats any other byte, and each constant formats itself as hex plus description. instantiate
 * binds a plain RichField per parent.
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

public class DIRCTNTpl extends RichFieldTpl {

	public static final DIRCTNTpl INSTANCE = new DIRCTNTpl();

	public DIRCTNTpl() {
		super("DIRCTN", "Direction of IDEs", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Unknown bytes keep the same hex framing as known ones, followed by (unknown) instead of
		// a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum Values implements L2RichValueEntity {
		/**
		 * Only the pattern 0b11000000, which is 0xC0, is listed; the constant name spells just the
		 * leading bits, so bytes such as 0x40 or 0x80 are not in the set.
		 */
		B11000(ValueFactory.createValue(0b11000000), "270°, 0°, 0°");

		private final L2RichValue<?> value;
		private final String description;

		Values(final L2RichValue<?> value, final String description) {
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
