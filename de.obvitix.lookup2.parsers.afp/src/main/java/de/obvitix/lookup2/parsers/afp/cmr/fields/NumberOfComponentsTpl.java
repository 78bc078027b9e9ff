/*
 * Describes the "Components" field, a single unsigned byte holding values from 0 to 255, labelled
 * "Number of Components". instantiate returns a plain RichField, so reading the value triggers no
 * further action.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumberOfComponentsTpl extends RichFieldTpl {

	public static final NumberOfComponentsTpl INSTANCE = new NumberOfComponentsTpl();
	
	public NumberOfComponentsTpl() {
		super(
			  "Components"
			, "Number of Components"
			, FixedLengthTpl.LENGTH_1
			, BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
