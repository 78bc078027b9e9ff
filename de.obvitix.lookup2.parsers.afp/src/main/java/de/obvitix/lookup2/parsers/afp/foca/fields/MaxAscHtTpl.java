/*
 * Describes a two-byte maximum ascender height field read as a signed binary integer.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Maximum ascender height
 */
public class MaxAscHtTpl extends RichFieldTpl {

	//instance
	public static final MaxAscHtTpl INSTANCE = new MaxAscHtTpl();
	
	/**
	 * Uses SBIN, so the value is read as signed across two fixed bytes.
	 */
	public MaxAscHtTpl() {
		 super("MaxAscHt", "Maximum ascender height", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	/**
	 * Creates a new RichField for each parent, sharing this template.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}

}
