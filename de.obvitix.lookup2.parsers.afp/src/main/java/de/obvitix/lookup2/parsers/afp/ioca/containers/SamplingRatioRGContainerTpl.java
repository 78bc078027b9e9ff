/*
 * Hidden container template labelled as the sampling ratio repeating group, sized by
 * RemainingLengthTpl, with SamplingRatioRGTpl as its only child template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.records.SamplingRatioRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class SamplingRatioRGContainerTpl extends RichContainerTpl
{
	public static final SamplingRatioRGContainerTpl INSTANCE = new SamplingRatioRGContainerTpl();

	public SamplingRatioRGContainerTpl()
	{
		super("Sampling Ratio Repeating Group", null, Icons.IOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	/**
	 * Registers SamplingRatioRGTpl, singular, not the SamplingRatiosRGTpl used by the image
	 * subsampling group.
	 */
	public void constitute()
	{
		addElementTemplate(SamplingRatioRGTpl.INSTANCE);
	}

	/**
	 * Returns a plain RichContainer bound to this template, so reading follows the inherited
	 * container logic.
	 */
	@Override
	public RichContainer instantiate(final L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}

}
