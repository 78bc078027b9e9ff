/*
 * Turns the active tree selection into one editing-domain notification. The first execute takes
 * the first selected element as the notifier. As the old value it passes either the whole
 * selection list or that first element, depending on isMany. The second execute can move up to the
 * notifier's parent, then looks up the L2EditingDomain from that element's context. It sends a
 * notification of the configured type with a null new value. canExecute gates all of this on the
 * licence and on a selection of sibling elements that appear in the tree.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Notification;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

/**
 * Base class for handlers which create a notification for the selected elements and pass it to the editing domain.
 *
 */
public abstract class AbstractNotificationElementHandler		{
	protected String label;
	protected L2EditingDomain.NotificationType notificationType;
	/**
	 * When true, the old value is the full selection list rather than only its first element.
	 */
	protected boolean isMany;
	/**
	 * When true, the notification is raised on the parent of the first selected element instead of
	 * on the element itself.
	 */
	protected boolean useParentOfSelected;

	public AbstractNotificationElementHandler(String label, L2EditingDomain.NotificationType notificationType, boolean isMany, boolean useParentOfSelected)	{
		this.label = label;
		this.notificationType = notificationType;
		this.isMany = isMany;
		this.useParentOfSelected = useParentOfSelected;
	}

	protected void execute(Shell shell, ITreeSelection selection, IEventBroker eventBroker, MTrimmedWindow window)	{
		execute(shell, (L2ParentElement) selection.getFirstElement(), isMany ? selection.toList() : selection.getFirstElement(), eventBroker, window);
	}

	protected void execute(Shell shell, L2ParentElement notifierElement, Object oldValue, IEventBroker eventBroker, MTrimmedWindow window)	{
		System.out.println(label);
		if(useParentOfSelected)	{
			notifierElement = notifierElement.getParent();
		}
		L2EditingDomain editingDomain = notifierElement.getContextVariable(L2EditingDomain.class);
		L2Notification notification = editingDomain.createNotification(notifierElement, notificationType, oldValue, null);
		editingDomain.notifyChanged(notification);
	}

	protected boolean canExecute(ITreeSelection selection, License license)	{
		// Editing is allowed either on a trial licence or when the licence features contain
		// AFP_EDIT.
		if(!(license.isTrial() || license.getFeatures().contains(Features.AFP_EDIT))){
			return false;
		}
		if(selection == null || selection.isEmpty())	{
			return false;
		}
		Object firstObject = selection.getFirstElement();
		// commonParent stays null when the first element is not an L2ParentElement.
		L2ParentElement commonParent = null;
		if(firstObject instanceof L2ParentElement)	{
			commonParent = ((L2ParentElement) firstObject).getParent();
		}
		for(Object object : selection)	{
			// Every selected element must pass all of these checks. It must be a rich parent
			// element with the same parent as the first element. It must actually be listed among
			// the tree children of its visible parent. It must be neither a root element nor a
			// parser. A single failure disables the handler.
			if(!(object instanceof L2RichParentElement<?> && ((L2RichParentElement<?>) object).getParent() == commonParent && ((L2RichParentElement<?>) object).getVisibleParent() != null && ((L2RichParentElement<?>) object).getVisibleParent().getTreeChildren().contains(object) && !(object instanceof L2RootElement) && !(object instanceof L2Parser)))	{
				return false;
			}
		}
		return true;
	}
}
