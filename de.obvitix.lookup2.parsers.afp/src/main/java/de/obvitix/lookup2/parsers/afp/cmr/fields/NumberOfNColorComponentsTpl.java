/*
 * Describes the "Amount" field, one unsigned byte labelled "nColor Components". instantiate
 * creates a NumberOfNColorComponents, so the byte read is also published as a global count after
 * it is read.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumberOfNColorComponentsTpl extends RichFieldTpl {

	public static final NumberOfNColorComponentsTpl INSTANCE = new NumberOfNColorComponentsTpl();
	
	public NumberOfNColorComponentsTpl() {
		super(
			  "Amount"
			, "nColor Components"
			, FixedLengthTpl.LENGTH_1
			, BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new NumberOfNColorComponents(parent, this);
	}
	
}
