/*
 * Labels a page segment node with the long name from its BPS record, appended to the base label
 * after ": ". When there is no BPS or its long name is null or empty, the base label is kept
 * unchanged.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BPS;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class PageSegmentContainer extends RichContainerContext {
	
	public PageSegmentContainer(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public String getLabel() {
		BPS element = findDown(BPS.class);
		if (element != null && element.getLongName() != null && !element.getLongName().isEmpty())
			return super.getLabel() +": " + element.getLongName(); //$NON-NLS-1$
		else
			return super.getLabel();
	}
	
}
