/*
 * Template for an Object ID record holding a CMROID field. Its length comes from RATShortLengthTpl
 * and it applies when TVid holds 8. It is created as a plain RichRecord, with no custom label
 * logic.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.CMROIDTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV08CMRTpl extends RichRecordTpl
{
	public static final TV08CMRTpl INSTANCE = new TV08CMRTpl();

	public TV08CMRTpl()
	{
		super("Object ID", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		// TV08FontTpl checks the same value 8, so this check alone does not tell the two apart.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(8))));
	}

	public void constitute()
	{
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(CMROIDTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
