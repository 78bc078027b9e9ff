/*
 * Template for the CIELAB A chrominance field, ChromA: one byte read as a signed binary integer,
 * with ColorValueCIELab instances that print the value with at least one fraction digit.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueCIELabChromATpl extends RichFieldTpl {
	
	public static final ColorValueCIELabChromATpl INSTANCE = new ColorValueCIELabChromATpl();
	
	public ColorValueCIELabChromATpl() {
		// SBIN instead of UBIN because a chrominance value can be negative, so the byte's high bit
		// gives a negative number rather than a value above 127.
		super("ChromA","CIELAB Chrominance A",(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,(L2RichDataType) BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new ColorValueCIELab(parentElement, this);
	}

}
