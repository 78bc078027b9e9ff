/*
 * Template for a single color name group: a FIXLEN_1 placeholder and a CLRNAMETpl field, sized by
 * InnerLengthTpl and shown with the repetition icon. It instantiates NColorNamesRG, whose label
 * depends on the CLRNAMETpl element added here.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.CLRNAMETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class NColorNamesRGTpl extends RichRecordTpl
{
	public static final NColorNamesRGTpl INSTANCE = new NColorNamesRGTpl();
	
	public NColorNamesRGTpl()
	{
		super("nColor Name", null, Icons.REPETITION.getImage(), InnerLengthTpl.INSTANCE);
	}

	public void constitute()
	{
		this.addElementTemplate(PlaceholderTpl.FIXLEN_1);
		this.addElementTemplate(CLRNAMETpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		// Returns the subclass rather than a plain RichRecord so that the label carries the color
		// name.
		return new NColorNamesRG(parentElement, this);
	}
}
