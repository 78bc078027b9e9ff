/*
 * Labels a page group node with the long name from its BNG record, appended to the base label
 * after ": ". When there is no BNG or its long name is null or empty, the base label is kept
 * unchanged.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BNG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContextNoHex;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class PageGroupContainer extends RichRecordContextNoHex {
	
	public PageGroupContainer(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public String getLabel() {
		BNG element = findDown(BNG.class);
		if (element != null && element.getLongName() != null && !element.getLongName().isEmpty())
			return super.getLabel() +": " + element.getLongName(); //$NON-NLS-1$
		else
			return super.getLabel();
	}
}
