/*
 * Defines a four-byte unsigned header field whose labelled values name color spaces. It mirrors
 * the CMM type template: getValueSet exposes the enum to RichFieldTpl, printValue shows only the
 * label, and printUnknownEntity shows any other number as hex marked unknown. instantiate creates
 * a new RichField on each call, and all of them share the single template.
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

public class DataColorSpaceTpl extends RichFieldTpl {

	/**
	 * This is an ordered list of accepted codes; each constant stores a value created once at
	 * class load, together with its label.
	 */
	public static enum Values implements L2RichValueEntity {

		/**
		 * The labels for XYZ and LAB each name two alternatives, so one code stands for both
		 * readings.
		 */
		XYZ(ValueFactory.createValue(1482250784), "nCIEXYZ or PCSXYZa ('XYZ ')"),
		LAB(ValueFactory.createValue(1281450528), "CIELAB or PCSLABb ('Lab ')"),
		LUV(ValueFactory.createValue(1282766368), "CIELUV ('Luv ')"),
		YCBR(ValueFactory.createValue(1497588338), "YCbCr ('YCbr')"),
		YXY(ValueFactory.createValue(1501067552), "CIEYxy ('Yxy ')"),
		RGB(ValueFactory.createValue(1380401696), "RGB ('RGB ')"),
		GRAY(ValueFactory.createValue(1196573017), "Gray ('GRAY')"),
		HSV(ValueFactory.createValue(1213421088), "HSV ('HSV ')"),
		HLS(ValueFactory.createValue(1212961568), "HLS ('HLS ')"),
		CMYK(ValueFactory.createValue(1129142603), "CMYK ('CMYK')"),
		CMY(ValueFactory.createValue(1129142560), "CMY ('CMY ')"),
		/**
		 * The entries CLR2 to CLRF label spaces of 2 to 15 colours; the enum names use the hex
		 * digits A to F for 10 to 15, as their labels show.
		 */
		CLR2(ValueFactory.createValue(843271250), "2 colour ('2CLR')"),
		CLR3(ValueFactory.createValue(860048466), "3 colour (other than those listed above) ('3CLR')"),
		CLR4(ValueFactory.createValue(876825682), "4 colour (other than CMYK) ('4CLR')"),
		CLR5(ValueFactory.createValue(893602898), "5 colour ('5CLR')"),
		CLR6(ValueFactory.createValue(910380114), "6 colour ('6CLR')"),
		CLR7(ValueFactory.createValue(927157330), "7 colour ('7CLR')"),
		CLR8(ValueFactory.createValue(943934546), "8 colour ('8CLR')"),
		CLR9(ValueFactory.createValue(960711762), "9 colour ('9CLR')"),
		CLRA(ValueFactory.createValue(1094929490), "10 colour ('ACLR')"),
		CLRB(ValueFactory.createValue(1111706706), "11 colour ('BCLR')"),
		CLRC(ValueFactory.createValue(1128483922), "12 colour ('CCLR')"),
		CLRD(ValueFactory.createValue(1145261138), "13 colour ('DCLR')"),
		CLRE(ValueFactory.createValue(1162038354), "14 colour ('ECLR')"),
		CLRF(ValueFactory.createValue(1178815570), "15 colour ('FCLR')"),;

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

		/**
		 * Known values print only the label; the raw number is not shown.
		 */
		@Override
		public String printValue() {
			return description;
		}
	}

	public static final DataColorSpaceTpl INSTANCE = new DataColorSpaceTpl();

	public DataColorSpaceTpl() {
		super(
			"DCS",
			"Data Color Space",
			FixedLengthTpl.LENGTH_4,
			BinaryInteger.UBIN
		);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Enum.values() returns a new array on every call, so changing it does not affect the enum.
	 */
	@Override
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * The hex formatting is the same as in the other four-byte code templates, so unknown codes
	 * read alike across these fields.
	 */
	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)"; //$NON-NLS-1$ //$NON-NLS-2$
	}

}
