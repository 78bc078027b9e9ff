/*
 * Template for one FNP repeating group, sized by the variable FontPositionRepeatingGroupLength and
 * instantiated as FNPRG. constitute lists the height, ascender, descender and underscore fields in
 * order, with placeholder elements between them.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.CapMHtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.LcHeightTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxAscHtTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.MaxDesDpTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.UscorePosTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.UscoreWdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class FNPRGTpl extends RichRecordTpl
{
	/**
	 * LENGTH must stay above INSTANCE; static fields initialise in textual order, so otherwise the
	 * constructor would receive null.
	 */
	private final static LengthExpressionTpl LENGTH = new LengthExpressionTpl(
			new VariableExTpl("FontPositionRepeatingGroupLength"));
	public final static FNPRGTpl INSTANCE = new FNPRGTpl();

	public FNPRGTpl()
	{
		super("FNP Repeating Group", null, Icons.REPETITION.getImage(),
				(L2RichLengthTpl) LENGTH);
	}

	public void constitute()
	{
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		this.addElementTemplate(LcHeightTpl.INSTANCE);
		this.addElementTemplate(CapMHtTpl.INSTANCE);
		this.addElementTemplate(MaxAscHtTpl.INSTANCE);
		this.addElementTemplate(MaxDesDpTpl.INSTANCE);
		// Unlike the shared FIXLEN_ instances, this placeholder is a new instance built with 5. It
		// and the two FIXLEN_1 that follow sit between MaxDesDpTpl and UscoreWdTpl, so moving them
		// shifts both underscore fields.
		this.addLazyElementTemplate(new PlaceholderTpl(5));
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(UscoreWdTpl.INSTANCE);
		this.addElementTemplate(UscorePosTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent)
	{
		return new FNPRG(parent, this);
	}
}
