/*
 * Defines a one-byte unsigned extent unit base field instantiated as a plain RichField. Its
 * getValueSet reuses the entries of OffsetUnitBaseTpl.OffsetUnitBaseValues, so any change to that
 * value set also changes how this field is matched and shown. A byte without an entry is printed
 * in hex followed by "(unknown)".
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class IExtentUnitBaseTpl extends RichFieldTpl
{
	public static final IExtentUnitBaseTpl INSTANCE = new IExtentUnitBaseTpl();

	public IExtentUnitBaseTpl()
	{
		super( "ExtUBase", "Extent unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new RichField( parentElement, this );
	}

	public L2RichValueEntity[] getValueSet()
	{
		return OffsetUnitBaseTpl.OffsetUnitBaseValues.values();
	}

	public String printUnknownEntity( final L2RichValue< ? > value ) throws L2Exception
	{
		return ValueHelper.longToHexString( value.asLong(), 1, null, "x'", "'" ) + " - (unknown)";
	}
}
