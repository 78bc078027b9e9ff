/*
 * Top-level template for the drawing-attributes defaults order. Its checks require the SDF id
 * field to be 0x21 and the SCD set field, checked at 2, to be 0x0000. A matching record holds the
 * order code followed by the nested fields record, with its length from InnerLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributesTpl extends RichRecordTpl
{
	public static final SCDDrawingAttributesTpl INSTANCE = new SCDDrawingAttributesTpl();
	
	public SCDDrawingAttributesTpl() 
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x21))));
		addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x0000))));
	}
	public void constitute() 
	{
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(SCDDrawingAttributesFieldsTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		// Unlike the nested templates, which create a plain RichRecord, this one creates a
		// RichRecordContext for the parsed record.
		return new RichRecordContext(parent, this);
	}
}
