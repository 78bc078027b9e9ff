/*
 * Template for a two-byte unsigned binary length field named MCBLen; MCBDataTpl.LENGTH refers to
 * its INSTANCE to size the control block data field.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MCBLenTpl extends RichFieldTpl {
	
	public static final MCBLenTpl INSTANCE = new MCBLenTpl();
	
	public MCBLenTpl() {
		super("MCBLen", "Macro control block length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Each occurrence is a plain RichField, not a subclass.
		return new RichField(parent, this);
	}
	
}
