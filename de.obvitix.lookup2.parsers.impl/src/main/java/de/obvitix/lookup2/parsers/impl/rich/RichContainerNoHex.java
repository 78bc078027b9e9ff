/*
 * Rich container over a RichContainerTpl that adds only the L2NoHexViewMarker flag, and inherits
 * all of its behaviour from AbstractRichContainer.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

public class RichContainerNoHex extends AbstractRichContainer<RichContainerTpl> implements L2NoHexViewMarker {

    /**
     * @param parentElement
     * @param template
     */
    public RichContainerNoHex(L2ParentElement parentElement, RichContainerTpl template) {

        super(parentElement, template);
    }
}
