/*
 * Hidden container template whose length comes from the variable NumberOfNamedColorants. It holds
 * NCIntensityTpl fields and creates a plain RichContainer.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.fields.NCIntensityTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class NamedColorantsIntensityContainerTpl extends RichContainerTpl
{
	public final static NamedColorantsIntensityContainerTpl INSTANCE = new NamedColorantsIntensityContainerTpl();

	public NamedColorantsIntensityContainerTpl()
	{
		// Shares the id "NCIC" and the child template with the nColor intensity template. Only the
		// length variable differs.
		super("NCIC", null, Icons.CMR_SDF_CONTAINER.getImage(), (L2RichLengthTpl) new LengthExpressionTpl(new VariableExTpl("NumberOfNamedColorants")));
		// Kept out of view, so only its NCIntensityTpl children carry the data.
		setVisible(false);
	}

	public void constitute()
	{
		// The child is added here, not in the constructor, so it is not registered until
		// constitute runs.
		addElementTemplate(NCIntensityTpl.INSTANCE);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent)
	{
		return new RichContainer(parent, this);
	}
}
