/*
 * Template for the name record of a table vector. Its length comes from RATShortLengthTpl and it
 * applies when TVid holds 1. Its children are the hidden TVid field followed by the name, and TV01
 * supplies the label.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.NameTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV01Tpl extends RichRecordTpl
{
	public static final TV01Tpl INSTANCE = new TV01Tpl();

	public TV01Tpl()
	{
		super("Name", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		// Value 1 is what TV01Tpl claims; TV04Tpl uses 4 and the two Object ID templates use 8.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(1))));
	}

	public void constitute()
	{
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(NameTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new TV01(parentElement, this);
	}
}
