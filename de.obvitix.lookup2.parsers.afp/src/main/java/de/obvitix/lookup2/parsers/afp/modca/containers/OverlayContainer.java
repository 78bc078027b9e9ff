/*
 * Represents a parsed overlay and extends the inherited label with the long name of a BMO record
 * found beneath it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BMO;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

/**
 * Overlay Container
 */
public class OverlayContainer extends RichContainerContext {

	/**
	 * Constructor.
	 *
	 * @param parent the parent element
	 * @param elementTpl the element template
	 */
	public OverlayContainer(L2ParentElement parent, RichContainerTpl elementTpl) {
		super(parent, elementTpl);
	}

	/** {@inheritDoc} */
	@Override
	public String getLabel() {
		// Looks below this container for the first BMO element; null means none was found.
		BMO element = findDown(BMO.class);
		// Appends ": " and the long name only when a BMO exists and its long name is neither null
		// nor empty; for example, base label L and long name X give "L: X", and otherwise the base
		// label is returned unchanged.
		return element != null && element.getLongName() != null && !element.getLongName().isEmpty() ? super.getLabel() + ": " + element.getLongName() : super.getLabel();
	}
}
