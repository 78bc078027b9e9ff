/*
 * Defines the CMR Name field, which decodes its bytes as UTF-16BE text over the length
 * RemainingLengthTpl.INSTANCE gives; each instantiate call builds a new RichField that links the
 * parent element to this shared template.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CMRNameTpl extends RichFieldTpl
{
	public final static CMRNameTpl INSTANCE = new CMRNameTpl();

	public CMRNameTpl()
	{
		super("CMR Name", null, RemainingLengthTpl.INSTANCE, StringText.UTF_16BE);
	}
	
	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
