/*
 * Template for the CSLengthField field, an unsigned binary value with the LENGTH_1 fixed length.
 * CSLengthTpl wraps this INSTANCE in a LengthFieldLengthTpl, so the value read here governs the
 * size of the CSLength field.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CSLengthFieldTpl extends RichFieldTpl {
	public static final CSLengthFieldTpl INSTANCE = new CSLengthFieldTpl();
	
	public CSLengthFieldTpl() {
		super("CSLengthField", "Control Sequence Length Field", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
