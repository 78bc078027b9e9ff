/*
 * Drawing-attributes defaults variant selected by an SCDMask value of 0xA000, holding a color
 * value followed by the GSMXMODE field; its length comes from RemainingLengthTpl, as in the other
 * mask variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributesA000Tpl extends RichRecordTpl
{
	public static final SCDDrawingAttributesA000Tpl INSTANCE = new SCDDrawingAttributesA000Tpl();
	
	public SCDDrawingAttributesA000Tpl() 
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		// Kept invisible, as in each mask variant of this set.
		setVisible(false);
		// 0xA000 splits into 0x8000 (color value) and 0x2000 (GSMXMODE), which is why GSMXMODE,
		// not GSBMXMODE, follows the color here.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xA000)));
	}
	public void constitute() 
	{
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(GSMXMODETpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
