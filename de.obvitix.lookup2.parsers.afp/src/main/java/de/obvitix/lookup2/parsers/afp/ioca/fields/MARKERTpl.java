/*
 * Describes a one-byte unsigned marker code field and a table of thirteen known codes from 192 to
 * 207, each labelled with its coding process. getValueSet exposes the table, and
 * printUnknownEntity renders any byte outside it. Fields are plain RichField instances.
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

public class MARKERTpl
	extends RichFieldTpl
{
	/**
	 * The entries hold decimal bytes 192 to 207. The values 196, 200 and 204 in that range have no
	 * entry.
	 */
	public static enum Values
		implements L2RichValueEntity
	{
		XC0(ValueFactory.createValue(192), "Non-differential Huffman coding: Baseline DCT"),
		XC1(ValueFactory.createValue(193), "Non-differential Huffman coding: Extended Sequencial DCT"),
		XC2(ValueFactory.createValue(194), "Non-differential Huffman coding: Progressive DCT"),
		XC3(ValueFactory.createValue(195), "Non-differential Huffman coding: Lossless (sequential)"),
		XC5(ValueFactory.createValue(197), "Differential Huffman coding: Sequencial DCT"),
		XC6(ValueFactory.createValue(198), "Differential Huffman coding: Progressive DCT"),
		XC7(ValueFactory.createValue(199), "Differential Huffman coding: Lossless"),
		XC9(ValueFactory.createValue(201), "Non-differential arithmetic coding: Extended Sequencial DCT"),
		XCA(ValueFactory.createValue(202), "Non-differential arithmetic coding: Progressive DCT"),
		XCB(ValueFactory.createValue(203), "Non-differential arithmetic coding: Lossless (sequential)"),
		XCD(ValueFactory.createValue(205), "Differential arithmetic coding: Sequencial DCT"),
		XCE(ValueFactory.createValue(206), "Differential arithmetic coding: Progressive DCT"),
		XCF(ValueFactory.createValue(207), "Differential arithmetic coding: Lossless");

		private final L2RichValue<?> value;

		private final String description;

		private Values(final L2RichValue<?> value, final String description)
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
		 * Gives the hex form of the value with prefix x' and suffix ', then " - " and the
		 * description. For XC0, that is the hex form of 192 followed by " - Non-differential
		 * Huffman coding: Baseline DCT".
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(
				value.asLong(), 1, null, "x'", "'")
				+ " - " + description;
		}
	}

	public static final MARKERTpl INSTANCE = new MARKERTpl();

	public MARKERTpl()
	{
		super("MARKER",
			"Marker Code", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	/**
	 * Returns a new array of the thirteen entries in declaration order, from XC0 to XCF.
	 */
	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}

	/**
	 * Used for a byte with no entry, such as 196. It gives the same hex text followed by " -
	 * (unknown)", and an L2Exception from asLong reaches the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value)
		throws L2Exception
	{
		return ValueHelper.longToHexString(
			value.asLong(), 1, null, "x'", "'")
			+ " - (unknown)";
	}
}
