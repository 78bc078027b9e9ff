/*
 * Same one-byte unsigned compression-code template as COMPRIDTpl, but its value set holds only
 * 0x83. Any other byte, including codes that COMPRIDTpl names, falls through to
 * printUnknownEntity. instantiate binds a plain RichField per parent.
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

public class COMPRID_JPEGTpl extends RichFieldTpl {

	public static final COMPRID_JPEGTpl INSTANCE = new COMPRID_JPEGTpl();

	public COMPRID_JPEGTpl() {
		super("COMPRID", "Compression algorithm", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Keeps the hex prefix and suffix used by printValue, but ends in (unknown) instead of a
		// description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum Values implements L2RichValueEntity {
		/**
		 * The sole entry in the table, so a byte of 0x01, which COMPRIDTpl would name, has no
		 * match here.
		 */
		X83(ValueFactory.createValue(0x83), "JPEG");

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
