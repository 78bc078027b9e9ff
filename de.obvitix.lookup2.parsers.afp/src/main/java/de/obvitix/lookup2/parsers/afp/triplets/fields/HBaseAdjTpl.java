/*
 * Describes the X-axis baseline offset adjustment field with the LENGTH_2 fixed length and the
 * SBIN integer type, not the UBIN used by most templates here, and creates plain RichField objects
 * for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HBaseAdjTpl extends RichFieldTpl {
	public static final HBaseAdjTpl INSTANCE = new HBaseAdjTpl();
	
	public HBaseAdjTpl(){
		super("HBaseAdj", "X-axis baseline offset adjustment value", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
