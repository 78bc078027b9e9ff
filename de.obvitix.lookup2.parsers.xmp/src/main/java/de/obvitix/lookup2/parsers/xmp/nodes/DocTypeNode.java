/*
 * Wraps the DOM document type node; loading adds a DocTypeNode2 child over the same node, then one
 * child per declared entity, then the ordinary DOM children.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.xmp.leafs.DocTypeNode2;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class DocTypeNode extends XmlParentElement {

	public DocTypeNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public void load() {
		if (getState().ordinal() < State.LOADED.ordinal() && getNode() != null) {
			setState(State.LOADING);
			addChild(new DocTypeNode2(this, getNode()));
			NamedNodeMap nodeMap = ((DocumentType) getNode()).getEntities();
			for (int i = 0; i < nodeMap.getLength(); i++) {
				addChild(createElement(this, nodeMap.item(i)));
			}
			// The base load only acts while the state is below LOADED; it appends the DOM children
			// and sets LOADED.
			super.load();
		}
	}

	public String getId() {
		return "DOCTYPE";
	}
}
