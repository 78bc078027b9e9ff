/*
 * Defines a two-byte field named P, typed BinaryInteger.SBIN and without a description, and builds
 * plain RichField nodes from it. INSTANCE is one shared ready-made template.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>
 * <b>P</b>
 * </p>
 */
public class GSAPPTpl extends RichFieldTpl
{
	public static final GSAPPTpl INSTANCE = new GSAPPTpl();
	
	public GSAPPTpl()
	{
		// The null description leaves only the id P to label the field, as in the Q, R and S
		// templates.
		super("P", null, FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
