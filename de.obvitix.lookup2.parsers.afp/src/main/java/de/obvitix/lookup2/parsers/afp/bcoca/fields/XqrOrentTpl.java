/*
 * Template for the two-byte X-axis rotation field, read with the BinaryInteger.UBIN type. It
 * creates XqrOrent fields, which show X'FFFF' as a reference to the object's OEG and show other
 * values as degrees and minutes.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XqrOrentTpl extends RichFieldTpl {
	public final static XqrOrentTpl INSTANCE = new XqrOrentTpl();
	
	public XqrOrentTpl() {
		super("XqrOrent", "Image area's X-axis rotation", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		// For example, X'2D00' gives (0x2D00 & 0xFF80) >>> 7 = 90 degrees and 0 minutes, so it
		// prints as 90° 0'.
		return new XqrOrent(parent, this);
	}
}
