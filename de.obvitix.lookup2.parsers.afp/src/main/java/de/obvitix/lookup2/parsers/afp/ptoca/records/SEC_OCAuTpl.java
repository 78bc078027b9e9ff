/*
 * Describes the unchained OCA form of Set Extended Text Color and creates a SEC_OCA record for a
 * matching sequence. Its checks require the type field to hold 0x80 and the color-space field to
 * hold 0x40. The fields are the type, one placeholder byte, the color space, four placeholder
 * bytes, a single size field, three placeholder bytes and the OCA value, with two optional
 * trailing bytes after them.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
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
 * Specifies the unchained OCA font color.
 */
public class SEC_OCAuTpl extends RichRecordTpl 
	implements IUnchainedCS
{
	public static final SEC_OCAuTpl INSTANCE = new SEC_OCAuTpl();
	
	public SEC_OCAuTpl()
	{
		super("SEC", "Set Extended Text Color (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);
		// This type check alone separates the template from SEC_OCAcTpl, which requires 0x81 here.
		addCheck(new CheckFieldMatch(SEC_OCAuTpl.ID.CS_TYPE, CSTypeTpl.INSTANCE, ValueFactory.createValue(0x80)));
		// SEC_OCAcTpl checks the same color-space value 0x40.
		addCheck(new CheckFieldMatch(SEC_OCAuTpl.ID.CS_SPACE, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x40)));
	}

	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		// These three placeholder bytes put the OCA value in the same place as in SEC_OCAcTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		
		
		
		/* Optional trailing bytes, not present in every record. */
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// This is the record SEC_OCAcTpl creates too, so both forms share one label format.
		return new SEC_OCA(parent, this);
	}
	
	/**
	 * Counted from one, the ids 1 and 3 match the positions of CSTypeTpl and ColorSpaceTpl in
	 * constitute.
	 */
	private static interface ID
	{
		public static final int CS_TYPE  = 1;
		public static final int CS_SPACE = 3;
	}
}
