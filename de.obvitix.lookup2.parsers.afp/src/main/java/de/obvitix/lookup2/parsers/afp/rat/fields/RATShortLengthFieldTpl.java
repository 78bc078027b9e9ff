/*
 * One-byte variant of the unsigned binary RATLengthField template. It has the same id and null
 * second string as the two- and four-byte variants, so only FixedLengthTpl.LENGTH_1 sets it apart.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RATShortLengthFieldTpl extends RichFieldTpl {

	public static final RATShortLengthFieldTpl INSTANCE = new RATShortLengthFieldTpl();

	public RATShortLengthFieldTpl() {
		super("RATLengthField", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
