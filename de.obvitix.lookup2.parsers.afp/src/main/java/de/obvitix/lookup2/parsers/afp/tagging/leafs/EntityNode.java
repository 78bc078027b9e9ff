/*
 * Leaf for a DOM entity node, titled by its name and labelled "Entity" in the base panel.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class EntityNode extends XmlElement {

	public EntityNode(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public String getId() {
		return "Entity";
	}
}
