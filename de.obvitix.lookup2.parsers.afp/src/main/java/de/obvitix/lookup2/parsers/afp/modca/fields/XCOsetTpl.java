/*
 * Declares the XCOset field template, which reads a LENGTH_2 fixed-length BinaryInteger.SBIN value
 * and is shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XCOsetTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final XCOsetTpl INSTANCE		= new XCOsetTpl();
	
	
	public XCOsetTpl() {
		// Unlike the neighbouring size templates, this one uses SBIN rather than UBIN, so the
		// origin value is decoded as signed.
		super( "XCOset", "X-axis image cell origin", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN );
	}
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		return new RichField( parentElement_p, this );
	}
}
