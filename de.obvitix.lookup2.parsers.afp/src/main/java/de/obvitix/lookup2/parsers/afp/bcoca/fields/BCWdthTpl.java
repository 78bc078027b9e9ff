/*
 * Template for the two-byte unsigned desired symbol width field. Unlike the other bar code
 * templates here, it has no value table and creates a GenericIntegerNotSpecifiedField instead of a
 * dedicated field class.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BCWdthTpl extends RichFieldTpl {

	public static final BCWdthTpl INSTANCE = new BCWdthTpl();

	public BCWdthTpl() {
		super("BCWdth", "Desired symbol width", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new GenericIntegerNotSpecifiedField(parent, this);
	}

}
