/*
 * Template for one variant of the drawing-attributes defaults data, chosen when the variable
 * SCDMask equals 0x9800. A matching record holds a color value, the GSBMXMODE field and the
 * OVPSTGS field, and takes its length from RemainingLengthTpl. The sibling templates follow the
 * same pattern with other mask values.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes9800Tpl extends RichRecordTpl
{
	public static final SCDDrawingAttributes9800Tpl INSTANCE = new SCDDrawingAttributes9800Tpl();
	
	public SCDDrawingAttributes9800Tpl() 
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x9800 is 0x8000 + 0x1000 + 0x0800. Comparing the variants, 0x8000 goes with the color
		// value, 0x1000 with GSBMXMODE and 0x0800 with OVPSTGS.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9800)));
	}
	public void constitute() 
	{
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(GSBMXMODETpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
