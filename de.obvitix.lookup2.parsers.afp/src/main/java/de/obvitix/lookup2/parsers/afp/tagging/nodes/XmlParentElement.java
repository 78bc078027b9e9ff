/*
 * Base for the tree elements that wrap DOM nodes: each keeps its node, fills its children on load
 * by wrapping each DOM child through createElement, and takes its title and default label from the
 * node name. createElement is the one factory that maps a DOM node type to a wrapper class, and
 * subclasses that add attributes, entities or leaves reuse it; getDecorator marks an element bold
 * when it has a visible parent child.
 */
package de.obvitix.lookup2.parsers.afp.tagging.nodes;

import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.tagging.leafs.AttributeNode;
import de.obvitix.lookup2.parsers.afp.tagging.leafs.EntityNode;
import de.obvitix.lookup2.parsers.afp.tagging.leafs.NotationNode;
import de.obvitix.lookup2.parsers.afp.tagging.leafs.TextNode;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.AbstractParentElement;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Node;

public abstract class XmlParentElement extends AbstractParentElement
{
    /**
     * Wrapped DOM node, fixed at construction; when it is null, load adds no children.
     */
    private final Node node;

    // === Constructors =================================================================================================
    public XmlParentElement(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement);
        this.node = node;
    }

    public Node getNode()
    {
        return this.node;
    }

    // === Main =========================================================================================================
    @Override
    public void load()
    {
        // Guard shared with the subclasses: loads only while below LOADED and only with a node, so
        // repeated calls add no duplicate children.
        if ((getState().ordinal() < L2Element.State.LOADED.ordinal()) && (getNode() != null))
        {
            setState(L2Element.State.LOADING);

            // Walks siblings in document order, so children keep the DOM order and come after any
            // children a subclass added before calling this.
            Node child = node.getFirstChild();
            while (child != null)
            {
                addChild(createElement(this, child));
                child = child.getNextSibling();
            }

            setState(L2Element.State.LOADED);
        }
    }

    @Override
    public String getTitle()
    {
        return getNode().getNodeName();
    }

    public Image getImage()
    {
        return null;
    }

    @Override
    public boolean isVisible()
    {
        return true;
    }

    @Override
    public String getLabel()
    {
        return getTitle();
    }

    public L2Decorator getDecorator()
    {
        // Loads first because the choice depends on the children.
        load();

        for (final L2Element child : getChildren())
        {
            // Bold as soon as one visible child is itself a parent element, for example an element
            // holding a nested element; with only non-parent children the result is null.
            if ((child instanceof L2ParentElement) && child.isVisible())
            {
                return PetrolBoldDecorator.INSTANCE;
            }
        }

        return null;
    }

    L2Element createElement(final L2ParentElement parentElement, final Node node)
    {
        // Attribute, entity, notation and text nodes get classes from the leafs package, the other
        // listed types parent classes of this package, and any other type value an
        // UnsupportedNode.
        switch (node.getNodeType())
        {
            case Node.ATTRIBUTE_NODE:
                return new AttributeNode(parentElement, node);
            case Node.CDATA_SECTION_NODE:
                return new CDataNode(parentElement, node);
            case Node.COMMENT_NODE:
                return new CommentNode(parentElement, node);
            case Node.DOCUMENT_FRAGMENT_NODE:
                return new DocumentFragmentNode(parentElement, node);
            case Node.DOCUMENT_TYPE_NODE:
                return new DocTypeNode(parentElement, node);
            case Node.ELEMENT_NODE:
                return new ElementNode(parentElement, node);
            case Node.ENTITY_NODE:
                return new EntityNode(parentElement, node);
            case Node.ENTITY_REFERENCE_NODE:
                return new EntityReferenceNode(parentElement, node);
            case Node.NOTATION_NODE:
                return new NotationNode(parentElement, node);
            case Node.PROCESSING_INSTRUCTION_NODE:
                return new ProcessingInstructionNode(parentElement, node);
            case Node.TEXT_NODE:
                return new TextNode(parentElement, node);
            case Node.DOCUMENT_NODE:
                return new DocumentNode(parentElement, node);
            default:
                return new UnsupportedNode(parentElement, node);
        }
    }

    public void showContent(final Composite parentComposite)
    {
    }
}
