/*
 * Template for the field whose value MONameTpl uses, through LengthFieldLengthTpl, as the length
 * of the name; it is read as BinaryInteger.UBIN over FixedLengthTpl.LENGTH_2 into a plain
 * RichField.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MONameLengthFieldTpl extends RichFieldTpl {

	public static final MONameLengthFieldTpl INSTANCE = new MONameLengthFieldTpl();

	public MONameLengthFieldTpl() {
		super("MONameLengthField", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
