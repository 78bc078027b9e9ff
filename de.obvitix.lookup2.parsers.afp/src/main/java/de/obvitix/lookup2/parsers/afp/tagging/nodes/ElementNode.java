/*
 * Wraps a DOM element: loading adds its attributes and then its child nodes as children, and the
 * label appends a short hint to the element name, taken from the first visible attribute or, if
 * there is none, from the first visible text child.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.afp.tagging.leafs.AttributeNode;
import de.obvitix.lookup2.parsers.afp.tagging.leafs.TextNode;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ElementNode extends XmlParentElement
{
    // === Constructors =================================================================================================
    public ElementNode(final L2ParentElement parentElement, final Node node)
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

            // Attributes are added as children ahead of the child nodes
            final NamedNodeMap attribs = getNode().getAttributes();

            // getAttributes returns a map for element nodes, so no null check is needed; an
            // element without attributes adds nothing here.
            for (int i = 0; i < attribs.getLength(); i++)
            {
                addChild(createElement(this, attribs.item(i)));
            }

            super.load();
        }
    }

    @Override
    public String getId()
    {
        return "Element";
    }

    @Override
    public String getLabel()
    {
        // Loads first so the children exist; an unloaded element would otherwise show no attribute
        // or text hint.
        load();

        AttributeNode firstAttrib = null;
        boolean moreAttribs = false;

        TextNode textNode = null;

        for (final L2Element child : getChildren())
        {
            // Nested elements and other parent wrappers never feed the label, only visible
            // children that are not parents.
            if (!child.isVisible() || (child instanceof L2ParentElement))
            {
                continue;
            }

            if (child instanceof AttributeNode)
            {
                // A second attribute only marks the list as longer; the loop stops there because
                // text is ignored once an attribute was found.
                if (firstAttrib != null)
                {
                    moreAttribs = true;
                    break;
                }
                firstAttrib = (AttributeNode)child;
            }

            if ((child instanceof TextNode) && (textNode == null))
            {
                textNode = (TextNode)child;
            }
        }

        final StringBuilder attribs = new StringBuilder("");

        if (firstAttrib != null)
        {
            attribs.append(" (").append(firstAttrib.getTitle()).append("=")
                    .append(firstAttrib.getNode().getNodeValue());
            if (moreAttribs)
            {
                attribs.append(", ...");
            }
            attribs.append(")");
        }
        else if (textNode != null)
        {
            final String txt = textNode.getNode().getTextContent().trim();
            // Trimmed text under 32 chars is kept whole; longer text is cut to 29 chars plus
            // "...", so a 40-char text gives a 32-char hint.
            attribs.append(": ").append(txt.length() < 32 ? txt : txt.substring(0, 29) + "...");
        }

        return attribs.insert(0, super.getLabel()).toString();
    }
}
