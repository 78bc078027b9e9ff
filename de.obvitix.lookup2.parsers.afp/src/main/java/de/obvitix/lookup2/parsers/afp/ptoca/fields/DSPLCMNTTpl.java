/*
 * Template for the DSPLCMNT field, an unsigned binary value with the LENGTH_2 fixed length and no
 * value set of its own. The shared INSTANCE is the template, and instantiate creates plain
 * RichField objects bound to it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DSPLCMNTTpl extends RichFieldTpl {
	public static final DSPLCMNTTpl INSTANCE = new DSPLCMNTTpl();
	
	public DSPLCMNTTpl() {
		super("DSPLCMNT", "Displacement", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
}
