/*
 * Declares a one-byte unsigned resource section number covering 0 to 255; unlike the enum-backed
 * fields beside it, it defines no value set, and instantiate creates a new RichField for each
 * parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ResSNumTpl extends RichFieldTpl {

	public static final ResSNumTpl INSTANCE = new ResSNumTpl();

	public ResSNumTpl() {
		super("ResSNum", "Resource section number", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
