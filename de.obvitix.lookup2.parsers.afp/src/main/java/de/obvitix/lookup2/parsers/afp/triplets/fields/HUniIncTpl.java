/*
 * Describes the X-axis uniform increment field with the LENGTH_2 fixed length and the SBIN type
 * rather than UBIN. It creates plain RichField objects, with no value set and no special handling
 * of zero.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HUniIncTpl extends RichFieldTpl {
	public static final HUniIncTpl INSTANCE = new HUniIncTpl();
	
	public HUniIncTpl(){
		super("HUniInc", "X-axis uniform increment character value", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
