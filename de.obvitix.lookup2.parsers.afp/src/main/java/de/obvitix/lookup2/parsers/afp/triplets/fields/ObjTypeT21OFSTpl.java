/*
 * Defines a one-byte unsigned object-type field with four known codes, 0x02, 0x03, 0x05 and 0x06,
 * held in a nested enum. getValueSet hands the enum to the rich-field machinery. The enum formats
 * each known code as hex plus its description, and printUnknownEntity formats any other byte as
 * hex plus " - (unknown)".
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

public class ObjTypeT21OFSTpl extends RichFieldTpl {

	/**
	 * The codes are not contiguous: 0x01 and 0x04 have no entry, and neither does any byte above
	 * 0x06.
	 */
	public static enum ObjTypeValues implements L2RichValueEntity {

		PTOCA(ValueFactory.createValue(0x02), "Presentation Text (PTOCA)"),
		GOCA(ValueFactory.createValue(0x03), "Graphics object (GOCA)"),
		BCOCA(ValueFactory.createValue(0x05), "Bar Code object (BCOCA)"),
		IOCA(ValueFactory.createValue(0x06), "Image object (IOCA)");

		/**
		 * Set once in the constructor; both printValue and the value-set lookup read it.
		 */
		private final L2RichValue<?> value;
		private final String description;

		private ObjTypeValues(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		@Override
		public String printValue() {
			// Width 1 matches the field length, so IOCA prints its code 0x06 followed by " - Image
			// object (IOCA)".
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - "
					+ this.description;
		}

	}

	public static final ObjTypeT21OFSTpl INSTANCE = new ObjTypeT21OFSTpl();

	public ObjTypeT21OFSTpl() {
		super("ObjType",
				"Object Type (Object function set)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new field for each parent.
		return new RichField(parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return ObjTypeValues.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Covers bytes with no entry, such as 0x04, using the same width and wrappers as
		// printValue.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
