/*
 * Template for the subordinate objects extent with the LENGTH_4 length template and the UBIN
 * datatype; instantiate produces a plain RichField that binds the given parent element to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SObjNumTpl extends RichFieldTpl {

	public static final SObjNumTpl INSTANCE = new SObjNumTpl();

	public SObjNumTpl() {
		super("SObjNum", "Subordinate objects extent", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
