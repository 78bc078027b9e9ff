/*
 * Tree leaf for an XML CDATA section, identified as CDATA; loading and display come from
 * XmlElement.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class CDataNode2 extends XmlElement {

	public CDataNode2(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public String getId() {
		return "CDATA";
	}
}
