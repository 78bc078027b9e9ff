/*
 * Template for a one-byte unsigned binary module width field, shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ModWdthTpl extends RichFieldTpl {
	
	public static final ModWdthTpl INSTANCE = new ModWdthTpl();
	
	public ModWdthTpl() {
		super("ModWdth", "Module width",  FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Occurrences become GenericIntegerDefaultFFField objects, the same subclass that
		// ImageLIDTpl and MultTpl use.
		return new GenericIntegerDefaultFFField(parent, this);
	}
	
}
