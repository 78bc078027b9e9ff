/*
 * Hidden body for the highlight form of the Extended Bilevel Image Color record, sharing the
 * opening of the CIELAB and CMYK bodies: FULLs placeholder, color space and a lazy FIXLEN_4
 * placeholder. It then adds two color sizes, a lazy reserved FIXLEN_2 placeholder, the highlight
 * number and the coverage value.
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

public class SEBIC_HLGHTFieldsTpl extends RichRecordTpl
{
	public static final SEBIC_HLGHTFieldsTpl INSTANCE = new SEBIC_HLGHTFieldsTpl();

	public SEBIC_HLGHTFieldsTpl()
	{
		// Sized by IOCA_SDF_LENGTH and hidden, like the CIELAB and CMYK bodies.
		super ("Extended Bilevel Image Color", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		this.setVisible(false);
	}

	public void constitute()
	{
		this.addElementTemplate(PlaceholderTpl.FIXLEN_1); //FULLs

		// This is the same position used in the other SEBIC bodies, where the outer templates
		// check the color space to pick a layout.
		this.addElementTemplate(ColorSpaceTpl.INSTANCE);

		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_4); //IRRELEVANT

		this.addElementTemplate(ColorSize1Tpl.INSTANCE);
		this.addElementTemplate(ColorSize2Tpl.INSTANCE);

		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_2); //Reserved

		this.addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
		// Coverage passes false, like the CIELAB chroma values, while the highlight number uses
		// the plain call.
		this.addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}

}
