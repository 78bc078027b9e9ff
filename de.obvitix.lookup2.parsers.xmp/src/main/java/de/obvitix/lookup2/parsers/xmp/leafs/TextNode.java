/*
 * Tree leaf for an XML text node, identified as Text, whose visibility depends on its content.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class TextNode extends XmlElement {

	public TextNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	// whitespace-only text nodes are hidden
	@Override
	public boolean isVisible() {
		// trim removes characters up to U+0020, so newlines and indentation between tags count as
		// empty.
		return getNode().getTextContent().trim().length() != 0;
	}

	@Override
	public String getId() {
		return "Text";
	}
}
