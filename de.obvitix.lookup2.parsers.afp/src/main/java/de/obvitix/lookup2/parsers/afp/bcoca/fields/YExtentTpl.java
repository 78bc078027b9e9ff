/*
 * Template for the two-byte length of the BC presentation space, read with the BinaryInteger.UBIN
 * type. Like its width counterpart, it creates GenericIntegerDefaultFFField objects instead of
 * plain RichFields.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YExtentTpl extends RichFieldTpl {
	public final static YExtentTpl INSTANCE = new YExtentTpl();

	public YExtentTpl() {
		// The short name "YExtent" is also used by YIExtentTpl, so only the description tells the
		// two apart.
		super("YExtent", "Length of BC presentation space (L-Units)", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new GenericIntegerDefaultFFField(parent, this);
	}
}
