/*
 * Describes a two-byte maximum baseline extent field read as an unsigned binary integer.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Max baseline extend
 */
public class MaxBExtTpl extends RichFieldTpl {
	
	//instance
	public static final MaxBExtTpl INSTANCE = new MaxBExtTpl();
	
	/**
	 * Uses UBIN, so the value is read unsigned, while the baseline offset field uses SBIN.
	 */
	public MaxBExtTpl() {
		 super("MaxBExt", "maximum baseline extend", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * Returns a fresh RichField bound to this template for each parent.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
}
