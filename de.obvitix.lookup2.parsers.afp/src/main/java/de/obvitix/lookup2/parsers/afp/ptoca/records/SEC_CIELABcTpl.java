/*
 * Template for the chained Set Extended Text Color sequence carrying CIELab values. It is selected
 * by two checks: the type field must be 129 and the color space field must be 8. constitute
 * registers the type, a FIXLEN_1 placeholder, the color space, a FIXLEN_4 placeholder, three
 * color-size fields and another FIXLEN_1. It then registers the luminance and two chroma values
 * and a trailing FIXLEN_1, and instantiate wraps the result in SEC_CIELAB.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSLengthTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.CSTypeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SEC_CIELABcTpl extends RichRecordTpl implements IChainedCS {

	public static final SEC_CIELABcTpl INSTANCE = new SEC_CIELABcTpl();

	public SEC_CIELABcTpl() {
		super("SEC", "Set Extended Text Color (chained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(129))));
		// SEC_CMYKcTpl shares the name "SEC" and type 129. Only this color space check (8 here, 4
		// there) keeps CIELab sequences out of the CMYK template and the other way round.
		addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(8))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		// Three size fields here, where the CMYK layout has four.
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
		addElementTemplate(ColorValueCIELabChromATpl.INSTANCE);
		addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new SEC_CIELAB(parent, this);
	}

}
