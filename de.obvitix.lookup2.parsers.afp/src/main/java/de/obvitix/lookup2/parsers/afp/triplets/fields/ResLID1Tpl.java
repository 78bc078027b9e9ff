/*
 * Declares a one-byte unsigned resource local identifier field; it carries the short name ResLID
 * just as ResLID4Tpl does and differs from it only in length, and instantiate wraps each parent in
 * a new RichField.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ResLID1Tpl extends RichFieldTpl {

	public static final ResLID1Tpl INSTANCE = new ResLID1Tpl();

	public ResLID1Tpl() {
		super("ResLID", "Resource Local Identifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
