/*
 * Leaf for a processing instruction: the base panel shows its target as the title and its trimmed
 * data as the value.
 */
package de.obvitix.lookup2.parsers.afp.tagging.leafs;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.w3c.dom.Node;

public class ProcessingInstructionNode2 extends XmlElement {

	public ProcessingInstructionNode2(L2ParentElement parent, Node node) {
		super(parent, node);
	}

	@Override
	public String getId() {
		return "Processing Instruction";
	}
}
