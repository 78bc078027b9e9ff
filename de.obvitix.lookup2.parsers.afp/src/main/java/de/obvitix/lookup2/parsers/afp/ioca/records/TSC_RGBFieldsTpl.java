/*
 * Describes the hidden body of an RGB tile set color entry: color space, a placeholder, three
 * color sizes, a one-wide placeholder, then the red, green and blue values. The layout matches the
 * CIELAB body slot for slot; the only difference is that every value here uses the one-argument
 * addElementTemplate. TSC_RGBTpl adds it after the field code once color space 0x01 has matched.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TSC_RGBFieldsTpl extends RichRecordTpl {

	/**
	 * Shared instance that TSC_RGBTpl.constitute adds as its second child.
	 */
	public static final TSC_RGBFieldsTpl INSTANCE = new TSC_RGBFieldsTpl();

	public TSC_RGBFieldsTpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				Constants.IOCA_SDF_LENGTH);

		// The body is hidden and sized by Constants.IOCA_SDF_LENGTH.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		// Three sizes plus this placeholder fill the four slots that CMYK fills with four sizes.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
		addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
		addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Each call builds a new record bound to this template and the given parent.
		return new RichRecord(parentElement, this);
	}

}
