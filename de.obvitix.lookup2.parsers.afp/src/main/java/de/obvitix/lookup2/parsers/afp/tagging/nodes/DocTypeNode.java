/*
 * Wraps a document type node: loading adds a DocTypeNode2 leaf first, then one child per declared
 * entity, then the node's own DOM children through the inherited load.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.afp.tagging.leafs.DocTypeNode2;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DocTypeNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public DocTypeNode(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement, node);
    }

    // === Main =========================================================================================================
    @Override
    public void load()
    {
        if ((getState().ordinal() < L2Element.State.LOADED.ordinal()) && (getNode() != null))
        {
            setState(L2Element.State.LOADING);

            addChild(new DocTypeNode2(this, getNode()));

            // The cast holds for nodes routed here by createElement, which picks this class only
            // for DOCUMENT_TYPE_NODE; an empty entity map adds nothing.
            final NamedNodeMap nodeMap = ((DocumentType)getNode()).getEntities();

            for (int i = 0; i < nodeMap.getLength(); i++)
            {
                addChild(createElement(this, nodeMap.item(i)));
            }

            // Adds the DOM children and sets LOADED; its own guard lets it run only if LOADING
            // ranks below LOADED in the State order.
            super.load();
        }
    }

    @Override
    public String getId()
    {
        return "DOCTYPE";
    }
}
