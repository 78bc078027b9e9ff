/*
 * Header field template for a four-byte unsigned code whose known values, listed in an enum, carry
 * labels for profile classes. A known code prints as its raw bytes decoded to ISO-8859-1
 * characters, followed by the label, while an unknown code prints as hex marked unknown.
 * getValueSet hands the enum to RichFieldTpl, and instantiate creates a new RichField on each
 * call.
 */
package de.obvitix.lookup2.parsers.icc.fields;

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

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class DeviceClassTpl extends RichFieldTpl {

	/**
	 * The constant names are kept as written; renaming one changes Enum.name() but not the printed
	 * text, which is built from the stored value.
	 */
	public static enum Values implements L2RichValueEntity {

		scnr(ValueFactory.createValue(1935896178), "Input device profile"),
		mntr(ValueFactory.createValue(1835955314), "Display device profile"),
		prtr(ValueFactory.createValue(1886549106), "Output device profile"),
		link(ValueFactory.createValue(1818848875), "DeviceLink profile"),
		spac(ValueFactory.createValue(1936744803), "ColorSpace profile"),
		abst(ValueFactory.createValue(1633842036), "Abstract profile"),
		nmcl(ValueFactory.createValue(1852662636), "NamedColor profile"),
		cenc(ValueFactory.createValue(1667591779), "ColorEncodingSpace profile"),
		mid(ValueFactory.createValue(1835623456), "MultiplexIdentification profile"),
		mlnk(ValueFactory.createValue(1835822699), "MultiplexLink profile"),
		mvis(ValueFactory.createValue(1836476787), "MultiplexVisualization profile"),
		;

		private final L2RichValue<?> value;

		private final String description;

		private Values(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		public String getDescription() {
			return description;
		}

		@Override
		public String printValue() {
			// The value's long is turned into bytes by ValueHelper.longToBytes, and each byte is
			// decoded to one character; ISO-8859-1 maps every byte value to a character, so
			// decoding cannot fail.
			return
				"'" + //$NON-NLS-1$
				StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(ValueHelper.longToBytes(value.asLong()))).toString() +
				"' - " + description;
		}
	}

	public static final DeviceClassTpl INSTANCE = new DeviceClassTpl();

	public DeviceClassTpl() {
		super(
			"DClass",
			"Device Class",
			FixedLengthTpl.LENGTH_4,
			BinaryInteger.UBIN
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Enum.values() gives a fresh array on each call.
	 */
	@Override
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Unknown codes skip the character form and show only hex, followed by ' - (unknown)'.
	 */
	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)"; //$NON-NLS-1$ //$NON-NLS-2$
	}

}
