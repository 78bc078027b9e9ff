/*
 * Declares the four-byte unsigned form of the resource local identifier under the same ResLID name
 * as ResLID1Tpl, so a value here can reach 0xFFFFFFFF where the one-byte form stops at 0xFF.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ResLID4Tpl extends RichFieldTpl {

	public static final ResLID4Tpl INSTANCE = new ResLID4Tpl();

	public ResLID4Tpl() {
		super("ResLID", "Resource Local Identifier", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
