/*
 * Runs when the dynamically contributed menu item is chosen and shows an information dialog built
 * from the item's label, the first selected node's label and that node's root parser. The item is
 * injected so that the dialog text follows whatever label the contributor set.
 */
package de.obvitix.lookup2.parsers.xmp.handlers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import jakarta.inject.Named;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.SWT;

public class Sample2DynamicPopupMenuHandler {
	@Execute
	public void execute(MDirectMenuItem menuItem,
	        @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
	 		IEventBroker eventBroker, @Active MTrimmedWindow window) {
		// The cast requires the first selected element to be an L2ParentElement, which the
		// contributor checks before it adds the item.
		L2ParentElement parent = (L2ParentElement) selection.getFirstElement();
		MessageDialog.open(MessageDialog.INFORMATION, null, "Piep!",
				"Popup-Menü '" + menuItem.getLabel() + "'"
				+ " wurde auf TreeNode '" + parent.getLabel()
				+ "' gedrückt! Dessen Parser ist vom Typ '"
				+ parent.getRootParser() + "'.", SWT.NONE);
	}
}
