/*
 * Field template for the character set name, eight bytes long and decoded by
 * StringTextBeginEncoding. It produces plain fields.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Field template for a CSName.
 *
 */
public class BSF_CSNameTpl extends RichFieldTpl {
	
	/**
	 * Shared instance that record templates reference.
	 */
	public final static BSF_CSNameTpl INSTANCE = new BSF_CSNameTpl();
	
	public BSF_CSNameTpl() {
		super("CSName", "Character Set Name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);		 //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {		
		// Creates a generic field with no read hooks.
		return new RichField(parentElement, this);
	}

}
