/*
 * Removes the selected elements from their shared parent by sending one REMOVE_MANY notification,
 * listing the whole selection, to the editing domain kept in that parent's context. canExecute
 * enables the command only for a trial license or one with the AFP_EDIT feature. It also requires
 * every selected element to be a visible, removable child of the first element's parent. execute
 * passes only the first element's parent, so it relies on that check having run.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.NotificationType;
import de.obvitix.lookup2.parsers.api.L2Notification;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import jakarta.inject.Named;

import java.util.Iterator;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

public class RemoveElementHandler {

	@Execute
	public void execute(Shell shell, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, IEventBroker eventBroker, MTrimmedWindow window) {
		System.out.println("Remove elements");
		L2ParentElement workElement = (L2ParentElement)selection.getFirstElement();
		final L2ParentElement modelParent = workElement.getParent();
		// The editing domain comes from the parent's context, so it belongs to the model that owns
		// the elements being removed.
		final L2EditingDomain editingDomain = modelParent.getContextVariable(L2EditingDomain.class);
		// The selection list itself is the set of removed children; the change happens when the
		// domain handles the notification.
		final L2Notification notification = editingDomain.createNotification(modelParent, NotificationType.REMOVE_MANY, selection.toList(), null);
		editingDomain.notifyChanged(notification);
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, License license) {
		if (license.isTrial() || license.getFeatures().contains(Features.AFP_EDIT)) {
			if (selection == null || selection.isEmpty())
				return false;
			Object firstObject = selection.getFirstElement();
			// When the first selected object is not an L2ParentElement, parent stays null, and
			// every element is then compared against null.
			L2ParentElement parent = null;
			if (firstObject instanceof L2ParentElement) {
				parent = ((L2ParentElement)firstObject).getParent();
			}
			// Every selected element must be a visible, removable child of the same parent
			for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
				Object nextObject = iterator.next();
				// One failing element disables the command for the whole selection; for example,
				// two records under different parents, or a selection that includes the parser or
				// root element, give false.
				if (!(nextObject instanceof L2RichParentElement && ((L2RichParentElement)nextObject).getParent() == parent && ((L2RichParentElement)nextObject).getVisibleParent() != null &&
						((L2RichParentElement)nextObject).getVisibleParent().getTreeChildren().contains(nextObject) && !(nextObject instanceof L2RootElement) && !(nextObject instanceof L2Parser)))
					return false;
			}
			// Reached only when every selected element passed all checks.
			return true;
		}
		// Without a trial license or the AFP_EDIT feature, removal is never offered.
		return false;
	}
}
