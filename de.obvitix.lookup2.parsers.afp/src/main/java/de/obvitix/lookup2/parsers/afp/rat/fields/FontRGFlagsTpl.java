/*
 * Declares the RGFlgs field, labelled TTF && OTF Flags, as a LENGTH_2 UBIN integer and pairs it
 * with a table of named flag combinations. The nested Values enum lists 32 constants, one for each
 * setting of five flag bits; getValueSet exposes them, and printUnknownEntity supplies fallback
 * text for a value that has no constant. The constructor also attaches a check that compares the
 * variable RAT_Table_Type with the value 2. A single shared INSTANCE serves as the template, and
 * instantiate creates one RichField per parent element.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class FontRGFlagsTpl
					extends RichFieldTpl
{
	/**
	 * Each constant puts the five bits of its name into bits 15 to 11 and leaves the low eleven
	 * bits zero. For example, B00001 is binary 0000 1000 0000 0000, which is 0x0800, and B10101 is
	 * 1010 1000 0000 0000, which is 0xA800. Each description repeats those five bits followed by
	 * dots and then names what each bit selects, in order from TTC at the left to capture at the
	 * right.
	 */
	public enum Values implements L2RichValueEntity
	{
		/**
		 * Ordinals follow the binary count of the five bits, so ordinal n holds the value n << 11;
		 * for example, ordinal 3 is 3 << 11 = 0x1800.
		 */
		B00000 (ValueFactory.createValue(0x0000),
				"00000... - No TTC, no linked font, Public resource, Embedding not allowed, Capture not allowed"),

		B00001 (ValueFactory.createValue(0x0800),
				"00001... - No TTC, no linked font, Public resource, Embedding not allowed, Capture allowed"),

		B00010 (ValueFactory.createValue(0x1000),
				"00010... - No TTC, no linked font, Public resource, Embedding allowed, Capture not allowed"),

		B00011 (ValueFactory.createValue(0x1800),
				"00011... - No TTC, no linked font, Public resource, Embedding allowed, Capture allowed"),

		B00100 (ValueFactory.createValue(0x2000),
				"00100... - No TTC, no linked font, Private resource, Embedding not allowed, Capture not allowed"),

		B00101 (ValueFactory.createValue(0x2800),
				"00101... - No TTC, no linked font, Private resource, Embedding not allowed, Capture allowed"),

		B00110 (ValueFactory.createValue(0x3000),
				"00110... - No TTC, no linked font, Private resource, Embedding allowed, Capture not allowed"),

		B00111 (ValueFactory.createValue(0x3800),
				"00111... - No TTC, no linked font, Private resource, Embedding allowed, Capture allowed"),

		B01000 (ValueFactory.createValue(0x4000),
				"01000... - No TTC, with linked font(s), Public resource, Embedding not allowed, Capture not allowed"),

		B01001 (ValueFactory.createValue(0x4800),
				"01001... - No TTC, with linked font(s), Public resource, Embedding not allowed, Capture allowed"),

		B01010 (ValueFactory.createValue(0x5000),
				"01010... - No TTC, with linked font(s), Public resource, Embedding allowed, Capture not allowed"),

		B01011 (ValueFactory.createValue(0x5800),
				"01011... - No TTC, with linked font(s), Public resource, Embedding allowed, Capture allowed"),

		B01100 (ValueFactory.createValue(0x6000),
				"01100... - No TTC, with linked font(s), Private resource, Embedding not allowed, Capture not allowed"),

		B01101 (ValueFactory.createValue(0x6800),
				"01101... - No TTC, with linked font(s), Private resource, Embedding not allowed, Capture allowed"),

		B01110 (ValueFactory.createValue(0x7000),
				"01110... - No TTC, with linked font(s), Private resource, Embedding allowed, Capture not allowed"),

		B01111 (ValueFactory.createValue(0x7800),
				"01111... - No TTC, with linked font(s), Private resource, Embedding allowed, Capture allowed"),

		B10000 (ValueFactory.createValue(0x8000),
				"10000... - Is TTC, no linked font, Public resource, Embedding not allowed, Capture not allowed"),

		B10001 (ValueFactory.createValue(0x8800),
				"10001... - Is TTC, no linked font, Public resource, Embedding not allowed, Capture allowed"),

		B10010 (ValueFactory.createValue(0x9000),
				"10010... - Is TTC, no linked font, Public resource, Embedding allowed, Capture not allowed"),

		B10011 (ValueFactory.createValue(0x9800),
				"10011... - Is TTC, no linked font, Public resource, Embedding allowed, Capture allowed"),

		B10100 (ValueFactory.createValue(0xA000),
				"10100... - Is TTC, no linked font, Private resource, Embedding not allowed, Capture not allowed"),

		B10101 (ValueFactory.createValue(0xA800),
				"10101... - Is TTC, no linked font, Private resource, Embedding not allowed, Capture allowed"),

		B10110 (ValueFactory.createValue(0xB000),
				"10110... - Is TTC, no linked font, Private resource, Embedding allowed, Capture not allowed"),

		B10111 (ValueFactory.createValue(0xB800),
				"10111... - Is TTC, no linked font, Private resource, Embedding allowed, Capture allowed"),

		B11000 (ValueFactory.createValue(0xC000),
				"11000... - Is TTC, with linked font(s), Public resource, Embedding not allowed, Capture not allowed"),

		B11001 (ValueFactory.createValue(0xC800),
				"11001... - Is TTC, with linked font(s), Public resource, Embedding not allowed, Capture allowed"),

		B11010 (ValueFactory.createValue(0xD000),
				"11010... - Is TTC, with linked font(s), Public resource, Embedding allowed, Capture not allowed"),

		B11011 (ValueFactory.createValue(0xD800),
				"11011... - Is TTC, with linked font(s), Public resource, Embedding allowed, Capture allowed"),

		B11100 (ValueFactory.createValue(0xE000),
				"11100... - Is TTC, with linked font(s), Private resource, Embedding not allowed, Capture not allowed"),

		B11101 (ValueFactory.createValue(0xE800),
				"11101... - Is TTC, with linked font(s), Private resource, Embedding not allowed, Capture allowed"),

		B11110 (ValueFactory.createValue(0xF000),
				"11110... - Is TTC, with linked font(s), Private resource, Embedding allowed, Capture not allowed"),

		B11111 (ValueFactory.createValue(0xF800),
				"11111... - Is TTC, with linked font(s), Private resource, Embedding allowed, Capture allowed");

		/**
		 * Both fields are set once by the constructor and are returned as they are by getValue,
		 * getDescription and printValue.
		 */
		private final L2RichValue<?> value;
		private final String description;

		private Values(L2RichValue<?> value, String description)
		{
			this.value = value;
			this.description = description;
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
		 * Unlike InstInfTpl.Values, this returns only the description with no hex prefix; the
		 * description already begins with the bit pattern, such as 00001... for 0x0800.
		 */
		public String printValue()
		{
			return description;
		}
	}

	public final static FontRGFlagsTpl INSTANCE = new FontRGFlagsTpl();

	public FontRGFlagsTpl()
	{
		super("RGFlgs","TTF && OTF Flags", FixedLengthTpl.LENGTH_2,BinaryInteger.UBIN);

		// Compares the variable named RAT_Table_Type with the expected value 2. The variable is
		// identified only by this string, so any renaming of it must be mirrored here.
		this.addCheck(new CheckExpressionMatch(0, new VariableExTpl("RAT_Table_Type"), ValueFactory.createValue(2)));
	}
	
	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	// METHODS

	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}

	/**
	 * Builds the fallback text by passing the value to ValueHelper.longToHexString with the
	 * argument 2, wrapping it in x' and ', and appending - (unknown). Any value whose low eleven
	 * bits are not all zero, such as 0x0801, matches none of the 32 constants.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}

}
