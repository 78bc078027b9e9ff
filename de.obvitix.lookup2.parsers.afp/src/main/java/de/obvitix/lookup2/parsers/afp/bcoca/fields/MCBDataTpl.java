/*
 * Template for a text field decoded as ISO-8859-1 whose byte count is read from an MCBLenTpl field
 * rather than fixed; instantiate yields a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class MCBDataTpl extends RichFieldTpl {
	
	/**
	 * LENGTH must stay above INSTANCE because static fields initialize in source order, so
	 * otherwise the constructor would read a null LENGTH.
	 */
	public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(MCBLenTpl.INSTANCE, false);
	public static final MCBDataTpl INSTANCE = new MCBDataTpl();
	
	public MCBDataTpl() {
		super("MCBData", "Control block data", LENGTH, StringText.ISO_8859_1);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
}
