/*
 * A container context whose label is its one-based position among its parent's children, followed
 * by its id.
 */
package de.obvitix.lookup2.parsers.afp.foca.containers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class FNGFontPatternRepeatingGroup extends RichContainerContext {
	public FNGFontPatternRepeatingGroup(L2ParentElement parent,
			RichContainerTpl template) {
		super(parent, template);
	}

	@Override
	public String getLabel() {
		// For example, at index 2 with id X the label reads "3. X". If this element is not among
		// its parent's children, indexOf returns -1 and the label starts with "0.".
		return (getParent().getChildren().indexOf(this) + 1)+". "+getId();
	}
}
