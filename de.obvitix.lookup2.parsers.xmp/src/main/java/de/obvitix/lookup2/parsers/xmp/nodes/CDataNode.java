/*
 * Wraps a DOM CDATA section as a tree element whose loading adds exactly one child, a CDataNode2
 * built on the same DOM node, instead of walking DOM children.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.xmp.leafs.CDataNode2;

import org.w3c.dom.Node;

public class CDataNode extends XmlParentElement {

	public CDataNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public void load() {
		if (getState().ordinal() < State.LOADED.ordinal() && getNode() != null) {
			setState(State.LOADING);
			addChild(new CDataNode2(this, getNode()));
			setState(State.LOADED);
		}
	}

	public String getId() {
		return "CDATA";
	}

}
