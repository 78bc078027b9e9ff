/*
 * Field template for the horizontal offset of a tile origin, using the LENGTH_4 fixed length and
 * the UBIN type. This is a wider length than the LENGTH_1 and LENGTH_2 fields beside it.
 * Instantiate wraps the shared template in a new RichField for each parent.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * The Class XOFFSETTpl.
 */
public class XOFFSETTpl extends RichFieldTpl {
	
	/** The Constant INSTANCE. */
	public static final XOFFSETTpl INSTANCE = new XOFFSETTpl();

	/**
	 * Instantiates a new xOFFSET tpl.
	 */
	public XOFFSETTpl() {
		super("XOFFSET", "Horizontal offset of tile origin", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
