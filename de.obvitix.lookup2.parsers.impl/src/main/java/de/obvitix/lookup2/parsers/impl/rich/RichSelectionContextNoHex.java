/*
 * Selection record with its own context that also carries the L2NoHexViewMarker marker interface.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

public class RichSelectionContextNoHex extends RichSelectionContext implements L2NoHexViewMarker {

	public RichSelectionContextNoHex(L2ParentElement parentElement, RichSelectionTpl template) {
		super(parentElement, template);
	}

}
