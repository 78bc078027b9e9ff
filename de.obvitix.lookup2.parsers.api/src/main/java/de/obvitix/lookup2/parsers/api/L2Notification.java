/*
 * Extends EMF's Notification and NotificationChain with the related command, a no-refresh flag,
 * and arrays of old and new parameters.
 */
package de.obvitix.lookup2.parsers.api;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

public interface L2Notification extends Notification, NotificationChain
	{
	public Command	getCommand();

	public boolean	doNotRefresh();

	public Object[]	getOldParameters();

	public Object[]	getNewParameters();
	}
