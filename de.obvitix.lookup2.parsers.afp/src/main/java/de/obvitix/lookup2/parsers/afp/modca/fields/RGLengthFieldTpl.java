/*
 * Describes a one-byte repeating group length field, read as BinaryInteger.UBIN, which RGLength
 * wraps as a length template. It shares its label with RGLength2FieldTpl and differs only in its
 * name, "RGLengthField", and its width of one byte. instantiate makes a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RGLengthFieldTpl extends RichFieldTpl {
	public static final RGLengthFieldTpl INSTANCE = new RGLengthFieldTpl();
	
	public RGLengthFieldTpl() {
		super(
			"RGLengthField",
			"Repeating Group Length Field",
			(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
			(L2RichDataType) BinaryInteger.UBIN
		);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
