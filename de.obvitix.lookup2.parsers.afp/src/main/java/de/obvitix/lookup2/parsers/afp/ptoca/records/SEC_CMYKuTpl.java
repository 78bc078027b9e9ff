/*
 * Describes one kind of Set Extended Text Color control sequence and turns a matching sequence
 * into a parsed record. The constructor registers two field checks: the type field must hold 0x80
 * and the color-space field must hold 0x04. constitute lists the element templates, and
 * instantiate wraps the parsed data in a SEC_CMYK record. SEC_HLGHTuTpl and SEC_OCAuTpl check the
 * same type value, so the color-space value is what tells these unchained templates apart.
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

/**
 * Specifies the unchained CMYK font color.
 */
public class SEC_CMYKuTpl extends RichRecordTpl
	implements IUnchainedCS
{
	/**
	 * Shared instance for callers that need this template. The constructor stays public, so
	 * further instances can still be created.
	 */
	public static final SEC_CMYKuTpl INSTANCE = new SEC_CMYKuTpl();
	
	public SEC_CMYKuTpl()
	{
		super("SEC", "Set Extended Text Color (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);
		// SEC_HLGHTuTpl and SEC_OCAuTpl check the same type value 0x80, while the chained
		// templates check 0x81.
		addCheck(new CheckFieldMatch(SEC_CMYKuTpl.ID.CS_TYPE, CSTypeTpl.INSTANCE, ValueFactory.createValue(0x80)));
		addCheck(new CheckFieldMatch(SEC_CMYKuTpl.ID.CS_SPACE, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x04)));
	}

	/**
	 * Templates are added in the order their fields follow one another: type, one placeholder
	 * byte, color space, four placeholder bytes, four size fields, then the cyan, magenta, yellow
	 * and black values.
	 */
	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		addElementTemplate(ColorSize4Tpl.INSTANCE);
		addElementTemplate(ColorValueCMYKCyanTpl.INSTANCE);
		addElementTemplate(ColorValueCMYKMagentaTpl.INSTANCE);
		addElementTemplate(ColorValueCMYKYellowTpl.INSTANCE);
		addElementTemplate(ColorValueCMYKBlackTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// The record class is SEC_CMYK, not one of the label classes shared by the highlight, OCA
		// and RGB templates.
		return new SEC_CMYK(parent, this);
	}
	
	/**
	 * Counted from one, CS_TYPE 1 and CS_SPACE 3 are the positions of CSTypeTpl and ColorSpaceTpl
	 * in constitute. These are the field ids given to the two checks.
	 */
	private static interface ID
	{
		public static final int CS_TYPE  = 1;
		public static final int CS_SPACE = 3;
	}
}
