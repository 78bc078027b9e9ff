/*
 * Template for YoaOrent, a LENGTH_2 field decoded by BinaryOrientation rather than by a plain
 * integer type. Its values are matched against the Orientations set. A value outside that set is
 * printed as degrees and minutes.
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
import de.obvitix.lookup2.plugins.api.L2Exception;

public class YoaOrentTpl extends RichFieldTpl
{
	public static final YoaOrentTpl INSTANCE = new YoaOrentTpl();

	public YoaOrentTpl()
	{
		super("YoaOrent", "Object area's Y-axis rotation", FixedLengthTpl.LENGTH_2, BinaryOrientation.INSTANCE);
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

	/**
	 * The value is read as a double. The cast to int keeps the whole degrees, and the remaining
	 * fraction times 60, truncated, gives minutes. For example, 45.5 yields 45 and 30 and prints
	 * "45° 30'". A value of 90.0 yields 0 minutes and prints just "90°", because minutes are
	 * appended only when they are greater than zero.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		final double dval = value.asDouble();
		final int degrees = (int)dval;
		final int minutes = (int)((dval - degrees)*60);

		return degrees + "°" + ((minutes > 0) ? (" " + minutes + "'") : (""));
	}
}
