/*
 * Defines SUPName, a text field of length FixedLengthTpl.LENGTH_8 decoded with
 * StringTextAutoEncoding, with a shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextAutoEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SUPNameTpl extends RichFieldTpl {
	
	public static final SUPNameTpl INSTANCE = new SUPNameTpl();
	
	public SUPNameTpl() {
		super("SUPName", "Text Suppression Name", FixedLengthTpl.LENGTH_8, StringTextAutoEncoding.INSTANCE);
	}
	
	/**
	 * Builds a new plain RichField per call, bound to the given parent element and this template.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
