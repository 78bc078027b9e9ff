/*
 * Command handler that copies the text viewer's selection when it is non-empty. The injected
 * viewer must be a TextView, or the cast fails.
 */
package de.obvitix.lookup2.viewers.text.handlers;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.text.TextView;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class CopyHandler {
	public CopyHandler() {}

	@Execute public void execute(EPartService partService, L2Viewer viewer) {
		((TextView) viewer).copySelectionToClipboard();
		return;
		}
	}
