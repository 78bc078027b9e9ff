/*
 * Template for "Underscore position", a two-byte signed binary integer (SBIN), so negative
 * positions can be read; each parsed instance is a plain RichField built from the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class UscorePosTpl extends RichFieldTpl {

	public static final UscorePosTpl INSTANCE = new UscorePosTpl();

	public UscorePosTpl() {
		super("UscorePos", "Underscore position",
				FixedLengthTpl.LENGTH_2,
				BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
