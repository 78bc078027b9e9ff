/*
 * Defines the two-byte SBIN field named Q, which instantiate builds as a plain RichField. INSTANCE
 * is a shared template.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>
 * <b>Q</b>
 * </p>
 */
public class GSAPQTpl extends RichFieldTpl
{
	public static final GSAPQTpl INSTANCE = new GSAPQTpl();
	
	public GSAPQTpl()
	{
		// Same length and type as P, R and S; only the id differs, and no description is given.
		super("Q", null, FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
