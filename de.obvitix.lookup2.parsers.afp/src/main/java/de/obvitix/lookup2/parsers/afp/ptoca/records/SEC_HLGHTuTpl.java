/*
 * Describes the unchained highlight form of Set Extended Text Color and hands a matching sequence
 * to a SEC_HLGHT record. Its two checks require the type field to hold 0x80 and the color-space
 * field to hold 0x06. Apart from that type value, it repeats the field list of SEC_HLGHTcTpl:
 * three size fields, a placeholder byte and the highlight number, followed by coverage and shading
 * added with a false flag.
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
 * Specifies the unchained highlight color.
 */
public class SEC_HLGHTuTpl extends RichRecordTpl
	implements IUnchainedCS
{
	/**
	 * Shared instance of this template. The public constructor still allows others.
	 */
	public static final SEC_HLGHTuTpl INSTANCE = new SEC_HLGHTuTpl();
	
	public SEC_HLGHTuTpl()
	{
		super("SEC", "Set Extended Text Color (unchained)", Icons.PTOCA_SDF.getImage(), (L2RichLengthTpl) CSLengthTpl.LENGTH);
		// This check separates the template from SEC_HLGHTcTpl, which requires 0x81 at the same
		// field and is otherwise identical.
		addCheck(new CheckFieldMatch(SEC_HLGHTuTpl.ID.CS_TYPE, CSTypeTpl.INSTANCE, ValueFactory.createValue(0x80)));
		// SEC_HLGHTcTpl checks the same color-space value 0x06.
		addCheck(new CheckFieldMatch(SEC_HLGHTuTpl.ID.CS_SPACE, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(0x06)));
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
		// One placeholder byte sits between the third size field and the highlight number, which
		// SEC_HLGHT reads for its label.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColorValueHighlightNumberTpl.INSTANCE);
		// Coverage and shading are added with the false flag that the OCA and RGB templates use
		// for optional trailing bytes. A missing coverage field leaves SEC_HLGHT's label at 100%.
		addElementTemplate(ColorValueHighlightCoverageTpl.INSTANCE, false);
		addElementTemplate(ColorValueHighlightShadingTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// This is the same record class SEC_HLGHTcTpl creates, so labels for the unchained and
		// chained forms look alike.
		return new SEC_HLGHT(parent, this);
	}
	
	/**
	 * Counted from one, CS_TYPE and CS_SPACE are the positions of CSTypeTpl and ColorSpaceTpl in
	 * constitute.
	 */
	private static interface ID
	{
		public static final int CS_TYPE  = 1;
		public static final int CS_SPACE = 3;
	}
}
