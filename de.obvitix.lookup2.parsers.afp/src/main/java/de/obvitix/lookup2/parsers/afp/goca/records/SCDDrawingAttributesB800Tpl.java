/*
 * Drawing-attributes defaults variant for SCDMask 0xB800, the widest of these mask values: a color
 * value, GSMXMODE, GSBMXMODE and OVPSTGS, with its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributesB800Tpl extends RichRecordTpl
{
	public static final SCDDrawingAttributesB800Tpl INSTANCE = new SCDDrawingAttributesB800Tpl();
	
	public SCDDrawingAttributesB800Tpl() 
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0xB800 = 0x8000 + 0x2000 + 0x1000 + 0x0800 combines every bit used by the other drawing
		// variants, so this template lists all four of their elements.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xB800)));
	}
	public void constitute() 
	{
		// Elements run from the highest mask bit (0x8000, color) to the lowest (0x0800, OVPSTGS).
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(GSMXMODETpl.INSTANCE);
		addElementTemplate(GSBMXMODETpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
