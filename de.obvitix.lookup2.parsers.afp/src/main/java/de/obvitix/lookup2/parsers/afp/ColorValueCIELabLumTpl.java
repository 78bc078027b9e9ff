/*
 * Template for the one-byte CIELAB luminance field, Lum, read through the BinaryCIELabLum data
 * type and printed by ColorValueCIELab with at least one fraction digit.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryCIELabLum;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueCIELabLumTpl extends RichFieldTpl {
	
	public static final ColorValueCIELabLumTpl INSTANCE = new ColorValueCIELabLumTpl();
	
	public ColorValueCIELabLumTpl() {
		// Unlike the two chrominance templates, the conversion of the byte is left entirely to
		// BinaryCIELabLum.INSTANCE rather than a plain binary integer.
		super("Lum","CIELAB Luminance",(L2RichLengthTpl) FixedLengthTpl.LENGTH_1,BinaryCIELabLum.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new ColorValueCIELab(parentElement, this);
	}

}
