/*
 * Container that also acts as a context provider, holding one context created at construction and
 * chained to the parent element's context, or to none when there is no parent.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Context;

public class RichContainerContext extends RichContainer implements L2ContextProvider {

	private final L2Context context;

	public RichContainerContext(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
		this.context = new Context(parentElement != null ? parentElement.getContext() : null);
	}

	@Override
	public L2Context getContext() {
		return context;
	}

}
