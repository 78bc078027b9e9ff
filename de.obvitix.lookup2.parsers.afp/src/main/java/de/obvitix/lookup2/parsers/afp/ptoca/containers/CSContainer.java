/*
 * A rich container for control sequences whose afterRead reports failure after reading if it has
 * no children or if the template of its last child implements IUnchainedCS.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.containers;

import de.obvitix.lookup2.parsers.afp.ptoca.records.IUnchainedCS;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class CSContainer extends RichContainer {

	public CSContainer(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		// The base result comes first; the child checks run only when it is true.
		boolean proceed = super.afterRead();
		if (!proceed) {
			return proceed;
		}
		
		// an empty CS container is rejected
		if (getChildren().isEmpty())
			return false;
		// deinitialize if last CS in container is unchained
		if (((L2RichElement) getChildren().get(getChildren().size() - 1)).getTemplate() instanceof IUnchainedCS)
			return false;
		
		// Reached only with at least one child and a last child whose template is not
		// IUnchainedCS.
		return proceed;
	}
}
