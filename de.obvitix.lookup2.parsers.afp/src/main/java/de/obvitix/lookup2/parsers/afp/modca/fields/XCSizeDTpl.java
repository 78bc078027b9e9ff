/*
 * Declares the XCSizeDTpl field template under the id XSize, which reads a LENGTH_2 fixed-length
 * BinaryInteger.UBIN value and is shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XCSizeDTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final XCSizeDTpl INSTANCE		= new XCSizeDTpl();
	
	
	public XCSizeDTpl() {
		super( "XSize", "X-axis image cell default extent", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		// This returns a plain RichField, not XCSize, so 0xFFFF prints here as an ordinary number.
		return new RichField( parentElement_p, this );
	}
}
