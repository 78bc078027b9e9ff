/*
 * Links the word-wrap tool item to the XML viewer: each time the item runs, wrapping is turned on
 * or off to match the item's selected state. The injected viewer must be an XmlView.
 */
package de.obvitix.lookup2.viewers.xml.handlers;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.xml.XmlView;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.menu.MToolItem;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.widgets.Shell;

public class WordWrapHandler {

	@Execute
	public void execute(Shell shell, EPartService partService, MToolItem wordwrap, L2Viewer viewer) {
		final XmlView xmlView = (XmlView) viewer;
		xmlView.setWordWrap(wordwrap.isSelected());
	}
}
