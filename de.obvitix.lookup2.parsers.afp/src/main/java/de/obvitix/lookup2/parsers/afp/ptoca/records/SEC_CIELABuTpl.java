/*
 * Template for the unchained Set Extended Text Color sequence carrying CIELab values. It shares
 * its field layout and the SEC_CIELAB record class with SEC_CIELABcTpl. It differs in the expected
 * type (128 rather than 129), in the description and in implementing IUnchainedCS.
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

public class SEC_CIELABuTpl extends RichRecordTpl implements IUnchainedCS {

	public static final SEC_CIELABuTpl INSTANCE = new SEC_CIELABuTpl();

	public SEC_CIELABuTpl() {
		super("SEC", "Set Extended Text Color (unchained)", Icons.PTOCA_SDF.getImage(),
				(L2RichLengthTpl)CSLengthTpl.LENGTH);
		// Only this type check separates the template from the chained one, because both require
		// the same color space.
		addCheck(new CheckFieldMatch(1, CSTypeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(128))));
		// Color space 8 is required here. An SEC sequence with another color space value fails
		// this check and is left for other templates, such as SEC_CMYKcTpl, which expects 4 in the
		// chained form.
		addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(8))));
	}

	public void constitute() {
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
		addElementTemplate(ColorValueCIELabChromATpl.INSTANCE);
		addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE);
		// The final placeholder is the only registration given an extra false argument.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1, false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		return new SEC_CIELAB(parent, this);
	}

}
