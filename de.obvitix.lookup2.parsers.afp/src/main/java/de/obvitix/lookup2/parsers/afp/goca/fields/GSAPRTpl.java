/*
 * Defines the two-byte SBIN field named R, which instantiate turns into plain RichField nodes.
 * INSTANCE is a shared template.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>
 * <b>R</b>
 * </p>
 */
public class GSAPRTpl extends RichFieldTpl
{
	public static final GSAPRTpl INSTANCE = new GSAPRTpl();
	
	public GSAPRTpl()
	{
		// Passes null for the description, so the field carries only its id R next to LENGTH_2 and
		// SBIN.
		super("R", null, FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
