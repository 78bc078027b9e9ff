/*
 * Template for the Include Tile record: an extended field code followed by the body from
 * IncludeTileFieldsTpl, with the length taken from InnerLengthTpl. A check in the constructor ties
 * the template to one extended field code value, and instantiate yields a plain RichRecord.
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

public class IncludeTileTpl extends RichRecordTpl
{
	public static final IncludeTileTpl INSTANCE = new IncludeTileTpl();
	
	public IncludeTileTpl()
	{
		super("Include Tile", null, Icons.IOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The record matches only when the ExtendedFieldCodeTpl element equals 65208;
		// NColorNamesTpl uses the same code-plus-body pattern with 65203.
		this.addCheck(new CheckFieldMatch(ExtendedFieldCodeTpl.INSTANCE, ValueFactory.createValue(65208)));
	}

	public void constitute()
	{
		// The constructor's check names this same ExtendedFieldCodeTpl instance, so removing it
		// here leaves the check with nothing to compare.
		this.addElementTemplate(ExtendedFieldCodeTpl.INSTANCE);
		this.addElementTemplate(IncludeTileFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
