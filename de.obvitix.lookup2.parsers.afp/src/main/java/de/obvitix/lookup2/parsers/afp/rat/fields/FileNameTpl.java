/*
 * Declares a File name field that decodes UTF-16BE text, is sized by RemainingLengthTpl.INSTANCE
 * and gets no second label; instantiate wraps the parent element and this template in a new
 * RichField on every call.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FileNameTpl
				extends RichFieldTpl
{
	public final static FileNameTpl INSTANCE = new FileNameTpl();

	public FileNameTpl()
	{
		super("File name",null,RemainingLengthTpl.INSTANCE,StringText.UTF_16BE);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
