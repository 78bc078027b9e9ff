/*
 * Defines the Text field, sized by RemainingLengthTpl.INSTANCE and decoded with
 * StringTextUserDataEncoding, unlike the fixed-length text fields here, which use
 * StringTextAutoEncoding.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class TextTpl extends RichFieldTpl {
	
	public static final TextTpl INSTANCE = new TextTpl();
	
	public TextTpl() {
		// Passes null as the description, the only one of these templates to do so.
		super("Text", null, RemainingLengthTpl.INSTANCE, StringTextUserDataEncoding.INSTANCE);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
