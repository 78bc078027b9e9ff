/*
 * Describes a template for a link-target element titled "Variable Data". It is shown with the link
 * icon and the petrol bold decorator and is sized by RemainingLengthTpl. instantiate turns it into
 * a RichLinkTargetContainer that holds the given parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.cmr.targets;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTargetContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CMRDataTargetTpl extends RichLinkTargetContainerTpl {

	/**
	 * Shared template instance, built once when the class loads.
	 */
	public static final CMRDataTargetTpl INSTANCE = new CMRDataTargetTpl();

	public CMRDataTargetTpl() {
		super("Variable Data", null, Icons.LINK.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	@Override
	public RichLinkTargetContainer instantiate(L2ParentElement parent) {
		RichLinkTargetContainer link = new RichLinkTargetContainer(parent, this);
		return link;
	}
}
