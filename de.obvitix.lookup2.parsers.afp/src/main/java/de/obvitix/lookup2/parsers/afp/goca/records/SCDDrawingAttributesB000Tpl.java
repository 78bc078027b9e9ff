/*
 * Drawing-attributes defaults variant tied to an SCDMask value of 0xB000, holding a color value,
 * the GSMXMODE field and the GSBMXMODE field, with its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributesB000Tpl extends RichRecordTpl
{
	public static final SCDDrawingAttributesB000Tpl INSTANCE = new SCDDrawingAttributesB000Tpl();
	
	public SCDDrawingAttributesB000Tpl() 
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0xB000 is 0x8000 + 0x2000 + 0x1000, so both mode fields are present together with the
		// color value.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xB000)));
	}
	public void constitute() 
	{
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		// GSMXMODE (bit 0x2000) comes before GSBMXMODE (bit 0x1000), matching the high-to-low bit
		// order the other variants use for their elements.
		addElementTemplate(GSMXMODETpl.INSTANCE);
		addElementTemplate(GSBMXMODETpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
