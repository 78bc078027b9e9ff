/*
 * Defines a one-byte BinaryInteger.UBIN field with a shared INSTANCE and one plain RichField per
 * parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SubpgIDTpl extends RichFieldTpl {
	
	public static final SubpgIDTpl INSTANCE = new SubpgIDTpl();
	
	public SubpgIDTpl() {
		// The name string passed to the superclass is SuppgID, spelled differently from the class
		// name SubpgIDTpl.
		super("SuppgID", "Subpage ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
