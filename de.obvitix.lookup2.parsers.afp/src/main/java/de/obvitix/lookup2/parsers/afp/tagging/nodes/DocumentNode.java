/*
 * Tree element for a whole DOM document: the inherited load wraps each top-level DOM child, such
 * as the doctype, comments and the root element, in document order.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class DocumentNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public DocumentNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public String getId()
    {
        return "XML Document";
    }
}
