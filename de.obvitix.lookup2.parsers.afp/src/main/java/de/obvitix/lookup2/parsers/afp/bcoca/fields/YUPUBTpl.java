/*
 * Template for the two-byte Y-axis units-per-unit-base field, read with the BinaryInteger.UBIN
 * type. Its instances are plain RichFields that show the decoded number through the inherited
 * formatter.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YUPUBTpl extends RichFieldTpl {
	public final static YUPUBTpl INSTANCE = new YUPUBTpl();
	
	public YUPUBTpl() {
		super("YUPUB", "Y-axis units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
}
