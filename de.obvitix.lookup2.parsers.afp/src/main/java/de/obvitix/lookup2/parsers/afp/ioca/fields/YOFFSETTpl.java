/*
 * Field template for the vertical offset of a tile origin, with the same LENGTH_4 fixed length and
 * UBIN type as XOFFSETTpl. Instantiate wraps the shared template in a new RichField for each
 * parent it is given.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class YOFFSETTpl.
 */
public class YOFFSETTpl extends RichFieldTpl {
	
	/** The Constant INSTANCE. */
	public static final YOFFSETTpl INSTANCE = new YOFFSETTpl();

	/**
	 * Instantiates a new yOFFSET tpl.
	 */
	public YOFFSETTpl() {
		super("YOFFSET", "Vertical offset of tile origin", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
