/*
 * Template for the file name record of a table vector. Its length comes from RATShortLengthTpl and
 * it applies when TVid holds 4. Its children are the hidden TVid and the FileName field, and TV04
 * supplies the id-and-name label.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.FileNameTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV04Tpl extends RichRecordTpl
{
	public static final TV04Tpl INSTANCE = new TV04Tpl();

	public TV04Tpl()
	{
		super("File name", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		// 4 separates this record from the name record, which checks for 1, and from the Object ID
		// records, which check for 8.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(4))));
	}

	public void constitute()
	{
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(FileNameTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new TV04(parentElement, this);
	}
}
