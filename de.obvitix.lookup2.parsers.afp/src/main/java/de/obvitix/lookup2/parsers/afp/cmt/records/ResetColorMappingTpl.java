/*
 * Template for a reset color mapping table record, matched by table type 0x81 and laid out like
 * ColorMappingTableTpl except for the repeating group container.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.TBLidTpl;
import de.obvitix.lookup2.parsers.afp.cmt.fields.TBLtpeTpl;
import de.obvitix.lookup2.parsers.afp.cmt.lengths.CMTLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class ResetColorMappingTpl extends RichRecordTpl
{
	public static final ResetColorMappingTpl INSTANCE = new ResetColorMappingTpl();
	
	public ResetColorMappingTpl()
	{
		super("Reset Color Mapping Table", null, Icons.CMT_SDF.getImage(), CMTLengthTpl.INSTANCE );
		
		// 0x81 is 129, the X81 entry of TBLtpeTpl.Values.
		addCheck(new CheckFieldMatch(4, TBLtpeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x81))));
	}
	
	public void constitute()
	{
		// Only the Table ID and the two-byte placeholder are read for this record.
		addElementTemplate(TBLidTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		// no repeating groups after reset
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		// Reuses ColorMappingTable, so reset records get the same Table ID label and error
		// handling.
		return new ColorMappingTable(parent, this);
	}
}
