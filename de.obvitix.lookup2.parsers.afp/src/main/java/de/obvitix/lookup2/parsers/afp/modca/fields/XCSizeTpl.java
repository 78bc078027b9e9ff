/*
 * Declares the XCSize field template, which reads a LENGTH_2 fixed-length BinaryInteger.UBIN value
 * and is shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XCSizeTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final XCSizeTpl INSTANCE		= new XCSizeTpl();
	
	
	public XCSizeTpl() {
		super( "XCSize", "X-axis image cell extent", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		// Returning the XCSize subclass instead of a plain RichField is what gives this field its
		// special printout for 0xFFFF.
		return new XCSize( parentElement_p, this );
	}
}
