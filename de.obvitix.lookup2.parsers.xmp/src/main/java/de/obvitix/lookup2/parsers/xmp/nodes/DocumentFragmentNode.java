/*
 * Wraps a DOM document fragment, relying on the inherited load to add its DOM children in order.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class DocumentFragmentNode extends XmlParentElement {

	public DocumentFragmentNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	public String getId() {
		return "Fragment";
	}
}
