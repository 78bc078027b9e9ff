/*
 * Defines the two-byte SBIN field named S, which instantiate turns into plain RichField nodes.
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
 * <b>S</b>
 * </p>
 */
public class GSAPSTpl extends RichFieldTpl
{
	public static final GSAPSTpl INSTANCE = new GSAPSTpl();
	
	public GSAPSTpl()
	{
		// As with P, Q and R, no description is passed, so the id S is the field's only label.
		super("S", null, FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
