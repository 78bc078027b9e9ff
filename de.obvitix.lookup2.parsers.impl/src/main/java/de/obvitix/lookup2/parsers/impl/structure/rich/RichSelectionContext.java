package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.structure.Context;

/**
 * Artificial extension of RichSelection, implementing
 * the interface L2ContextProvider, to be applied for structures 
 * defining symbolic configuration parameters influencing the 
 * scanning process of nested structures.
 */
public class RichSelectionContext extends RichSelection implements
		L2ContextProvider {

	private final L2Context context;

	public RichSelectionContext(L2ParentElement parentElement,
			RichSelectionTpl template) {
		super(parentElement, template);
		// The new context is chained to the parent's context, or has no parent context when this
		// element is a root.
		context = new Context(
				(parentElement != null) ? parentElement.getContext() : null);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.structure.L2ContextProvider#getContext()
	 */
	@Override
	public L2Context getContext() {
		return context;
	}

}
