/*
 * Exposes the notification behaviour of AbstractNotificationElementHandler to the Eclipse 4
 * dependency injector. The constructor passes its four settings up unchanged. execute and
 * canExecute carry @Execute and @CanExecute, receive the active selection injected by name, and
 * delegate straight to the inherited protected methods.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.license.License;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractExecuteNotificationElementHandler extends AbstractNotificationElementHandler	{

	public AbstractExecuteNotificationElementHandler(String label, L2EditingDomain.NotificationType notificationType, boolean isMany, boolean useParentOfSelected)	{
		super(label, notificationType, isMany, useParentOfSelected);
	}

	/**
	 * A subclass only has to supply a constructor. The injector calls canExecute to decide whether
	 * the item is enabled, and calls execute when the item is chosen.
	 */
	@Execute
	@Override
	public void execute(Shell shell, @Named(IServiceConstants.ACTIVE_SELECTION ) ITreeSelection selection, IEventBroker eventBroker, MTrimmedWindow window)	{
		super.execute(shell, selection, eventBroker, window);
	}

	@CanExecute
	@Override
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, License license)	{
		return super.canExecute(selection, license);
	}
}
