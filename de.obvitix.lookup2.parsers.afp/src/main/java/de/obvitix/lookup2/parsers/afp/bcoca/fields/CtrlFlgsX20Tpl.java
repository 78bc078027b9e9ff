/*
 * Describes a one-byte unsigned control-flags field whose known settings are all eight
 * combinations of its three highest bits, each with a text naming ASCII translation,
 * escape-sequence handling and overflow behaviour. Unlike the other templates here, instantiate
 * creates a CtrlFlgsX20, which after reading records the translation choice as a context variable,
 * so these entries and that class's switch must stay in step. getValueSet gives the entries used
 * to match a read byte, and printUnknownEntity renders a byte that matches none.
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

public class CtrlFlgsX20Tpl extends RichFieldTpl
{
	/**
	 * By the descriptions, bit 7 selects translation, bit 6 escape handling and bit 5 the
	 * exception; the lower five bits are zero in every entry, for example B011 is 0b01100000,
	 * which is 0x60 or 96.
	 */
	public enum ControlFlagsValues implements L2RichValueEntity
	{
		B000( ValueFactory.createValue( 0b00000000L ), "000-... No translation to ASCII, process escape sequences, No exception" ),
		B001( ValueFactory.createValue( 0b00100000L ), "001-... No translation to ASCII, process escape sequences, Exception if too much data" ),
		B010( ValueFactory.createValue( 0b01000000L ), "010-... No translation to ASCII, ignore all escape sequences, No exception" ),
		B011( ValueFactory.createValue( 0b01100000L ), "011-... No translation to ASCII, ignore all escape sequences, Exception if too much data" ),
		B100( ValueFactory.createValue( 0b10000000L ), "100-... Translation to ASCII, process escape sequences, No exception" ),
		B101( ValueFactory.createValue( 0b10100000L ), "101-... Translation to ASCII, process escape sequences, Exception if too much data" ),
		B110( ValueFactory.createValue( 0b11000000L ), "110-... Translation to ASCII, ignore all escape sequences, No exception" ),
		B111( ValueFactory.createValue( 0b11100000L ), "111-... Translation to ASCII, ignore all escape sequences, Exception if too much data" );

		private final L2RichValue< ? > value;
		private final String description;

		ControlFlagsValues( final L2RichValue< ? > value, final String description )
		{
			this.value = value;
			this.description = description;
		}

		public L2RichValue< ? > getValue()
		{
			return value;
		}

		public String getDescription()
		{
			return description;
		}

		public String printValue()
		{
			return description;
		}
	}

	public static final CtrlFlgsX20Tpl INSTANCE = new CtrlFlgsX20Tpl();

	public CtrlFlgsX20Tpl()
	{
		super( "CtrlFlgs", "Control flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		// Returns the subclass so that afterRead sets ConvertEBCDICDataToASCII; a plain RichField
		// would leave that variable unset.
		return new CtrlFlgsX20( parentElement, this );
	}

	public L2RichValueEntity[] getValueSet()
	{
		return ControlFlagsValues.values();
	}

	public String printUnknownEntity( final L2RichValue< ? > value ) throws L2Exception
	{
		return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)";
	}
}
