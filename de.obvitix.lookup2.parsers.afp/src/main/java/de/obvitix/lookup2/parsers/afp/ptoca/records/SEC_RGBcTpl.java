/*
 * Describes the chained RGB form of Set Extended Text Color and creates a SEC_RGB record for a
 * matching sequence. The checks require the type field to hold 0x81 and the color-space field to
 * hold 0x01. constitute lists three size fields, one placeholder byte, the red, green and blue
 * values, and an optional trailing byte. SEC_RGB finds those three values by their template
 * classes, so they must stay in this list.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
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
 * Specifies the chained RGB font color.
 */
public class SEC_RGBcTpl extends RichRecordTpl
	implements IChainedCS
{
	public static final SEC_RGBcTpl INSTANCE = new SEC_RGBcTpl();
	
	public SEC_RGBcTpl()
	{
		super("SEC", "Set Extended Text Color (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);
		// The chained highlight and OCA templates check the same type value 0x81.
		addCheck(new CheckFieldMatch(SEC_RGBcTpl.ID.CS_TYPE, CSTypeTpl.INSTANCE, ValueFactory.createValue(0x81)));
		// None of the other templates here checks 0x01 for the color space.
		addCheck(new CheckFieldMatch(SEC_RGBcTpl.ID.CS_SPACE, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x01)));
	}

	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		// The three size fields come in the same order as in the highlight templates.
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		// This placeholder byte separates the size fields from the red value, as in the highlight
		// templates.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// SEC_RGB casts each of these three fields to ColorValueRGB when it builds its label.
		addElementTemplate(ColorValueRGBRedTpl.INSTANCE);
		addElementTemplate(ColorValueRGBGreenTpl.INSTANCE);
		addElementTemplate(ColorValueRGBBlueTpl.INSTANCE);
		
		
		
		/* Optional trailing byte, not present in every record. */
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// SEC_RGB extends CSRecord, while the highlight and OCA records extend CSRecordContext.
		return new SEC_RGB(parent, this);
	}
	
	/**
	 * Counted from one, CS_TYPE 1 and CS_SPACE 3 are the positions of CSTypeTpl and ColorSpaceTpl
	 * in constitute, and they are the ids the two checks use.
	 */
	private static interface ID
	{
		public static final int CS_TYPE  = 1;
		public static final int CS_SPACE = 3;
	}
}
