/*
 * Describes the "MaxVal" unsigned binary integer field. Unlike the one-byte count fields, its
 * length comes from RemainingLengthTpl rather than a fixed size. instantiate creates a plain
 * RichField for it.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MaxImageValueTpl extends RichFieldTpl {

	public static final MaxImageValueTpl INSTANCE = new MaxImageValueTpl();
	
	public MaxImageValueTpl() {
		super(
			  "MaxVal"
			, "Maximum Image Value/Component"
			, RemainingLengthTpl.INSTANCE
			, BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
