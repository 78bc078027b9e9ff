/*
 * Describes a one-byte field named Blue that holds an unsigned binary integer
 * (BinaryInteger.UBIN). The class keeps one shared INSTANCE, and instantiate builds a
 * ColorValueRGB under the given parent.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * @category Template
 */
public class ColorValueRGBBlueTpl extends RichFieldTpl {

	/**
	 * Shared instance
	 */
	public static final ColorValueRGBBlueTpl INSTANCE = new ColorValueRGBBlueTpl();

	public ColorValueRGBBlueTpl() {
		super("Blue", "RGB Blue intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// The third argument is the class name of ColorSize3Tpl as a string. The red and green
		// templates pass ColorSize1Tpl and ColorSize2Tpl here instead.
		return new ColorValueRGB(parent, this, ColorSize3Tpl.class.getName());
	}

}
