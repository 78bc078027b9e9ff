/*
 * Wraps a CDATA section DOM node as a tree element whose only child is a CDataNode2 leaf over that
 * same node, so the section's content shows one level below the "CDATA" entry.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.afp.tagging.leafs.CDataNode2;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class CDataNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public CDataNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public void load()
    {
        // Loads at most once: a state at LOADED or beyond, or a missing node, leaves the children
        // as they are, and no DOM children are walked.
        if ((getState().ordinal() < L2Element.State.LOADED.ordinal()) && (getNode() != null))
        {
            setState(L2Element.State.LOADING);

            addChild(new CDataNode2(this, getNode()));

            setState(L2Element.State.LOADED);
        }
    }

    @Override
    public String getId()
    {
        return "CDATA";
    }
}
