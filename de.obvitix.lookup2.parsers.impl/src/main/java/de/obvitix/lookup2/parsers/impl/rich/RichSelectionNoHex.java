/*
 * Selection record that carries the L2NoHexViewMarker marker interface and otherwise behaves like
 * RichSelection.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

public class RichSelectionNoHex extends RichSelection implements L2NoHexViewMarker {

	public RichSelectionNoHex(L2ParentElement parentElement, RichSelectionTpl template) {
		super(parentElement, template);
	}

}
