/*
 * A RichRecord that returns its own Context instead of the inherited one. That Context is built
 * over the parent's context, or over null when there is no parent, and expressions such as child
 * offsets are evaluated in it.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.structure.Context;

public class RichRecordContext extends RichRecord implements L2ContextProvider {

	private final L2Context context;

    public RichRecordContext(final L2ParentElement parentElement, final RichRecordTpl template) {
        super(parentElement, template);
    	this.context = new Context((parentElement != null ? parentElement.getContext() : null));
    }

	@Override
	public L2Context getContext() {
		return this.context;
	}

}
