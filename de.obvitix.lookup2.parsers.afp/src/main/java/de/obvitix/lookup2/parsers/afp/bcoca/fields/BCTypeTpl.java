/*
 * Defines the one-byte unsigned bar code type field. It holds a table of named type codes, each
 * shown as hex plus a description, and a fallback text for codes not in the table. Fields are
 * created as BCType, which after reading puts the matched BarcodeTypes entry and the raw value
 * into the parent context. The enum class therefore also serves as a context key, and BCModX25Tpl
 * compares the raw value with 0x25.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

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

public class BCTypeTpl extends RichFieldTpl {

	public static final BCTypeTpl INSTANCE = new BCTypeTpl();

	/**
	 * Twenty-eight type codes, from 0x01 to 0x25. The codes are not contiguous: 0x00, 0x04, 0x0E
	 * to 0x10, 0x12 to 0x15, 0x19 and everything above 0x25 have no entry. Each constant name
	 * starts with its code in hex, so X11_CODE128 holds 0x11, which is 17.
	 */
	public static enum BarcodeTypes implements L2RichValueEntity {
		X01_CODE39	(ValueFactory.createValue(0x01), "Code 39 (3-of-9 Code), AIM USS-39"),
		X02_MSI		(ValueFactory.createValue(0x02), "MSI (modified Plessey code)"),
		X03_UPCA	(ValueFactory.createValue(0x03), "UPC/CGPC - Version A"),
		X05_UPCE	(ValueFactory.createValue(0x05), "UPC/CGPC - Version E"),
		X06_UPCSUP2	(ValueFactory.createValue(0x06), "UPC - Two-Digit Supplemental (Periodicals)"),
		X07_UPCSUP5	(ValueFactory.createValue(0x07), "UPC - Five-Digit Supplemental (Paperbacks)"),
		X08_EAN8	(ValueFactory.createValue(0x08), "EAN-8 (includes JAN-short)"),
		X09_EAN13	(ValueFactory.createValue(0x09), "EAN-13 (includes JAN-standard)"),
		X0A_IND2OF5	(ValueFactory.createValue(0x0a), "Industrial 2-of-5"),
		X0B_MAT2OF5	(ValueFactory.createValue(0x0b), "Matrix 2-of-5"),
		X0C_INT2OF5	(ValueFactory.createValue(0x0c), "Interleaved 2-of-5, ITF-14, AIM USS-I 2/5"),
		X0D_CODABAR	(ValueFactory.createValue(0x0d), "Codabar, 2-of-7, AIM USS-Codabar"),
		X11_CODE128	(ValueFactory.createValue(0x11), "Code 128, Intelligent Mail Container & I.M. Package Barcode"),
		X16_EANSUP2	(ValueFactory.createValue(0x16), "EAN Two-Digit Supplemental"),
		X17_EANSUP5	(ValueFactory.createValue(0x17), "EAN Five-Digit Supplemental"),
		X18_POSTNET	(ValueFactory.createValue(0x18), "POSTNET (deprecated) and PLANET (deprecated)"),
		X1A_DKIX	(ValueFactory.createValue(0x1a), "Royal Mail RM4SCC and Dutch KIX"),
		X1B_JPBC	(ValueFactory.createValue(0x1b), "Japan Postal Bar Code"),
		X1C_DATMATX	(ValueFactory.createValue(0x1c), "Data Matrix, GS1 DataMatrix (2D bar code)"),
		X1D_MAXI	(ValueFactory.createValue(0x1d), "MaxiCode (2D bar code)"),
		X1E_PDF417	(ValueFactory.createValue(0x1e), "PDF417 (2D bar code)"),
		X1F_APBC	(ValueFactory.createValue(0x1f), "Australia Post Bar Code"),
		X20_QRCODE	(ValueFactory.createValue(0x20), "QR Code & QR Code with Image (2D bar code)"),
		X21_CODE93	(ValueFactory.createValue(0x21), "Code 93"),
		X22_IMBC	(ValueFactory.createValue(0x22), "Intelligent Mail Barcode"),
		X23_REDTAG	(ValueFactory.createValue(0x23), "Royal Mail RED TAG (deprecated)"),
		X24_GS1		(ValueFactory.createValue(0x24), "GS1 DataBar"),
		X25_MMARK	(ValueFactory.createValue(0x25), "Royal Mail Mailmark")
		;

		private final L2RichValue<?> value;
		private final String description;

		BarcodeTypes(L2RichValue<?> value, String description) {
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
		 * Gives the code in hex framed by x' and ', then the description after a dash. This is the
		 * same format as printUnknownEntity except for the text after the dash.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}

	}

	public BCTypeTpl() {
		super("BCType", "Bar code type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Returns a BCType so that the type read is published to the context; a plain RichField
		// would not do that.
		return new BCType(parent, this);
	}

	/**
	 * Returns all 28 constants in declaration order. BCType casts the matching entity to
	 * BarcodeTypes, so the entries here must stay of that type.
	 */
	public L2RichValueEntity[] getValueSet() {
		return BarcodeTypes.values();
	}

	/**
	 * Renders a code without a BarcodeTypes entry, such as 0x04 or 0x26, with the same hex prefix
	 * as printValue and (unknown) as the description. An L2Exception from asLong is passed on to
	 * the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}
}
