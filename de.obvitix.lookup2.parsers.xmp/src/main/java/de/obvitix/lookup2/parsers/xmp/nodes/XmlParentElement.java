/*
 * Base for tree elements that wrap a W3C DOM node and build their children lazily. load() walks
 * the DOM children in sibling order and turns each into a wrapper through createElement(), which
 * picks the class by DOM node type. Subclasses such as ElementNode and DocTypeNode add extra
 * children first and then call super.load() to finish. The load state inherited from
 * AbstractParentElement keeps loading to one pass, and getDecorator() calls load() itself so it
 * works on an unloaded node.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.AbstractParentElement;
import de.obvitix.lookup2.parsers.xmp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.xmp.leafs.AttributeNode;
import de.obvitix.lookup2.parsers.xmp.leafs.EntityNode;
import de.obvitix.lookup2.parsers.xmp.leafs.NotationNode;
import de.obvitix.lookup2.parsers.xmp.leafs.TextNode;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Node;

public abstract class XmlParentElement extends AbstractParentElement
{
    /**
     * The wrapped DOM node, fixed at construction; if it is null, load() does nothing.
     */
    private final Node node;

    public XmlParentElement(final L2ParentElement parentElement, final Node node)
    {
        super(parentElement);
        this.node = node;
    }

    @Override
    public void load()
    {
        // Runs only when not yet LOADED and a node exists; a null node leaves the state unchanged,
        // and a second call after LOADED adds nothing.
        if (getState().ordinal() < State.LOADED.ordinal() && getNode() != null)
        {
            setState(State.LOADING);
            Node child = node.getFirstChild();
            while (child != null)
            {
                addChild(createElement(this, child));
                child = child.getNextSibling();
            }
            setState(State.LOADED);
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

    /**
     * Loads first, then returns the shared PetrolBoldDecorator as soon as one visible child is
     * itself a parent element, or null when none is.
     */
    public L2Decorator getDecorator()
    {
        load();
        List<L2Element> childs = getChildren();
        for (int i = 0, limit = childs.size(); i < limit; i++)
        {
            L2Element child = childs.get(i);
            if (child instanceof L2ParentElement && child.isVisible())
                return PetrolBoldDecorator.INSTANCE;
        }
        return null;
    }

    /**
     * Maps each DOM node type constant to a wrapper class with parentElement as its parent; the
     * wrapper does not load until its own load() is called, and any other type value becomes an
     * UnsupportedNode.
     */
    L2Element createElement(final L2ParentElement parentElement, final Node node)
    {
        final L2Element result;
        switch (node.getNodeType())
        {
        case Node.ELEMENT_NODE:
            result = new ElementNode(parentElement, node);
            break;
        case Node.ATTRIBUTE_NODE:
            result = new AttributeNode(parentElement, node);
            break;
        case Node.TEXT_NODE:
            result = new TextNode(parentElement, node);
            break;
        case Node.CDATA_SECTION_NODE:
            result = new CDataNode(parentElement, node);
            break;
        case Node.ENTITY_REFERENCE_NODE:
            result = new EntityReferenceNode(parentElement, node);
            break;
        case Node.ENTITY_NODE:
            result = new EntityNode(parentElement, node);
            break;
        case Node.PROCESSING_INSTRUCTION_NODE:
            result = new ProcessingInstructionNode(parentElement, node);
            break;
        case Node.COMMENT_NODE:
            result = new CommentNode(parentElement, node);
            break;
        case Node.DOCUMENT_NODE:
            result = new DocumentNode(parentElement, node);
            break;
        case Node.DOCUMENT_TYPE_NODE:
            result = new DocTypeNode(parentElement, node);
            break;
        case Node.DOCUMENT_FRAGMENT_NODE:
            result = new DocumentFragmentNode(parentElement, node);
            break;
        case Node.NOTATION_NODE:
            result = new NotationNode(parentElement, node);
            break;
        default:
            result = new UnsupportedNode(parentElement, node);
        }
        return result;
    }

    public void showContent(final Composite parentComposite)
    {
    }

    public Node getNode()
    {
        return node;
    }
}
