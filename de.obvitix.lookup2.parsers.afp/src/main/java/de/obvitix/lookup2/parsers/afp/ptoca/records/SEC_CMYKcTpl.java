/*
 * Template for the chained Set Extended Text Color sequence carrying CMYK values. It is recognised
 * by type 129 together with color space 4 and turned into an SEC_CMYK record. Its layout is the
 * type, a FIXLEN_1 placeholder, the color space and a FIXLEN_4 placeholder. Four color-size fields
 * follow, then the cyan, magenta, yellow and black values.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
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

public class SEC_CMYKcTpl extends RichRecordTpl implements IChainedCS {

	public static final SEC_CMYKcTpl INSTANCE = new SEC_CMYKcTpl();

	public SEC_CMYKcTpl() {
		super("SEC", "Set Extended Text Color (chained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(129))));
		// The CIELab templates also use "SEC" and type 129. This color space value (4, against
		// their 8) is the only check that tells them apart.
		addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(4))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		// The CIELab layout has three size fields followed by a placeholder. Here a fourth size
		// field comes directly before the color values, and no placeholder follows black.
		addElementTemplate(ColorSize4Tpl.INSTANCE);
		addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
		addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
		addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
		addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new SEC_CMYK(parent, this);
	}

}
