/*
 * Template for a one-byte unsigned binary field named IIBRGLen; instantiate wraps each occurrence
 * under a parent element in a plain RichField, and INSTANCE is the shared template object.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IIBRGLengthTpl extends RichFieldTpl {

	public static final IIBRGLengthTpl INSTANCE = new IIBRGLengthTpl();
	
	public IIBRGLengthTpl() {
		// Null is passed where the other templates supply a long description.
		super("IIBRGLen", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
