/*
 * Defines the two-byte SBIN field XPOS, described as X-axis Char Angle, and creates plain
 * RichField nodes from it. INSTANCE is a shared template.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>
 * <b>XPOS</b>
 * </p>
 */
public class GSCAXPOSTpl extends RichFieldTpl
{
	public static final GSCAXPOSTpl INSTANCE = new GSCAXPOSTpl();
	
	public GSCAXPOSTpl()
	{
		// Unlike the P, Q, R and S templates, this one passes a display description along with
		// LENGTH_2 and SBIN.
		super("XPOS", "X-axis Char Angle", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
