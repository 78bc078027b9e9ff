package de.obvitix.lookup2.parsers.afp.handlers.objects;

import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

/**
 * <i>AfpObjectsSample1 Popup-Menu Handler</i> definition class.<br>
 * <b>AFP Objects Parser</b>, AFP Objects plugin for Lookup2.
 * <p>
 * Handles the menu action of the Objects-Sample1 Popup-Menu entry and opens a
 * dialog to present its functionality, using input related to nodes of the
 * tree selection model.
 * </p>
 */
public class Sample1PopupMenuHandler
{
	/**
	 * Sample handler that shows a message about the first selected node.
	 */
	@Execute
	public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, Display display)
	{
		// The cast assumes the first selected element is an L2DOMObject, and a null selection is
		// not handled.
		L2DOMObject firstObject = (L2DOMObject) selection.getFirstElement();
		// A null shell lets JFace pick the parent for the dialog.
		MessageDialog.open(MessageDialog.INFORMATION,
			null, // Shell shell (may be null)
			"Piep!", // String dialogTitle
			"Popup-Menü 'AfpObjectsSample1' wurde auf TreeNode '" + firstObject.getLabel() +
				"' gedrückt! Dessen Parser ist vom Typ '" + firstObject.getParser() + "'.", // String dialogMessage
			SWT.NONE); // Typically SWT.NONE to open with no image
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection)
	{
		// Always enabled, whatever the selection holds.
		return true;
	}
}
