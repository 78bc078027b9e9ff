/*
 * Template for the CIELAB form of the Extended Bilevel Image Color record: a FieldCodeTpl element
 * followed by the body from SEBIC_CIELABFieldsTpl, sized by InnerLengthTpl. Two checks decide
 * whether it applies.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.FieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SEBIC_CIELABTpl extends RichRecordTpl
{
	public static final SEBIC_CIELABTpl INSTANCE = new SEBIC_CIELABTpl();
	
	public SEBIC_CIELABTpl()
	{
		super("Extended Bilevel Image Color", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		this.addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(244)));
		// SEBIC_CMYKTpl shares field code 244, so only this color space check tells the two apart:
		// 8 selects this template and 4 selects the CMYK one.
		this.addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(8)));
	}
	
	public void constitute()
	{
		this.addElementTemplate(FieldCodeTpl.INSTANCE);
		this.addElementTemplate(SEBIC_CIELABFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
