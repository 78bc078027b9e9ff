/*
 * Template for a four-byte unsigned Unicode scalar value; it creates USV fields, which add their
 * position to the title and print the value in hex.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class USVTpl extends RichFieldTpl {

	public static final USVTpl INSTANCE = new USVTpl();

	public USVTpl() {
		super("USV", "Unicode scalar value",
				FixedLengthTpl.LENGTH_4,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new USV(parentElement, this);
	}

}
