package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;

/**
 * Artificial extension of RichRecord to be applied for structures that
 * contain non-hex data after the business data block.
 */
public class RichRecordNoHex extends RichRecord implements L2NoHex {

	/**
	 * Adds no state; the L2NoHex marker is the only difference from RichRecord and is what code
	 * testing for that interface relies on.
	 */
	public RichRecordNoHex(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}

}
