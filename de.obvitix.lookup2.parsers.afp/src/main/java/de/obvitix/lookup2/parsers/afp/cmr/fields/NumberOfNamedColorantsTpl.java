/*
 * Describes the "Colorants" field, one unsigned byte labelled "Named Colorants". instantiate
 * creates a NumberOfNamedColorants, which also publishes the value read as a global count.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumberOfNamedColorantsTpl extends RichFieldTpl {

	public static final NumberOfNamedColorantsTpl INSTANCE = new NumberOfNamedColorantsTpl();
	
	public NumberOfNamedColorantsTpl() {
		super(
			  "Colorants"
			, "Named Colorants"
			, FixedLengthTpl.LENGTH_1
			, BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new NumberOfNamedColorants(parent, this);
	}
	
}
