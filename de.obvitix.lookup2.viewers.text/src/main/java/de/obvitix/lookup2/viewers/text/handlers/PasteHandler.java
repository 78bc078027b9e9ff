/*
 * Command handler that pastes the clipboard into a writable text viewer and marks it dirty. The
 * injected viewer must be a TextView.
 */
package de.obvitix.lookup2.viewers.text.handlers;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.text.TextView;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class PasteHandler {
	public PasteHandler() {}

	@Execute public void execute(EPartService partService, L2Viewer viewer) {
		((TextView) viewer).pasteClipboardToSelection();
		return;
		}
	}
