package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Flags <br>
 * <br>
 * The first bit distinguishes a coded overlay from a raster overlay (both retired). <br>
 */
public class MMOFlgsTpl extends RichFieldTpl {

	/**
	 * Enum with all possible values.
	 */
	public enum Values implements L2RichValueEntity {

		/**
		 * Coded Overlay.
		 */
		B0(ValueFactory.createValue(0), "0-.. Coded Overlay (Retired)"),

		/**
		 * Raster Overlay.
		 */
		B1(ValueFactory.createValue(128), "1-.. Raster Overlay (Retired)"),

/**
 * The trailing comma before this semicolon is legal Java and lets entries be added without editing
 * the line above.
 */
;

		private final L2RichValue<?> value;

		private final String description;

		/**
		 * Instantiate new enum value.
		 *
		 * @param value
		 *            for {@link de.obvitix.lookup2.parsers.afp.modca.fields.MMOFlgsTpl.Values MMOFlgsTpl.Values}
		 * @param description
		 *            for {@link de.obvitix.lookup2.parsers.afp.modca.fields.MMOFlgsTpl.Values MMOFlgsTpl.Values}
		 */
		private Values(final L2RichValue<?> value, final String description) {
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
		 * Prints only the description and no hex, unlike MedCollTpl.
		 */
		public String printValue() {
			return description;
		}

	}

    /** default instance of {@link MMOFlgsTpl} */
    public static final MMOFlgsTpl INSTANCE = new MMOFlgsTpl();

	/**
	 * Creates a new template.
	 */
	public MMOFlgsTpl() {
		// Read as a one-byte RawBlob rather than UBIN. Matching against Values relies on
		// value.asLong working for blobs, as printUnknownEntity also assumes.
		super("MMOFlgs", "Flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) RawBlob.INSTANCE);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * A byte of 0x40 prints as x'40' - (unknown).
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
