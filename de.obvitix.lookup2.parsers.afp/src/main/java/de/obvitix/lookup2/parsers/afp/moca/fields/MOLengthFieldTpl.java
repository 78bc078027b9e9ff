/*
 * Same shape as the header length template but over FixedLengthTpl.LENGTH_4; it yields a plain
 * RichField holding a BinaryInteger.UBIN value and publishes nothing to the context.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MOLengthFieldTpl extends RichFieldTpl {

	public static final MOLengthFieldTpl INSTANCE = new MOLengthFieldTpl();

	public MOLengthFieldTpl() {
		super("MOLengthField", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
