/*
 * Wraps a DOM entity reference; the inherited load adds the reference's DOM children as its
 * children.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class EntityReferenceNode extends XmlParentElement {

	public EntityReferenceNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	public String getId() {
		return "Entity Reference";
	}
}
