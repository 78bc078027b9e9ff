/*
 * Tree leaf for an XML comment, identified as Comment; loading and display come from XmlElement.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class CommentNode2 extends XmlElement {

	public CommentNode2(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public String getId() {
		return "Comment";
	}

}
