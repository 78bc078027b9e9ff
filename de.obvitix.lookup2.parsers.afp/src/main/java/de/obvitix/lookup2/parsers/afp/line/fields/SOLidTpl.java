/*
 * Defines SOLid, a one-byte BinaryInteger.UBIN field, as a shared template.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SOLidTpl extends RichFieldTpl {
	
	public static final SOLidTpl INSTANCE = new SOLidTpl();
	
	public SOLidTpl() {
		super("SOLid", "Shift-Out Font Local ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	/**
	 * Returns a GenericNotSpecified00Field rather than the plain RichField used by the other
	 * templates in this document, passing the same parent element and template.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new GenericNotSpecified00Field(parentElement, this);
	}
}
