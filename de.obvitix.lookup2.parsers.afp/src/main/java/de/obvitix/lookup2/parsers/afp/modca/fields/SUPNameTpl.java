/*
 * Declares the SUPName field template, which reads a field of the LENGTH_8 fixed length decoded
 * with StringTextBeginEncoding and is shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SUPNameTpl extends RichFieldTpl {

	/** static instance of this field template */
	public static final SUPNameTpl INSTANCE		= new SUPNameTpl();
	
	
	public SUPNameTpl() {
		super( "SUPName", "Text Suppression Name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE );
	}
	
	@Override
	public RichField instantiate( L2ParentElement parentElement_p ) {
		// A plain RichField is created, so its value is printed by the default RichField logic for
		// this encoding.
		return new RichField( parentElement_p, this );
	}
}
