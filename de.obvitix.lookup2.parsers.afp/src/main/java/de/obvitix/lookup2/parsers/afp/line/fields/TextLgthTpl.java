/*
 * Defines TextLgth, a two-byte BinaryInteger.UBIN field labelled as the length of the FDX text
 * that follows. It has a shared INSTANCE and creates one plain RichField per parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TextLgthTpl extends RichFieldTpl {
	
	public static final TextLgthTpl INSTANCE = new TextLgthTpl();
	
	public TextLgthTpl() {
		super("TextLgth", "Following FDX text length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
