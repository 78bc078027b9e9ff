/*
 * Fallback wrapper for DOM node types the factory does not map: it loads DOM children normally,
 * then logs and flags itself.
 */
package de.obvitix.lookup2.parsers.xmp.nodes;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.xmp.Messages;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.w3c.dom.Node;

public class UnsupportedNode extends XmlParentElement {

	private static final CdoLogger LOGGER = new CdoLogger("XMP-Parser");

	public UnsupportedNode(L2ParentElement parentElement, Node node) {
		super(parentElement, node);
	}

	@Override
	public void load() {
		super.load();
		// Logs a fatal entry with the window's hash code, the label and the unknown-tag message,
		// then sets the ERROR marker.
		LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getLabel(), this, Messages
				.getString("UNKNOWN_TAG"));
		setMarker(Marker.ERROR);
	}

	public String getId() {
		return "Unsupported";
	}

}
