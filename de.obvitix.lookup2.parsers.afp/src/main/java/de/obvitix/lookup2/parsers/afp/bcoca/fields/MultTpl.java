/*
 * Template for a one-byte unsigned binary multiplier field named Mult, shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MultTpl extends RichFieldTpl {
	
	public static final MultTpl INSTANCE = new MultTpl();
	
	public MultTpl() {
		super("Mult", "Hight multiplier",  FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Creates a GenericIntegerDefaultFFField, as ModWdthTpl does for its own one-byte field.
		return new GenericIntegerDefaultFFField(parent, this);
	}
	
}
