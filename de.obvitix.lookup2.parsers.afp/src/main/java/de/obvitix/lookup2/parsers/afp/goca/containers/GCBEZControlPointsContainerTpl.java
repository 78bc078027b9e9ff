/*
 * Groups GCBEZ control points in a hidden container whose only allowed child is
 * GCBEZControlPointTpl. It has no order-code check and uses RemainingLengthTpl for its length.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GCBEZControlPointTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GCBEZControlPointsContainerTpl extends RichContainerTpl
{
	public static final GCBEZControlPointsContainerTpl INSTANCE = new GCBEZControlPointsContainerTpl();
	
	public GCBEZControlPointsContainerTpl()
	{
		super("GCBEZ Control Points", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);
		// Marked invisible, unlike the bold area and pattern containers.
		setVisible(false);
	}

	public void constitute()
	{
		// The single child template means every element parsed into this container is handled as a
		// control point.
		addElementTemplate(GCBEZControlPointTpl.INSTANCE);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}
}
