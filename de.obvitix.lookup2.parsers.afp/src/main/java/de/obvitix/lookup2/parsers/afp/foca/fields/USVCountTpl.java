/*
 * Template for the one-byte unsigned count of Unicode scalar values; it creates a USVCount rather
 * than a plain RichField, so reading this field also publishes the COUNT context variable.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class USVCountTpl extends RichFieldTpl {

	public static final USVCountTpl INSTANCE = new USVCountTpl();

	public USVCountTpl() {
		super("USVCount", "Unicode scalar values",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new USVCount(parentElement, this);
	}

}
