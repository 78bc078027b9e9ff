/*
 * Drawing-attributes defaults variant for an SCDMask value of 0xA800, holding a color value, the
 * GSMXMODE field and the OVPSTGS field in that order, with its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributesA800Tpl extends RichRecordTpl
{
	/**
	 * Shared instance that other templates can reference instead of building their own; the public
	 * constructor still allows separate instances.
	 */
	public static final SCDDrawingAttributesA800Tpl INSTANCE = new SCDDrawingAttributesA800Tpl();
	
	public SCDDrawingAttributesA800Tpl() 
	{
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0xA800 is 0xA000 plus 0x0800, so the elements are those of the 0xA000 variant with
		// OVPSTGS added at the end.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xA800)));
	}
	public void constitute() 
	{
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(GSMXMODETpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
