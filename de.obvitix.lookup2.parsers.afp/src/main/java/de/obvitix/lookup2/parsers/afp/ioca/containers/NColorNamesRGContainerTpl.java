/*
 * Hidden container template for the nColor names repeating group, sized by RemainingLengthTpl and
 * instantiated as a plain RichContainer around its one child template, NColorNamesRGTpl.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.records.NColorNamesRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class NColorNamesRGContainerTpl extends RichContainerTpl
{
	public static final NColorNamesRGContainerTpl INSTANCE = new NColorNamesRGContainerTpl();

	public NColorNamesRGContainerTpl()
	{
		super("nColor Names Repeating Group", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute()
	{
		// This is the only registration in these templates that passes a second argument, false,
		// to addElementTemplate; every other call uses the one-argument form.
		addElementTemplate(NColorNamesRGTpl.INSTANCE, false);
	}

	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}

}
