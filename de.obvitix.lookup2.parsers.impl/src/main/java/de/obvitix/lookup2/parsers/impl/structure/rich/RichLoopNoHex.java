/*
 * A RichLoop that adds only the L2NoHex marker interface and reads exactly as its parent does.
 */
package de.obvitix.lookup2.parsers.impl.structure.rich;

import de.obvitix.lookup2.parsers.api.structure.L2NoHex;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;

public class RichLoopNoHex extends RichLoop implements L2NoHex {

	public RichLoopNoHex(L2ParentElement parentElement, RichLoopTpl template) {
		super(parentElement, template);
	}

}
