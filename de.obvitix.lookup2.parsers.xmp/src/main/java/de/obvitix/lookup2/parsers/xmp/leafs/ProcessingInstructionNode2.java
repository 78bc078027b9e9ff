/*
 * Tree leaf for an XML processing instruction; in DOM its title is the target and XmlElement shows
 * its data, trimmed, as content.
 */
package de.obvitix.lookup2.parsers.xmp.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class ProcessingInstructionNode2 extends XmlElement {

	public ProcessingInstructionNode2(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public String getId() {
		return "Processing Instruction";
	}
}
