/*
 * Hidden body for the CMYK form of the Extended Bilevel Image Color record, with the same opening
 * as the CIELAB body: FULLs placeholder, color space and a lazy FIXLEN_4 placeholder. It then adds
 * four color sizes and the cyan, magenta, yellow and black values, with no intensity placeholder
 * between them. SEBIC_CMYKTpl adds this body after its field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize4Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKBlackTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKCyanTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKMagentaTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueCMYKYellowTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SEBIC_CMYKFieldsTpl extends RichRecordTpl
{
	public static final SEBIC_CMYKFieldsTpl INSTANCE = new SEBIC_CMYKFieldsTpl();

	public SEBIC_CMYKFieldsTpl()
	{
		// Sized by IOCA_SDF_LENGTH and hidden, matching the other SEBIC bodies.
		super ("Extended Bilevel Image Color", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		this.setVisible(false);
	}

	public void constitute()
	{
		this.addElementTemplate(PlaceholderTpl.FIXLEN_1); //FULLs

		// SEBIC_CMYKTpl checks this color space element for the value 4; it stays second so the
		// layout lines up with the CIELAB and highlight bodies.
		this.addElementTemplate(ColorSpaceTpl.INSTANCE);

		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_4); //IRRELEVANT

		this.addElementTemplate(ColorSize1Tpl.INSTANCE);
		this.addElementTemplate(ColorSize2Tpl.INSTANCE);
		this.addElementTemplate(ColorSize3Tpl.INSTANCE);
		this.addElementTemplate(ColorSize4Tpl.INSTANCE);

		// All four color values use the plain call, unlike the CIELAB chroma values, which pass
		// false.
		this.addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
		this.addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
		this.addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
		this.addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}

}
