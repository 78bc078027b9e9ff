package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;

/**
 * Artificial extension of RichRecordContext to be applied for structures that
 * contain non-hex data after the business data block.
 */
public class RichRecordContextNoHex extends RichRecordContext implements L2NoHex {

	/**
	 * Adds no state; the L2NoHex marker is the only difference from RichRecordContext and is what
	 * code testing for that interface relies on.
	 */
	public RichRecordContextNoHex(L2ParentElement parentElement,
			RichRecordTpl template) {
		super(parentElement, template);
	}

}
