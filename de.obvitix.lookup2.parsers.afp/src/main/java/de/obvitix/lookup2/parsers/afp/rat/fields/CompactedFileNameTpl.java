/*
 * Defines the Compacted Object File Name field as UTF-16BE text whose length comes from
 * RemainingLengthTpl.INSTANCE; the static INSTANCE is the shared template, and instantiate creates
 * one RichField for each parent element it is given.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CompactedFileNameTpl
						extends RichFieldTpl
{
	public final static CompactedFileNameTpl INSTANCE = new CompactedFileNameTpl();

	public CompactedFileNameTpl()
	{
		super("Compacted Object File Name",null,RemainingLengthTpl.INSTANCE,StringText.UTF_16BE);
	}
	
	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
