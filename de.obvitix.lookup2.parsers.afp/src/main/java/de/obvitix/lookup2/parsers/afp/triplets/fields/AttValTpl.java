/*
 * Defines the AttVal field template, whose data runs over the remaining length
 * (RemainingLengthTpl) and is decoded as text by StringTextTLEEncoding; instantiate returns a
 * plain RichField tied to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTLEEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class AttValTpl extends RichFieldTpl
{

	/**
	 * Single shared template, created when the class loads.
	 */
	public static final AttValTpl INSTANCE = new AttValTpl();

	public AttValTpl()
	{
		super("AttVal", "Attribute Value", (L2RichLengthTpl) RemainingLengthTpl.INSTANCE,
				StringTextTLEEncoding.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

}
