/*
 * Wraps a DOM element whose children are its attributes followed by its DOM child nodes, and
 * builds a one-line label summarising the first attribute or, failing that, the first text.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.xmp.leafs.AttributeNode;
import de.obvitix.lookup2.parsers.xmp.leafs.TextNode;

import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * An Element can have the following children: ELEMENT_NODE TEXT_NODE
 * CDATA_SECTION_NODE ENTITY_REFERENCE_NODE PROCESSING_INSTRUCTION_NODE COMMENT_NODE
 *
 */
public class ElementNode extends XmlParentElement {

	public ElementNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public void load() {
		if (getState().ordinal() < State.LOADED.ordinal() && getNode() != null) {
			setState(State.LOADING);
			// Attributes are added before super.load() appends the DOM children, so they come
			// first in getChildren().
			NamedNodeMap attribs = getNode().getAttributes();
			for (int i = 0; i < attribs.getLength(); i++) {
				addChild(createElement(this, attribs.item(i)));
			}
			super.load();
		}
	}

	public String getId() {
		return "Element";
	}

	@Override
	public String getLabel() {
		// Loads first so the children scanned below exist; only visible non-parent children count,
		// and the scan stops at a second attribute.
		load();
		AttributeNode firstAttrib = null;
		boolean moreAttribs = false;
		TextNode textNode = null;
		List<L2Element> childs = getChildren();
		for (int i = 0; i < childs.size(); i++) {
			L2Element child = childs.get(i);
			if (child.isVisible() && !(child instanceof L2ParentElement)) {
				if (child instanceof AttributeNode) {
					if (firstAttrib != null) {
						moreAttribs = true;
						break;
					}
					firstAttrib = (AttributeNode) child;
				} else if (child instanceof TextNode) {
					if (textNode == null) {
						textNode = (TextNode) child;
					}
				}
			}
		}
		StringBuilder attribs = new StringBuilder("");
		if (firstAttrib != null) {
			attribs.append(" (").append(firstAttrib.getTitle()).append("=").append(firstAttrib.getNode().getNodeValue());
			if (moreAttribs) {
				attribs.append(", ...");
			}
			attribs.append(")");
		} else if (textNode != null) {
			String txt = textNode.getNode().getTextContent().trim();
			attribs.append(": ").append((txt.length() < 32) ? txt : (txt.substring(0, 29) + "..."));

		}
		return attribs.insert(0, super.getLabel()).toString();
	}

}
