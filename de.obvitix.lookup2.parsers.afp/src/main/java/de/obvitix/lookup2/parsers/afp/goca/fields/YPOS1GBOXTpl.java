/*
 * Template for the Y coordinate of a box's opposite corner: a two-byte SBIN field instantiated as
 * a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YPOS1GBOXTpl extends RichFieldTpl {

	public static final YPOS1GBOXTpl INSTANCE = new YPOS1GBOXTpl();

	public YPOS1GBOXTpl() {
		// It is named YPOS1, unlike the YPOS0 start-position template and the plain YPOS template,
		// although all three read the same two-byte SBIN layout.
		super("YPOS1", "Y-axis coordinate of the opposite corner", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
