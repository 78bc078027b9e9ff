/*
 * Describes the one-byte unsigned "Writing direction" field, whose named codes 0 to 3 stand for
 * not applicable, horizontal, vertical or both. The enum supplies the known codes and their
 * labels, getValueSet exposes them, and printUnknownEntity formats any other code in hex with
 * "(unknown)". Parsed instances are plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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

public class WritingDirectionCodeTpl extends RichFieldTpl {

	public static final WritingDirectionCodeTpl INSTANCE = new WritingDirectionCodeTpl();

	/**
	 * Values are built from long literals, 0L to 3L, while some other enums in this package pass
	 * int literals.
	 */
	public enum WriteDirValues implements L2RichValueEntity {

		NA(ValueFactory.createValue(0L), "N/A"),
		HORZ(ValueFactory.createValue(1L), "Horizontal"),
		VERT(ValueFactory.createValue(2L), "Vertical"),
		BOTH(ValueFactory.createValue(3L), "Both vert. & horz.");

		private final L2RichValue<?> value;
		private final String description;

		private WriteDirValues(L2RichValue<?> value, String description) {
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

		/**
		 * Hex code between x' and ', then a dash and the description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'",
					"'")
					+ " - " + description;
		}

	}

	public WritingDirectionCodeTpl() {
		super("WriteDir", "Writing direction",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return WriteDirValues.values();
	}

	/**
	 * Formats a code that has no constant, such as 4, in hex plus "(unknown)"; an L2Exception from
	 * asLong reaches the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value)
			throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
				+ " - (unknown)";
	}

}
