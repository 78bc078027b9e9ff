/*
 * Describes the hidden body of a CIELAB tile set color entry as an ordered list of child
 * templates: color space, a placeholder, three color sizes, a second placeholder, then luminance
 * and two chroma values. TSC_CIELABTpl adds this body right after the field code, and its check
 * reads the same ColorSpaceTpl.INSTANCE that is listed first here.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromATpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabChromBTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCIELabLumTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TSC_CIELABFieldsTpl extends RichRecordTpl {

	/**
	 * Shared instance that TSC_CIELABTpl.constitute adds as its second child.
	 */
	public static final TSC_CIELABFieldsTpl INSTANCE = new TSC_CIELABFieldsTpl();

	public TSC_CIELABFieldsTpl() {
		super("Tile Set Color",
				null,
				Icons.IOCA_SDF.getImage(),
				Constants.IOCA_SDF_LENGTH);
		// The body is hidden, and its length comes from Constants.IOCA_SDF_LENGTH, not from the
		// InnerLengthTpl of the outer record.
		setVisible(false);

	}

	public void constitute() {
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		// Three sizes plus this one placeholder make four slots, the count that every sibling body
		// in this package keeps between the two placeholder groups.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
		// Both chroma values pass false, while the luminance value above uses the one-argument
		// form.
		addElementTemplate(ColorValueCIELabChromATpl.INSTANCE, false);
		addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// Each call builds a new record bound to this template and the given parent.
		return new RichRecord(parentElement, this);
	}

}
