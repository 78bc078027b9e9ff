/*
 * Template for the two-byte width of the BC presentation space, read with the BinaryInteger.UBIN
 * type. Its instances are GenericIntegerDefaultFFField objects rather than plain RichFields.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XExtentTpl extends RichFieldTpl {
	public final static XExtentTpl INSTANCE = new XExtentTpl();
	
	public XExtentTpl() {
		// The short name given here is "XExtend", which differs from the "XExtent" that
		// XIExtentTpl uses.
		super("XExtend", "Width of BC presentation space (L-Units)", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new GenericIntegerDefaultFFField(parent, this);
	}
}
