/*
 * Wraps a DOM comment as a tree element labelled "<!-- ... -->" whose single child is a
 * CommentNode2 leaf over the same comment node.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.afp.tagging.leafs.CommentNode2;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class CommentNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public CommentNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public void load()
    {
        // Same once-only guard as the other nodes; DOM children are not walked, because the leaf
        // already stands for the whole comment.
        if ((getState().ordinal() < L2Element.State.LOADED.ordinal()) && (getNode() != null))
        {
            setState(L2Element.State.LOADING);

            addChild(new CommentNode2(this, getNode()));

            setState(L2Element.State.LOADED);
        }
    }

    @Override
    public String getId()
    {
        return "Comment";
    }

    @Override
    public String getLabel()
    {
        // Fixed placeholder in place of the node name that the inherited label would give.
        return "<!-- ... -->";
    }
}
