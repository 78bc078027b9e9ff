/*
 * Hidden container template labelled as the band image repeating group: its length comes from
 * RemainingLengthTpl, its only child template is BandImageRGTpl, and instantiate builds a plain
 * RichContainer.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.records.BandImageRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class BandImageRGContainerTpl extends RichContainerTpl
{
	public static final BandImageRGContainerTpl INSTANCE = new BandImageRGContainerTpl();

	public BandImageRGContainerTpl()
	{
		super("Band Image Repeating Group", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute()
	{
		addElementTemplate(BandImageRGTpl.INSTANCE);
	}

	/**
	 * A plain RichContainer bound to this template, so reading follows the inherited container
	 * logic with no override.
	 */
	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}

}
