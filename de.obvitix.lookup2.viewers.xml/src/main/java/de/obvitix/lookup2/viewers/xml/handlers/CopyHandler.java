/*
 * Handles the copy command for the XML viewer by copying its current selection to the clipboard.
 * The injected viewer must be an XmlView, or the cast throws.
 */
package de.obvitix.lookup2.viewers.xml.handlers;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.xml.XmlView;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class CopyHandler {

	@Execute
	public void execute(EPartService partService, L2Viewer viewer) {

		final XmlView xmlView = (XmlView) viewer;
		xmlView.copySelectionToClipboard();
	}
}
