/*
 * Page group content element whose afterRead always returns false and does not call the base class
 * implementation.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class PageGroupContainerContents extends RichRecordContext {
	
	public PageGroupContainerContents(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public boolean afterRead() {
		return false;
	}
}
