/*
 * Describes the chained highlight form of Set Extended Text Color and turns a matching sequence
 * into a SEC_HLGHT record. The checks require the type field to hold 0x81 and the color-space
 * field to hold 0x06. constitute gives three size fields, one placeholder byte and the highlight
 * number, then adds coverage and shading with a false flag. The layout is the same as in
 * SEC_HLGHTuTpl apart from the checked type value, and both templates create the same record
 * class.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize3Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightCoverageTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightNumberTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueHighlightShadingTpl;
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
 * Specifies the chained highlight color.
 */
public class SEC_HLGHTcTpl extends RichRecordTpl
	implements IChainedCS
{
	public static final SEC_HLGHTcTpl INSTANCE = new SEC_HLGHTcTpl();
	
	public SEC_HLGHTcTpl()
	{
		super("SEC", "Set Extended Text Color (chained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);
		// SEC_OCAcTpl and SEC_RGBcTpl check the same chained type value 0x81.
		addCheck(new CheckFieldMatch(SEC_HLGHTcTpl.ID.CS_TYPE, CSTypeTpl.INSTANCE, ValueFactory.createValue(0x81)));
		addCheck(new CheckFieldMatch(SEC_HLGHTcTpl.ID.CS_SPACE, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x06)));
	}

	public void constitute()
	{
		addLazyElementTemplate(CSTypeTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorSpaceTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
		addElementTemplate(ColorSize1Tpl.INSTANCE);
		addElementTemplate(ColorSize2Tpl.INSTANCE);
		addElementTemplate(ColorSize3Tpl.INSTANCE);
		// This single placeholder byte separates the size fields from the highlight number. With
		// it, the number sits after the same run of leading fields as the red value in
		// SEC_RGBcTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
		// The OCA and RGB templates use the same false flag for their optional trailing bytes.
		// SEC_HLGHT.getLabel keeps a coverage of 100 when no coverage field is found.
		addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
		addElementTemplate(ColorValueHighlightShadingTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// Chained and unchained highlight sequences share this record, so any change to how its
		// label is built affects both.
		return new SEC_HLGHT(parent, this);
	}
	
	/**
	 * Counted from one, the ids 1 and 3 are the positions of CSTypeTpl and ColorSpaceTpl in
	 * constitute. They are the field ids given to the two checks above.
	 */
	private static interface ID
	{
		public static final int CS_TYPE  = 1;
		public static final int CS_SPACE = 3;
	}
}
