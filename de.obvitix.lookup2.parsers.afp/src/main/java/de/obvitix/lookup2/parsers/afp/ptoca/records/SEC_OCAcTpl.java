/*
 * Describes the chained OCA form of Set Extended Text Color and creates a SEC_OCA record for a
 * matching sequence. The checks require the type field to hold 0x81 and the color-space field to
 * hold 0x40. constitute lists a single size field, three placeholder bytes and the OCA value, then
 * two optional trailing bytes. The layout is the same as in SEC_OCAuTpl apart from the checked
 * type value.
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
 * Specifies the chained OCA font color
 */
public class SEC_OCAcTpl extends RichRecordTpl
	implements IChainedCS
{
	public static final SEC_OCAcTpl INSTANCE = new SEC_OCAcTpl();
	
	public SEC_OCAcTpl()
	{
		super("SEC", "Set Extended Text Color (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);
		// The chained RGB and highlight templates check the same type value 0x81.
		addCheck(new CheckFieldMatch(SEC_OCAcTpl.ID.CS_TYPE, CSTypeTpl.INSTANCE, ValueFactory.createValue(0x81)));
		addCheck(new CheckFieldMatch(SEC_OCAcTpl.ID.CS_SPACE, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x40)));
	}

	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		// Only one size field comes before the value here, while the RGB and highlight templates
		// have three.
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		// Three placeholder bytes lie between the size field and the OCA value that SEC_OCA looks
		// up by template class.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_3);
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		
		
		
		/* Optional trailing bytes, not present in every record. */
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// SEC_OCA finds its value through ColorValueOcaTpl, so that template must stay in the list
		// above.
		return new SEC_OCA(parent, this);
	}
	
	private static interface ID
	{
		public static final int CS_TYPE  = 1;
		public static final int CS_SPACE = 3;
	}
}
