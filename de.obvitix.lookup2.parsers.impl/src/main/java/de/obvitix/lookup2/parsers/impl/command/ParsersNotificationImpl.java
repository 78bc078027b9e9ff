package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Notification;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.impl.NotificationImpl;

public class ParsersNotificationImpl extends NotificationImpl implements L2Notification {
	
	private Object [] oldParameters;
	
	private Object [] newParameters;

	/**
	 * The notifier that issued the notification
	 */
	private Object notifier;
	
	/**
	 * The command that caused the notification
	 */
	private Command command;
	
	/**
	 * The feature which has changed
	 */
	private Object feature;
	
	/**
	 * Signals to call the UI if false, do not refresh UI if true
	 */
	private boolean doNotRefresh;
	
	/**
	 * Constructor
	 * 
	 * @param notifier The notifier that issued the notification 
	 * @param notificationType The type of this notification
	 * @param oldValue The old object
	 * @param newValue The new object
	 */
	public ParsersNotificationImpl(Object notifier, L2EditingDomain.NotificationType notificationType, Object oldValue, 
			Object newValue) {
		
		this(notifier, notificationType, oldValue, newValue, false);
	}
	
	/**
	 * Constructor
	 * 
	 * @param notifier The notifier that issued the notification
	 * @param notificationType The type of this notification
	 * @param oldValue The old object
	 * @param newValue The new object
	 * @param doNotRefresh Signals to call the UI if false, do not refresh UI if true
	 */
	public ParsersNotificationImpl(Object notifier, L2EditingDomain.NotificationType notificationType, Object oldValue, 
			Object newValue, boolean doNotRefresh) {
		
		this(notifier, notificationType, oldValue, newValue, null, doNotRefresh);
	}
	
	/**
	 * Constructor
	 * 
	 * @param notifier The notifier that issued the notification 
	 * @param notificationType The type of this notification
	 * @param oldValue The old object
	 * @param newValue The new object
	 * @param feature The feature which has changed
	 * @param doNotRefresh Signals to call the UI if false, do not refresh UI if true
	 */
	public ParsersNotificationImpl(Object notifier, L2EditingDomain.NotificationType notificationType, Object oldValue, 
			Object newValue, Object feature, boolean doNotRefresh) {
		
		// This path passes no parameters and no command, so getOldParameters, getNewParameters and
		// getCommand return null for it.
		this(notifier, notificationType, oldValue, null, newValue, null, null, doNotRefresh);
		
		// The feature is set after the delegating call because the eight-argument constructor
		// takes no feature; there it stays null.
		this.feature = feature;
	}
	
	/**
	 * Constructor
	 * 
	 * @param notifier The notifier that issued the notification 
	 * @param notificationType The type of this notification
	 * @param oldValue The old object
	 * @param oldParameters Parameters needed for to reverse the notification
	 * @param newValue The new object
	 * @param newParameters Parameters needed for the creating the notification
	 * @param command The command that caused the notification
	 * @param doNotRefresh Signals to call the UI if false, do not refresh UI if true
	 */
	public ParsersNotificationImpl(Object notifier, L2EditingDomain.NotificationType notificationType,
			Object oldValue, Object [] oldParameters, Object newValue, Object [] newParameters, Command command,
			boolean doNotRefresh) {

		// Only the numeric type value reaches the EMF base class, so the enum itself is not kept
		// on the notification.
		super(notificationType.typeValue, oldValue, newValue);
		
		// The notifier is kept here and returned by getNotifier instead of the base class
		// notifier.
		this.notifier = notifier;
		this.command = command;
		this.doNotRefresh = doNotRefresh;
		
		//The parameters needed for reversing the operation
		this.oldParameters = oldParameters;
		
		//The parameters needed for the original command
		this.newParameters = newParameters;
	}
	
	@Override
	public Object getNotifier() {
		return this.notifier;
	}

	public Command getCommand() {
		return this.command;
	}

	public Object getFeature() {
		return this.feature;
	}

	@Override
	public boolean doNotRefresh() {
		return this.doNotRefresh;
	}

	
	@Override
	public Object [] getOldParameters() {
		return this.oldParameters;
	}
	
	@Override
	public Object [] getNewParameters() {
		return this.newParameters;
	}
}
