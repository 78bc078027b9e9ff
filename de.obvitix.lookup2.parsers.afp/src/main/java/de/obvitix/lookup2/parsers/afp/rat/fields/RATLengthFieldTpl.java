/*
 * Describes a two-byte unsigned binary length field with id RATLengthField and a null second
 * string. RATShortLengthFieldTpl and RATLongLengthFieldTpl use the same id at one and four bytes,
 * so the id alone cannot tell the three apart.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RATLengthFieldTpl extends RichFieldTpl {

	public static final RATLengthFieldTpl INSTANCE = new RATLengthFieldTpl();

	public RATLengthFieldTpl() {
		super("RATLengthField", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
