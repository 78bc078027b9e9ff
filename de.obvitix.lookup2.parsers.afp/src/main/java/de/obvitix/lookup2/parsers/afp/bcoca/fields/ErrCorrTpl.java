/*
 * Describes a one-byte unsigned field, registered as "SymMode" with the label "Symbol mode", whose
 * known values 0 to 3 name four error-correction levels with their percentages. instantiate
 * creates a plain RichField, getValueSet offers the enum entries for matching, and a byte without
 * an entry is printed by printUnknownEntity.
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

public class ErrCorrTpl extends RichFieldTpl
{
	public enum ErrorCorrectionValues implements L2RichValueEntity
	{
		X00( ValueFactory.createValue( 0x00 ), "Level L (7%)" ),
		X01( ValueFactory.createValue( 0x01 ), "Level M (15%)" ),
		X02( ValueFactory.createValue( 0x02 ), "Level Q (25%)" ),
		X03( ValueFactory.createValue( 0x03 ), "Level H (30%)" );

		private final L2RichValue< ? > value;
		private final String description;

		ErrorCorrectionValues( final L2RichValue< ? > value, final String description )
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
		 * Unlike the control-flag value sets, the text leads with the byte in hex, one byte wide
		 * inside x' and ' delimiters, then " - " and the level text, so the value 2 is followed by
		 * "Level Q (25%)".
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - " + description;
		}
	}

	public static final ErrCorrTpl INSTANCE = new ErrCorrTpl();

	public ErrCorrTpl()
	{
		super( "SymMode", "Symbol mode", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new RichField( parentElement, this );
	}

	public L2RichValueEntity[] getValueSet()
	{
		return ErrorCorrectionValues.values();
	}

	/**
	 * Uses the same hex form as printValue, with "(unknown)" in place of a level name.
	 */
	public String printUnknownEntity( final L2RichValue< ? > value ) throws L2Exception
	{
		return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)";
	}
}
