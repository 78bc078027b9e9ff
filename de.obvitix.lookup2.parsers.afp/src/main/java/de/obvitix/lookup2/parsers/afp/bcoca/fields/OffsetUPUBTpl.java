/*
 * Template for a two-byte unsigned binary field named UPUB that gives offset units per unit base;
 * instantiate yields a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OffsetUPUBTpl extends RichFieldTpl {
	
	public static final OffsetUPUBTpl INSTANCE = new OffsetUPUBTpl();
	
	public OffsetUPUBTpl() {
		// Two unsigned bytes give a range of 0 to 65535.
		super("UPUB", "Offset units per unit base",  FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
}
