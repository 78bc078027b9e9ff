/*
 * Defines the pattern data offset as a four-byte unsigned binary integer, read into a plain
 * RichField with no value table and no read hook, and exposes one shared instance.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**Template for FNG pattern data offset*/
public class PatDOsetTpl extends RichFieldTpl {

	public static final PatDOsetTpl INSTANCE = new PatDOsetTpl();

	public PatDOsetTpl() {
		super("PatDOset", "FNG Pattern data offset", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
