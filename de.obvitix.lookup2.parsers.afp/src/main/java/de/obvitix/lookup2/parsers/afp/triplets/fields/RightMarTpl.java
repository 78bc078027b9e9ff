/*
 * Defines the field template for a right margin value: the constructor hands the superclass the
 * id, the label, the LENGTH_2 length template and the UBIN datatype, and instantiate wraps each
 * occurrence in a plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RightMarTpl extends RichFieldTpl {

	public static final RightMarTpl INSTANCE = new RightMarTpl();

	public RightMarTpl() {
		super("RightMar", "Right margin", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
