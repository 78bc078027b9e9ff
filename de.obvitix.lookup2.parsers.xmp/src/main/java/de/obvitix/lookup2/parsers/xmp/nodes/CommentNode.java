/*
 * Wraps a DOM comment as a tree element that loads a single CommentNode2 child over the same DOM
 * node.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.xmp.leafs.CommentNode2;

import org.w3c.dom.Node;

public class CommentNode extends XmlParentElement {

	public CommentNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public void load() {
		if (getState().ordinal() < State.LOADED.ordinal() && getNode() != null) {
			setState(State.LOADING);
			addChild(new CommentNode2(this, getNode()));
			setState(State.LOADED);
		}
	}

	public String getId() {
		return "Comment";
	}

	/**
	 * Shows a fixed placeholder instead of the DOM node name that getTitle would give.
	 */
	@Override
	public String getLabel() {
		return "<!-- ... -->";
	}

}
