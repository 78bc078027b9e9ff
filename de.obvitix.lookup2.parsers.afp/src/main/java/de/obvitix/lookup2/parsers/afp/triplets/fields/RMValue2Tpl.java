/*
 * Defines a two-byte unsigned BinaryInteger field named Qualifier and described as CRC checksum.
 * instantiate binds a plain RichField to it, and no value set is defined.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RMValue2Tpl extends RichFieldTpl {

	public static final RMValue2Tpl INSTANCE = new RMValue2Tpl();

	public RMValue2Tpl() {
		super("Qualifier", "CRC checksum", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
}
