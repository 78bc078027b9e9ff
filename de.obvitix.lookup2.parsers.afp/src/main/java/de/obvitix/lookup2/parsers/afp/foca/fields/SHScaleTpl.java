/*
 * Defines the horizontal scale factor as a two-byte unsigned binary integer, labelled in units of
 * 1/1440 inch, read into a plain RichField with no value table or read hook.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**Template for horizontal scale factor*/
public class SHScaleTpl extends RichFieldTpl {

	public static final SHScaleTpl INSTANCE = new SHScaleTpl();

	public SHScaleTpl() {
		super("SHScale", "Horizontal scale factor (in 1/1440\")", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
