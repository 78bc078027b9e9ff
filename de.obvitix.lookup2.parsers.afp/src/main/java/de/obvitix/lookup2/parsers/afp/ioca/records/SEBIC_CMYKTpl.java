/*
 * Template for the CMYK form of the Extended Bilevel Image Color record: FieldCodeTpl, then the
 * SEBIC_CMYKFieldsTpl body, sized by InnerLengthTpl and instantiated as a plain RichRecord.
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

public class SEBIC_CMYKTpl extends RichRecordTpl
{
	public static final SEBIC_CMYKTpl INSTANCE = new SEBIC_CMYKTpl();
	
	public SEBIC_CMYKTpl()
	{
		super("Extended Bilevel Image Color", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		this.addCheck(new CheckFieldMatch(FieldCodeTpl.INSTANCE, ValueFactory.createValue(244)));
		// Both SEBIC templates match field code 244. This check on the color space element selects
		// the CMYK layout with 4, where the CIELAB template uses 8. Setting it to 8 would let both
		// templates match the same record.
		this.addCheck(new CheckFieldMatch(3, ColorSpaceTpl.INSTANCE, ValueFactory.createValue(4)));
	}
	
	public void constitute()
	{
		this.addElementTemplate(FieldCodeTpl.INSTANCE);
		this.addElementTemplate(SEBIC_CMYKFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
