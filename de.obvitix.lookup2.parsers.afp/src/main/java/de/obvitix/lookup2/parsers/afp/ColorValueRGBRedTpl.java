/*
 * Describes a one-byte field named Red that holds an unsigned binary integer (BinaryInteger.UBIN).
 * The class keeps one shared INSTANCE, and instantiate builds a ColorValueRGB under the given
 * parent.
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
public class ColorValueRGBRedTpl extends RichFieldTpl {

	/**
	 * Shared instance
	 */
	public static final ColorValueRGBRedTpl INSTANCE = new ColorValueRGBRedTpl();

	public ColorValueRGBRedTpl() {
		super("Red", "RGB Red intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// The third argument is the class name of ColorSize1Tpl as a string. The green and blue
		// templates pass ColorSize2Tpl and ColorSize3Tpl here instead.
		return new ColorValueRGB(parent, this, ColorSize1Tpl.class.getName());
	}

}
