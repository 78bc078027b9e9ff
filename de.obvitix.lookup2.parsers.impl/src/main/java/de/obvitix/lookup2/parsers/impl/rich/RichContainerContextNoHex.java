/*
 * Rich container that carries the L2NoHexViewMarker flag and also provides its own L2Context,
 * which is created once in the constructor and returned by getContext.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Context;

public class RichContainerContextNoHex extends RichContainer implements L2ContextProvider, L2NoHexViewMarker {

    private final L2Context context;

    /**
     * @param parentElement
     * @param template
     */
    public RichContainerContextNoHex(L2ParentElement parentElement, RichContainerTpl template) {

        super(parentElement, template);
        // Chains the new context to the parent's context, or passes null when there is no parent
        // element.
        context = new Context(parentElement != null ? parentElement.getContext() : null);
    }

    @Override
    public L2Context getContext() {

        return context;
    }
}
