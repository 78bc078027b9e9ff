/*
 * Record group context for one font pattern map repeating group. It is labelled by its zero-based
 * position among its parent's children followed by a dot, for example "2." for the third group.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * FontPatterns Map Record Group Layout
 *
 */
public class FNMRG extends RichRecordContext {
	
	public FNMRG(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}
	
	
	@Override
	public String getLabel() {
		// The position is found with indexOf on every call, so the label follows the current order
		// of the parent's children.
		return Integer.toString(getParent().getChildren().indexOf(this)) + "."; //$NON-NLS-1$
	}
}
