/*
 * Template for one FNN part-3 repeating group: a record sized by InnerLengthTpl that holds a
 * single TSIDTpl field, and is instantiated as FNNPart3RG so its label comes from that field.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.foca.fields.TSIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class FNNPart3RGTpl extends RichRecordTpl
{
	public final static FNNPart3RGTpl INSTANCE = new FNNPart3RGTpl();

	public FNNPart3RGTpl()
	{
		super("FNN Repeating Group", null, Icons.REPETITION.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
	}

	public void constitute()
	{
		// FNNPart3RG.getLabel looks this field up, so it must stay among the group's elements.
		this.addElementTemplate(TSIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new FNNPart3RG(parent, this);
	}
}
