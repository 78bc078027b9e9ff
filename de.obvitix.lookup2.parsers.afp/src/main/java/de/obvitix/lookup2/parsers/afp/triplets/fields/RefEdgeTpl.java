/*
 * Describes a one-byte unsigned reference-edge field. The constructor hands the name, label,
 * length and integer type to RichFieldTpl, and instantiate makes a RichField for each parent. The
 * nested enum lists the known codes, which print through printValue, while any other byte prints
 * through printUnknownEntity.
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

public class RefEdgeTpl extends RichFieldTpl {

	public static enum RefEdgeValues implements L2RichValueEntity {

		/**
		 * The corners take 0x00 to 0x03 and the device default takes 0xFF, so bytes 0x04 to 0xFE
		 * match no constant.
		 */
		BR(ValueFactory.createValue(0x00L), "Bottom-right corner, bottom edge"),
		TR(ValueFactory.createValue(0x01L), "Top-right corner, right edge"),
		TL(ValueFactory.createValue(0x02L), "Top-left corner, top edge"),
		BL(ValueFactory.createValue(0x03L), "Bottom-left corner, left edge"),
		DEF(ValueFactory.createValue(0xFFL), "Device default")
		;

		private final L2RichValue<?> value;
		private final String description;

		private RefEdgeValues(L2RichValue<?> value, String description) {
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
			// For TR, the hex text of 0x01, sized by the width argument 1, is wrapped in x' and '
			// and followed by " - Top-right corner, right edge".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final RefEdgeTpl INSTANCE = new RefEdgeTpl();

	public RefEdgeTpl() {
		super("RefEdge", "Reference edge", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// Java's values() returns a fresh array in declaration order on each call, so a caller may
		// change it without touching the enum.
		return RefEdgeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
