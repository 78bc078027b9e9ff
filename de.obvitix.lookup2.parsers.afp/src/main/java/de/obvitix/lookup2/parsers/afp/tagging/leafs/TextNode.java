/*
 * Leaf for a DOM text node that hides itself from the tree when its text is empty or only
 * whitespace.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class TextNode extends XmlElement {

	public TextNode(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public boolean isVisible() {
		// A newline and tabs between two elements trim to "" and are hidden.
		return !getNode().getTextContent().trim().isEmpty();
	}

	@Override
	public String getId() {
		return "Text";
	}
}
