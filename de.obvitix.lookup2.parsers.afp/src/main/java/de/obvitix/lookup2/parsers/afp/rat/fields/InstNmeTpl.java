/*
 * Declares the InstNme field, labelled Installer Name, as UTF-16BE text with a length template
 * built by new FixedLengthTpl(32), unlike the other fixed fields here, which reuse shared length
 * constants; instantiate yields a RichField for each parent.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class InstNmeTpl
					extends RichFieldTpl
{
	public final static InstNmeTpl INSTANCE = new InstNmeTpl();

	public InstNmeTpl()
	{
		super("InstNme","Installer Name", new FixedLengthTpl(32), StringText.UTF_16BE);

	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
