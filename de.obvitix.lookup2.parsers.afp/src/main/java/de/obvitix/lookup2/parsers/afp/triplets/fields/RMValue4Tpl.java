/*
 * Defines a four-byte unsigned BinaryInteger field named Qualifier and described as Enginiering
 * Change (EC) information. instantiate binds a plain RichField to it, and no value set is given.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RMValue4Tpl extends RichFieldTpl {

	public static final RMValue4Tpl INSTANCE = new RMValue4Tpl();

	public RMValue4Tpl() {
		super("Qualifier", "Enginiering Change (EC) information", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
