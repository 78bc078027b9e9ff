/*
 * Template for a repeating group record. Its length comes from RATLengthTpl, and it only applies
 * when the RGtpe field holds 16. constitute lays out its children: a placeholder, the flags
 * container, the registered object ID and the table vector container. instantiate gives a
 * RepeatingGroup, which adds the label and the context entry.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.containers.RATTVContainerTpl;
import de.obvitix.lookup2.parsers.afp.rat.containers.RGFlagsContainerTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.RGtpeTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegObjIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class RepeatingGroupTpl extends RichRecordTpl
{
	public static final RepeatingGroupTpl INSTANCE = new RepeatingGroupTpl();

	public RepeatingGroupTpl()
	{
		super("Repeating Group", null, Icons.RAT_SDF.getImage(), RATLengthTpl.INSTANCE);
		// 16 is the only value RGtpeTpl lists as known.
		addCheck(new CheckFieldMatch(3, RGtpeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(16))));
	}

	public void constitute()
	{
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(RGFlagsContainerTpl.INSTANCE);
		addElementTemplate(RegObjIdTpl.INSTANCE);
		addElementTemplate(RATTVContainerTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		// RepeatingGroup rather than a plain record, so the object type reaches the context after
		// reading.
		return new RepeatingGroup(parentElement, this);
	}
}
