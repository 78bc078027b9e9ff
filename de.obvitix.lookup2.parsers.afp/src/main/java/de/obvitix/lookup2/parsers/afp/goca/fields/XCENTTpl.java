/*
 * Defines the field template labelled "XCENT" that reads two bytes as a BinaryInteger.SBIN value.
 * Callers use the shared INSTANCE, and instantiate wraps each occurrence in a plain RichField
 * bound to its parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XCENTTpl extends RichFieldTpl {

	public static final XCENTTpl INSTANCE = new XCENTTpl();

	public XCENTTpl() {
		super("XCENT", "X-axis coordinate of the arc center", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

}
