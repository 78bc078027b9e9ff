/*
 * Describes a one-byte unsigned control-flags field whose known settings are the four combinations
 * of its two highest bits, each paired with a display text. The template holds the field's name,
 * label, length and data type. instantiate makes a plain RichField bound to it, getValueSet offers
 * the enum entries for matching a read byte, and printUnknownEntity supplies the text for a byte
 * that matches none of them.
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

public class CtrlFlgsX11x06Tpl extends RichFieldTpl
{
	/**
	 * Every entry keeps the lower six bits zero, so the entries differ only in bits 7 and 6; for
	 * example B10 holds 0b10000000, which is 0x80 or 128.
	 */
	public enum ControlFlagsValues implements L2RichValueEntity
	{
		B00( ValueFactory.createValue( 0b00000000L ), "00-... Do NOT suppress USPS service banner, Do NOT suppress identification bars" ),
		B01( ValueFactory.createValue( 0b01000000L ), "01-... Do NOT suppress USPS service banner, Suppress identification bars" ),
		B10( ValueFactory.createValue( 0b10000000L ), "10-... Suppress USPS service banner, Do NOT suppress identification bars" ),
		B11( ValueFactory.createValue( 0b11000000L ), "11-... Suppress USPS service banner, Suppress identification bars" );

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

		/**
		 * Returns only the description, without the hex byte that ErrCorrTpl's entries put in
		 * front of theirs.
		 */
		public String printValue()
		{
			return description;
		}
	}

	/**
	 * Shared template built when the class loads; the constructor stays public, so separate
	 * instances can also be made.
	 */
	public static final CtrlFlgsX11x06Tpl INSTANCE = new CtrlFlgsX11x06Tpl();

	public CtrlFlgsX11x06Tpl()
	{
		super( "CtrlFlgs", "Control flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new RichField( parentElement, this );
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
