/*
 * Handles a popup command on the parser tree by showing an information dialog with the first
 * selected node's label and its root parser. canExecute returns false for every selection, so the
 * framework keeps the command disabled and execute is not reached through it.
 */
package de.obvitix.lookup2.parsers.xmp.handlers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class Sample1PopupMenuHandler {
	@Execute
	public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
			Display display) {
		// The cast requires the first selected element to be an L2ParentElement.
		L2ParentElement parent = (L2ParentElement) selection.getFirstElement();
		MessageDialog.open(MessageDialog.INFORMATION, null, "Piep!",
				"Popup-Menü 'AfpStructureSample1'"
						+ " wurde auf TreeNode '" + parent.getLabel()
						+ "' gedrückt! Dessen Parser ist vom Typ '"
						+ parent.getRootParser() + "'.", SWT.NONE);
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
	    return false;
	}
}
