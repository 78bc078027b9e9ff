/*
 * Template for the second colour-size field, ColSize2, read as one unsigned byte; its ColorSize
 * instances store the value in the context keyed by this class's name.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorSize2Tpl extends RichFieldTpl {
	
	public static final ColorSize2Tpl INSTANCE = new ColorSize2Tpl();
	
	public ColorSize2Tpl() {
		super("ColSize2","No. of bits in color component 2",(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// A ColorSize instance, not a plain RichField, so the value is published under the
		// ColorSize2Tpl key and kept apart from the other components.
		return new ColorSize(parentElement, this);
	}
}
