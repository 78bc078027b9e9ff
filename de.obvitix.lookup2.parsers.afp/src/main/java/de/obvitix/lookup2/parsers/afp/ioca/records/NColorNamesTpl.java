/*
 * Template for the nColor Names record: an extended field code, then the hidden body from
 * NColorNamesFieldsTpl, with the length from InnerLengthTpl. It applies only when its field code
 * check passes.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.ExtendedFieldCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class NColorNamesTpl extends RichRecordTpl
{
	public static final NColorNamesTpl INSTANCE = new NColorNamesTpl();
	
	public NColorNamesTpl()
	{
		super("nColor Names", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Matches only an extended field code of 65203. This separates the record from
		// IncludeTileTpl, which matches 65208 with the same code-plus-body layout.
		this.addCheck(new CheckFieldMatch(ExtendedFieldCodeTpl.INSTANCE, ValueFactory.createValue(65203)));
	}

	public void constitute()
	{
		this.addElementTemplate(ExtendedFieldCodeTpl.INSTANCE);
		this.addElementTemplate(NColorNamesFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
