/*
 * Describes the hidden body of a HLGHT tile set color entry: color space, a placeholder, two color
 * sizes, a two-wide placeholder, then the highlight number and coverage values. TSC_HLGHTTpl adds
 * this body after the field code once its check has found color space 0x06.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TSC_HLGHTFieldsTpl extends RichRecordTpl {

	/**
	 * Shared instance that TSC_HLGHTTpl.constitute adds as its second child.
	 */
	public static final TSC_HLGHTFieldsTpl INSTANCE = new TSC_HLGHTFieldsTpl();

	public TSC_HLGHTFieldsTpl() {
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
		// Two sizes plus PlaceholderTpl.FIXLEN_2 keep the four-slot pattern: 2 + 2 here, against 3
		// + 1 for RGB and 1 + 3 for OCA.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
		// Coverage passes false, like the trailing CIELAB chroma values, while the number uses the
		// one-argument form.
		addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Each call builds a new record bound to this template and the given parent.
		return new RichRecord(parentElement, this);
	}

}
