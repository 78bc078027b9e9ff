/*
 * Template for the one-byte unsigned blue intensity field; callers use the shared INSTANCE, and
 * each parsed occurrence becomes an Intensity.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IntensityBlueTpl extends RichFieldTpl {
	public final static IntensityBlueTpl INSTANCE = new IntensityBlueTpl();
	
	public IntensityBlueTpl() {
		super("Blue", "Blue intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		// An Intensity rather than a plain RichField, so the byte is displayed as a percentage of
		// 255.
		return new Intensity(parentElement, this);
	}
}
