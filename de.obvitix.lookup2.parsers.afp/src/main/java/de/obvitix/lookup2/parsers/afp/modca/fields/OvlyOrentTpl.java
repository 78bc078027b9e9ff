/*
 * Describes the "OvlyOrent" field, read through BinaryOrientation with FixedLengthTpl.LENGTH_2,
 * and draws its known values from the shared Orientations set. A value that set lacks prints
 * through printUnknownEntity as hex of width 2 followed by "(unknown)". PGOrientTpl has the same
 * setup under another name and description.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.Orientations;
import de.obvitix.lookup2.parsers.afp.datatypes.BinaryOrientation;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class OvlyOrentTpl extends RichFieldTpl
{
	public static final OvlyOrentTpl INSTANCE = new OvlyOrentTpl();
	
	public OvlyOrentTpl()
	{
		super("OvlyOrent", "Overlay's X-axis rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
	
	public L2RichValueEntity[] getValueSet()
	{
		return Orientations.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// The width 2 goes with LENGTH_2, unlike the width 1 used by the code fields sized by
		// LENGTH_1.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
	
}
