/*
 * Wraps a DOM processing instruction as a tree element that loads a single
 * ProcessingInstructionNode2 child over the same DOM node.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.xmp.leafs.ProcessingInstructionNode2;

import org.w3c.dom.Node;

public class ProcessingInstructionNode extends XmlParentElement {

	public ProcessingInstructionNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public void load() {
		// Guarded like the base load, so repeated calls add nothing once LOADED.
		if (getState().ordinal() < State.LOADED.ordinal() && getNode() != null) {
			setState(State.LOADING);
			addChild(new ProcessingInstructionNode2(this, getNode()));
			setState(State.LOADED);
		}
	}

	public String getId() {
		return "Processing Instruction";
	}
}
