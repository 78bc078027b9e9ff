/*
 * Leaf for a DOM CDATA section; XmlElement supplies its title, loading and panel.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class CDataNode2 extends XmlElement {

	public CDataNode2(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public String getId() {
		return "CDATA";
	}
}
