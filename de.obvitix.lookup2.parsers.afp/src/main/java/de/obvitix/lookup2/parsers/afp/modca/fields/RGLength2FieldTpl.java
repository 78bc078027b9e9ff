/*
 * Describes a two-byte repeating group length field, read as BinaryInteger.UBIN, which RGLength2
 * wraps as a length template. It differs from RGLengthFieldTpl only in its name, "RGLength2Field",
 * and in its width of two bytes instead of one. instantiate makes a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RGLength2FieldTpl extends RichFieldTpl {
	public static final RGLength2FieldTpl INSTANCE = new RGLength2FieldTpl();
	
	public RGLength2FieldTpl() {
		super(
			"RGLength2Field",
			"Repeating Group Length Field",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
			(L2RichDataType) BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
