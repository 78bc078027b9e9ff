/*
 * Template for an Object ID record holding a FontOID field. Its length comes from
 * RATShortLengthTpl and it applies when TVid holds 8. It is created as a plain RichRecord, without
 * the custom label of TV01 or TV04.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.FontOIDTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV08FontTpl extends RichRecordTpl
{
	public static final TV08FontTpl INSTANCE = new TV08FontTpl();

	public TV08FontTpl()
	{
		super("Object ID", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		// Same check as TV08CMRTpl, so the value 8 alone does not choose between the font and CMR
		// forms.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(8))));
	}

	public void constitute()
	{
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(FontOIDTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new RichRecord(parentElement, this);
	}
}
