/*
 * Describes the hidden body of an OCA tile set color entry: color space, a placeholder, one color
 * size, another three-wide placeholder, then a single color value. TSC_OCATpl adds it after the
 * field code when its color-space check finds 0x40.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TSC_OCAFieldsTpl extends RichRecordTpl {

	/**
	 * Shared instance that TSC_OCATpl.constitute adds as its second child.
	 */
	public static final TSC_OCAFieldsTpl INSTANCE = new TSC_OCAFieldsTpl();

	public TSC_OCAFieldsTpl() {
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
		// One size plus PlaceholderTpl.FIXLEN_3 gives 1 + 3, the same four-slot total as the other
		// color bodies.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Each call builds a new record bound to this template and the given parent.
		return new RichRecord(parentElement, this);
	}

}
