/*
 * Template for "Space character section number", a single unsigned byte; each parsed field is a
 * plain RichField tied to its parent element, with no value set or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class VSCharSNTpl extends RichFieldTpl {

	public static final VSCharSNTpl INSTANCE = new VSCharSNTpl();

	public VSCharSNTpl() {
		super("VSCharSN", "Space character section number",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

}
