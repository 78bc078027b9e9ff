/*
 * Defines the one-byte unsigned PgOvType field and its four known codes, 0x00 to 0x03.
 * PageOverlayTypeValues pairs each code with its text, getValueSet returns those entries, and
 * instantiate binds a plain RichField to this template. Both print methods pass the code to
 * ValueHelper with one-byte width and x' ' framing. The known form adds the text, and the other
 * adds the (unknown) marker.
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
 * Page overlay type
 */
public class PgOvTypeTpl extends RichFieldTpl {

	/**
	 * Enumeration for "PageOverlayTypeValues" values set.
	 */
	public enum PageOverlayTypeValues implements L2RichValueEntity {
		/**
		 * The four codes are consecutive, so a byte above 0x03 has no entry here.
		 */
		X00(ValueFactory.createValue(0x00), "Normal"), X01(ValueFactory.createValue(0x01), "Annotation"),
		X02(ValueFactory.createValue(0x02), "Redaction"), X03(ValueFactory.createValue(0x03), "Highlight");

		private final L2RichValue<?> value;
		private final String description;

		private PageOverlayTypeValues(L2RichValue<?> value, String description) {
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
			// Example: X02 yields the hex form of 2 followed by " - Redaction".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	/**
	 * Instance of template in triplet
	 */
	public static final PgOvTypeTpl INSTANCE = new PgOvTypeTpl();

	public PgOvTypeTpl() {
		// LENGTH_1 with BinaryInteger.UBIN keeps every read within 0 to 255.
		super("PgOvType", "Page overlay type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return PageOverlayTypeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
