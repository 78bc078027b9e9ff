/*
 * Template for the third part of the FNN logical record: a plain RichRecord that holds the
 * container of FNN part-3 repeating groups.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.containers.FNNPart3RepeatingGroupsContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FNNPart3Tpl extends RichRecordTpl
{
	public final static FNNPart3Tpl INSTANCE = new FNNPart3Tpl();

	public FNNPart3Tpl()
	{
		// RemainingLengthTpl sizes this part by the bytes still left, which fits its place as the
		// last of the three parts listed in FNNRecordTpl.
		super("FNN Part 3", null, Icons.FOCA_SDF.getImage(),
				(L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
	}

	public void constitute()
	{
		this.addElementTemplate(FNNPart3RepeatingGroupsContainerTpl.INSTANCE,
				false);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}

}
