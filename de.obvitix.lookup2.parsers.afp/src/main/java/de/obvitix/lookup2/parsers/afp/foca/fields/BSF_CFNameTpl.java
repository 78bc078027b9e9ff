/*
 * Field template for the coded font name. It is a fixed eight-byte field whose text is decoded by
 * StringTextBeginEncoding, and it produces plain fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field template for a CFName.
 *
 */
public class BSF_CFNameTpl extends RichFieldTpl {
	
	/**
	 * Shared instance that record templates reference.
	 */
	public final static BSF_CFNameTpl INSTANCE = new BSF_CFNameTpl();
	
	public BSF_CFNameTpl() {
		super("CFName", "Coded Font Name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);		 //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {		
		// Creates a generic field with no read hooks.
		return new RichField(parentElement, this);
	}

}
