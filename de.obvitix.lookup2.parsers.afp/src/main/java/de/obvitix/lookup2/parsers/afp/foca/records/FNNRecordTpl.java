/*
 * Template for the hidden FNN logical record. It is made invisible in the tree, sized by the
 * remaining length and built from the three FNN parts. It is instantiated as FNNRecord, whose read
 * parses these parts from the joined FNN data.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Hidden FNN logical record, made of three parts.
 */
public class FNNRecordTpl extends RichRecordTpl
{
	public final static FNNRecordTpl INSTANCE = new FNNRecordTpl();

	public FNNRecordTpl()
	{
		super("FNN Logical Record", null, Icons.FOCA_SDF.getImage(),
				(L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute()
	{
		// Parts are listed 1, 2, 3, and part 3 is sized to whatever the first two leave.
		this.addElementTemplate(FNNPart1Tpl.INSTANCE);
		this.addElementTemplate(FNNPart2Tpl.INSTANCE);
		this.addElementTemplate(FNNPart3Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new FNNRecord(parent, this);
	}
}
