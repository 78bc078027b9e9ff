/*
 * A rich container that owns its own context, built at construction from the parent's context, and
 * that also carries the L2NoHex type.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2Context;
import de.obvitix.lookup2.parsers.api.structure.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.structure.Context;

public class RichContainerContextNoHex extends RichContainer implements L2ContextProvider, L2NoHex {

	private final L2Context context;

	public RichContainerContextNoHex(final L2ParentElement parent, final RichContainerTpl template) {
		super(parent, template);
		// A null parent is allowed and gives a Context built with a null parent context.
		this.context = new Context(parent != null ? parent.getContext() : null);
	}

	@Override
	public L2Context getContext() {
		return this.context;
	}

}
