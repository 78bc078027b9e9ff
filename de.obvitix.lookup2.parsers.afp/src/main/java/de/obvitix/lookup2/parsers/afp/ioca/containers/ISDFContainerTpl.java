/*
 * Hidden template for the ISDF container, sized by RemainingLengthTpl, whose only child template
 * is the segment container.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ISDFContainerTpl extends RichContainerTpl
{
	public final static ISDFContainerTpl INSTANCE = new ISDFContainerTpl();

	public ISDFContainerTpl()
	{
		super("ISDF Container", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute()
	{
		addElementTemplate(SegmentContainerTpl.INSTANCE);
	}

	/**
	 * Returns an ISDFContainer, not a plain RichContainer, so reads of this container go through
	 * the IPD joining in ISDFContainer.read.
	 */
	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new ISDFContainer(parent, this);
	}

}
