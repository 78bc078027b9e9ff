/*
 * Hidden body of the CIELAB form of the Extended Bilevel Image Color record, added in a fixed
 * sequence: FULLs placeholder, color space, a lazy FIXLEN_4 placeholder, three color sizes, a lazy
 * intensity placeholder, then luminance and the two chroma values. SEBIC_CIELABTpl adds this body
 * after its field code and checks the color space element registered here.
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

public class SEBIC_CIELABFieldsTpl extends RichRecordTpl
{
	public static final SEBIC_CIELABFieldsTpl INSTANCE = new SEBIC_CIELABFieldsTpl();

	public SEBIC_CIELABFieldsTpl()
	{
		// The length comes from IOCA_SDF_LENGTH here, while the Include Tile and nColor Names
		// bodies use IOCA_SDF_EXT_LENGTH.
		super ("Extended Bilevel Image Color", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		this.setVisible(false);
	}

	public void constitute()
	{
		this.addElementTemplate(PlaceholderTpl.FIXLEN_1); //FULLs

		// SEBIC_CIELABTpl checks this color space element for the value 8; the CMYK and highlight
		// bodies register it in the same second position.
		this.addElementTemplate(ColorSpaceTpl.INSTANCE);

		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_4); //IRRELEVANT

		this.addElementTemplate(ColorSize1Tpl.INSTANCE);
		this.addElementTemplate(ColorSize2Tpl.INSTANCE);
		this.addElementTemplate(ColorSize3Tpl.INSTANCE);

		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1); //INTENSITY

		this.addElementTemplate(ColorValueCIELabLumTpl.INSTANCE);
		// Both chroma values pass false, unlike the luminance value above them.
		this.addElementTemplate(ColorValueCIELabChromATpl.INSTANCE, false);
		this.addElementTemplate(ColorValueCIELabChromBTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}

}
