/*
 * Template for the CSType field, an unsigned binary value with the LENGTH_1 fixed length;
 * instantiate returns a CSType rather than a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CSTypeTpl extends RichFieldTpl {
	public static final CSTypeTpl INSTANCE = new CSTypeTpl();
	
	public CSTypeTpl() {
		super("CSType", "Control Sequence Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
		// Set invisible like the introducer, so the type byte is parsed but not displayed.
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// Own field type, so that the value is printed in hex representation
		return new CSType(parentElement, this);
	}

}
