/*
 * Describes a one-byte field named Green that holds an unsigned binary integer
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
public class ColorValueRGBGreenTpl extends RichFieldTpl {

	/**
	 * Shared instance
	 */
	public static final ColorValueRGBGreenTpl INSTANCE = new ColorValueRGBGreenTpl();

	public ColorValueRGBGreenTpl() {
		super("Green", "RGB Green intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// The third argument is the class name of ColorSize2Tpl as a string. The red and blue
		// templates pass ColorSize1Tpl and ColorSize3Tpl here instead.
		return new ColorValueRGB(parent, this, ColorSize2Tpl.class.getName());
	}

}
