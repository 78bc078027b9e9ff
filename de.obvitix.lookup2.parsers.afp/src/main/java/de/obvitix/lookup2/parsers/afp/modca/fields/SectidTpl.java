/*
 * Declares the Sectid field template, which reads a LENGTH_1 fixed-length BinaryInteger.UBIN value
 * and is shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SectidTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final SectidTpl INSTANCE		= new SectidTpl();
	
	
	public SectidTpl() {
		super( "Sectid", "Coded font section ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		// Each call builds a new plain RichField tied to the given parent, so every occurrence
		// gets its own field object while sharing this template.
		return new RichField( parentElement_p, this );
	}
}
