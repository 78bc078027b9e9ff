package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Two-byte unsigned fill extent whose reserved 0xFFFF value is shown by XFilSize.
 */
public class XFilSizeTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final XFilSizeTpl INSTANCE	= new XFilSizeTpl();
	
	
	public XFilSizeTpl() {
		super( "XFilSize", "X-axis fill rectangle extent", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

    // =========================================================
    // M e t h o d s   (o v e r r i d i n g   f r o m   R i c h F i e l d T p l)
	// =========================================================
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		// Creates XFilSize rather than a plain RichField so the 0xFFFF value is printed as a
		// reference to XCSize.
		return new XFilSize( parentElement_p, this );
	}
}
