/*
 * Command handler for a toggle tool item whose selected state turns the text viewer's word wrap on
 * or off. The injected viewer must be a TextView, or the cast fails.
 */
package de.obvitix.lookup2.viewers.text.handlers;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.text.TextView;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.menu.MToolItem;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.widgets.Shell;

public class WordWrapHandler {
	public WordWrapHandler() {}

	@Execute public void execute(Shell shell, EPartService partService, MToolItem item, L2Viewer viewer) {
		((TextView) viewer).setWordWrap(item.isSelected());
		return;
		}
	}
