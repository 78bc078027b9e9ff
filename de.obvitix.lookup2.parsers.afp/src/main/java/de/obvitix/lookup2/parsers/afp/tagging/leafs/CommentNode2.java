/*
 * Leaf for a DOM comment; the base panel shows its trimmed text under "Comment".
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class CommentNode2 extends XmlElement {

	public CommentNode2(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public String getId() {
		return "Comment";
	}
}
