/*
 * A hidden container template for GAR repeating groups. Its only element template is ADVANCETpl.
 * Reading is bounded by RemainingLengthTpl, and it builds plain RichContainer instances.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.ADVANCETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GARRepeatingGroupsContainerTpl extends RichContainerTpl {

	public static final GARRepeatingGroupsContainerTpl INSTANCE = new GARRepeatingGroupsContainerTpl();

	public GARRepeatingGroupsContainerTpl() {
		// The cast fits RemainingLengthTpl.INSTANCE to the length parameter; the description is
		// null.
		super("GAR Repeating Groups", null, Icons.PTOCA_SDF_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
	}

	@Override
	public void constitute() {
		addElementTemplate(ADVANCETpl.INSTANCE);
	}

	/**
	 * A plain RichContainer adds no afterRead checks of its own, unlike CSContainer.
	 */
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new RichContainer(parentElement, this);
	}
}
