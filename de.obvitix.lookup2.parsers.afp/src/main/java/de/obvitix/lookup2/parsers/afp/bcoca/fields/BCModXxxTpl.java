/*
 * Template for the same one-byte unsigned BCMod field as BCModX25Tpl, but with no check and no
 * value table. Every field it creates is a BCModXxx, which reports its byte as unknown and marks
 * the parent as an error.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BCModXxxTpl extends RichFieldTpl {

	public static final BCModXxxTpl INSTANCE = new BCModXxxTpl();

	public BCModXxxTpl() {
		super("BCMod", "Modifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new BCModXxx(parent, this);
	}

}
