/*
 * Describes a single-byte field decoded as an unsigned binary integer, with the strings InstVrs
 * and Installer Version. Each parsed occurrence is wrapped in a plain RichField bound to this
 * shared template.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class InstVrsTpl extends RichFieldTpl {

	public static final InstVrsTpl INSTANCE = new InstVrsTpl();

	public InstVrsTpl() {
		super("InstVrs", "Installer Version", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
