/*
 * Describes the "NrComp" field, one unsigned byte (0 to 255) described as Number Of Process Color
 * Space Components. instantiate returns a NumberOfPCSpaceComponents, which reads it exactly like a
 * plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumberOfPCSpaceComponentsTpl extends RichFieldTpl {

	public static final NumberOfPCSpaceComponentsTpl INSTANCE = new NumberOfPCSpaceComponentsTpl();
	
	public NumberOfPCSpaceComponentsTpl() {
		super(
			  "NrComp"
			, "Number Of Process Color Space Components"
			, FixedLengthTpl.LENGTH_1
			, BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new NumberOfPCSpaceComponents(parent, this);
	}
	
}
