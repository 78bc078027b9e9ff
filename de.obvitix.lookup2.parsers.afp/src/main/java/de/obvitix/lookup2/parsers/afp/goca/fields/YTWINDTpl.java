/*
 * Describes a two-byte field labelled as the top edge Y-axis coordinate, decoded with
 * BinaryInteger.SBIN. Record templates register the shared INSTANCE, and instantiate wraps each
 * parsed occurrence in a plain RichField bound to its parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YTWINDTpl extends RichFieldTpl {
	
	public static final YTWINDTpl INSTANCE = new YTWINDTpl();

	public YTWINDTpl() {
		// FixedLengthTpl.LENGTH_2 fixes the width, so the next field in a record always starts two
		// bytes later.
		super("YTWIND", "Top edge Y-axis coordinate", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
