/*
 * Wraps the DOM document node; its children come from the inherited load, which walks the DOM
 * children.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class DocumentNode extends XmlParentElement {

	public DocumentNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	public String getId() {
		return "XML Document";
	}
}
