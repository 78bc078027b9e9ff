/*
 * Four-byte variant of the unsigned binary RATLengthField template. It shares its id with the one-
 * and two-byte variants, so only the length template distinguishes them, and each occurrence
 * becomes a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RATLongLengthFieldTpl extends RichFieldTpl {

	public static final RATLongLengthFieldTpl INSTANCE = new RATLongLengthFieldTpl();

	public RATLongLengthFieldTpl() {
		super("RATLengthField", null, FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
