package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;

/**
 * Artificial extension of RichSelectionContext to be applied for structures that
 * contain non-hex data after the business data block.
 */
public class RichSelectionContextNoHex extends RichSelectionContext implements L2NoHex {

	/**
	 * Adds no state; the L2NoHex marker is the only difference from RichSelectionContext.
	 */
	public RichSelectionContextNoHex(L2ParentElement parentElement,
			RichSelectionTpl template) {
		super(parentElement, template);
	}

}
