package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextNOPEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Takes every byte left in the enclosing element, so it has to be the last field of any layout
 * that uses it.
 */
public class UndfDataTpl extends RichFieldTpl {
	
	/** static instance of this field template */
	public static final UndfDataTpl INSTANCE	= new UndfDataTpl();
	
	
	/**
	 * Decoded with the NOP text encoding; an empty remainder gives a field with no bytes.
	 */
	public UndfDataTpl() {
		super( "UndfData", "Undefined Data", RemainingLengthTpl.INSTANCE, StringTextNOPEncoding.INSTANCE );
	}

    // =========================================================
    // M e t h o d s   (o v e r r i d i n g   f r o m   R i c h F i e l d T p l)
	// =========================================================
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		return new RichField( parentElement_p, this );
	}
}
