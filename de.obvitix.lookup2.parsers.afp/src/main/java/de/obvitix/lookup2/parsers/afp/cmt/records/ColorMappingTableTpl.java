/*
 * Template for a color mapping table record, chosen when the table-type field holds 1 and sized by
 * CMTLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmt.containers.CMTRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.TBLidTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.TBLtpeTpl;
import de.obvitix.lookup2.parsers.afp.cmt.lengths.CMTLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ColorMappingTableTpl extends RichRecordTpl
{
	public static final ColorMappingTableTpl INSTANCE = new ColorMappingTableTpl();
	
	public ColorMappingTableTpl()
	{
		super("Color Mapping Table", null, Icons.CMT_SDF.getImage(), CMTLengthTpl.INSTANCE );
		
		// Ties this template to table type 1, the X01 entry of TBLtpeTpl.Values;
		// ResetColorMappingTpl uses 0x81 on the same field.
		addCheck(new CheckFieldMatch(4, TBLtpeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(1))));
	}
	
	/**
	 * Children come in this order: Table ID, a two-byte placeholder added through
	 * addLazyElementTemplate, then the repeating group container.
	 */
	public void constitute()
	{
		addElementTemplate(TBLidTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(CMTRGContainerTpl.INSTANCE);	
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// Produces a ColorMappingTable, which labels the record with its Table ID.
		return new ColorMappingTable(parent, this);
	}
}
