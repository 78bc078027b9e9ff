/*
 * Describes a one-byte unsigned color model field and the color models it can hold. Each
 * ColorFormatValues entry pairs a byte value with a label and, for the fixed models, the names of
 * its components in order. getValueSet hands the whole table to callers, and printUnknownEntity
 * renders any byte that matches no entry. Fields built from this template are plain RichField
 * instances bound to it.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class FORMATTpl
	extends RichFieldTpl
{
	/**
	 * Each entry holds the byte as a decimal number, so X12 carries 18 and the fourteen nColor
	 * entries carry 130 to 143. The nColor entries pass no component names.
	 */
	public static enum ColorFormatValues
		implements L2RichValueEntity
	{
		X01(ValueFactory.createValue(1), "RGB", "Red", "Green", "Blue"),
		X02(ValueFactory.createValue(2), "YCrCb", "Y", "Cr", "Cb"),
		X04(ValueFactory.createValue(4), "CMYK", "Cyan", "Magenta", "Yellow", "Black"),
		X12(ValueFactory.createValue(18), "YCbCr", "Y", "Cb", "Cr"),
		X82(ValueFactory.createValue(130), "nColor (2 colors)"),
		X83(ValueFactory.createValue(131), "nColor (3 colors)"),
		X84(ValueFactory.createValue(132), "nColor (4 colors)"),
		X85(ValueFactory.createValue(133), "nColor (5 colors)"),
		X86(ValueFactory.createValue(134), "nColor (6 colors)"),
		X87(ValueFactory.createValue(135), "nColor (7 colors)"),
		X88(ValueFactory.createValue(136), "nColor (8 colors)"),
		X89(ValueFactory.createValue(137), "nColor (9 colors)"),
		X8A(ValueFactory.createValue(138), "nColor (10 colors)"),
		X8B(ValueFactory.createValue(139), "nColor (11 colors)"),
		X8C(ValueFactory.createValue(140), "nColor (12 colors)"),
		X8D(ValueFactory.createValue(141), "nColor (13 colors)"),
		X8E(ValueFactory.createValue(142), "nColor (14 colors)"),
		X8F(ValueFactory.createValue(143), "nColor (15 colors)");

		private final L2RichValue<?> value;

		private final String description;

		/**
		 * Holds the component names in the order given to the constructor. It is an empty array,
		 * not null, when none were passed, as for every nColor entry.
		 */
		private final String[] colorNames;

		private ColorFormatValues(final L2RichValue<?> value, final String description, final String... colorNames)
		{
			this.value = value;
			this.description = description;
			this.colorNames = colorNames;
		}

		@Override
		public L2RichValue<?> getValue()
		{
			return value;
		}

		@Override
		public String getDescription()
		{
			return description;
		}

		/**
		 * For CMYK this returns four names and for RGB three. For any nColor entry it returns an
		 * empty array.
		 */
		public String[] getColorNames()
		{
			return colorNames;
		}

		/**
		 * Passes the value to longToHexString with width argument 1, prefix x' and suffix ', then
		 * appends " - " and the description. For X04 the text is the hex form of 4 followed by " -
		 * CMYK".
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(
				value.asLong(), 1, null, "x'", "'")
				+ " - " + description;
		}
	}

	/**
	 * One shared template; the constructor stays public, so further instances can still be
	 * created.
	 */
	public static final FORMATTpl INSTANCE = new FORMATTpl();

	public FORMATTpl()
	{
		// The field is named FORMAT, uses the fixed length LENGTH_1 and is read as an unsigned
		// binary integer (UBIN).
		super("FORMAT",
			"Color model", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	/**
	 * Enum.values() returns a new array on each call, holding all eighteen entries in declaration
	 * order from X01 to X8F.
	 */
	public L2RichValueEntity[] getValueSet()
	{
		return ColorFormatValues.values();
	}

	/**
	 * Uses the same hex layout as the entries' printValue, but with " - (unknown)" in place of a
	 * description. An L2Exception from asLong passes to the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value)
		throws L2Exception
	{
		return ValueHelper.longToHexString(
			value.asLong(), 1, null, "x'", "'")
			+ " - (unknown)";
	}
}
