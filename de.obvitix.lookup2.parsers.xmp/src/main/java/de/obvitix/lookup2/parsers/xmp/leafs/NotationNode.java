/*
 * Tree leaf for an XML notation declaration, identified as Notation; loading and display come from
 * XmlElement.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class NotationNode extends XmlElement {

	public NotationNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public String getId() {
		return "Notation";
	}
}
