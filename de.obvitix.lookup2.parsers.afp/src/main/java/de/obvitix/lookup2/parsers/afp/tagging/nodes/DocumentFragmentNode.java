/*
 * Tree element for a DOM document fragment; it keeps the inherited load, so its children wrap the
 * fragment's DOM children, and its label is the node name.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class DocumentFragmentNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public DocumentFragmentNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public String getId()
    {
        return "Fragment";
    }
}
