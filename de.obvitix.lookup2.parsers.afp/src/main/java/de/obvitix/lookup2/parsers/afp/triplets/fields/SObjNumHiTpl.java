/*
 * Template for the high-order bytes of the subordinate objects extent, using LENGTH_4 and UBIN; it
 * is exposed through the shared INSTANCE, and instantiate returns a new plain RichField for each
 * parent element passed in.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SObjNumHiTpl extends RichFieldTpl {

	public static final SObjNumHiTpl INSTANCE = new SObjNumHiTpl();

	public SObjNumHiTpl() {
		super("SObjNumHi", "Subordinate objects extent (high-order bytes)", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
