/*
 * Defines the SymCount template, described as symbol characters, read as a fixed LENGTH_1 unsigned
 * binary (UBIN) number with no value table and instantiated as a plain RichField per parent.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SymCountTpl extends RichFieldTpl {

	public static final SymCountTpl INSTANCE = new SymCountTpl();
	
	public SymCountTpl() {
		super("SymCount", "Symbol characters", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
}
