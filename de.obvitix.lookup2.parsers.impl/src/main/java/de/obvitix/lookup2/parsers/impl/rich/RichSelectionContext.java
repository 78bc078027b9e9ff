/*
 * Gives a selection record its own context, created as a child of the parent element's context, or
 * with no parent context when there is no parent element.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Context;

public class RichSelectionContext extends RichSelection implements L2ContextProvider {

	private final L2Context context;

	public RichSelectionContext(L2ParentElement parentElement, RichSelectionTpl template) {
		super(parentElement, template);
		// A null parent element yields a context constructed with a null parent.
		context = new Context(parentElement!=null ? parentElement.getContext() : null);
	}

	@Override
	public L2Context getContext() {
		return context;
	}

}
