/*
 * Declares the editing contract behind the element tree. It covers access to an L2CommandStack,
 * factory methods that produce an L2Notification for each kind of change, history values for rich
 * fields, reading and writing the clipboard, and the two notification entry points notifyChanged
 * and addToNotificationQueue. NotificationType identifies each kind of change by a numeric code
 * that get maps back to the constant. EVENT_TYPE names the execute, undo and redo phases that are
 * passed to L2Element.update.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;

import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;

public interface L2EditingDomain
	{
	public enum NotificationType
		{
		/**
		 * Codes 1 to 6 use EMF Notification's values, so REMOVE is 4 and ADD_MANY is 5 even though
		 * they are declared in the other order.
		 */
		SET(1), UNSET(2), ADD(3), ADD_MANY(5), REMOVE(4), REMOVE_MANY(6),
		/**
		 * Application-specific codes start at 100, which keeps them clear of the EMF range.
		 */
		COPY(100), COPY_MANY(101), PASTE(102), PASTE_MANY(103), CUT(104), CUT_MANY(105),
		CREATE(106), MOVE_UP(107), MOVE_DOWN(108), MOVE_LEFT(109), MOVE_RIGHT(110),
		REPLACE(111), REPLACE_MANY(112);

		private NotificationType(int typeValue)
			{
			this.typeValue = typeValue;
			}

		public final int	typeValue;

		/**
		 * Scans values() in order; an unknown code such as 7 or 99 gives null, so callers must
		 * handle a null result.
		 */
		public static NotificationType get(int typeValue)
			{
			for (NotificationType type : values())
				if (type.typeValue == typeValue)
					return type;
			return null;
			}
		}

	public enum EVENT_TYPE
		{
		EXECUTE_EVENT,
		UNDO_EVENT,
		REDO_EVENT
		}


	/**
	 * A shared one-element array holding SWT's plain text transfer, ready to pass as a transfers
	 * argument.
	 */
	public static final Transfer[]	TEXT_TRANSFER	= new Transfer[]
														{ TextTransfer.getInstance() };



	public L2CommandStack		getCommandStack();


	public L2Notification		createNotification(Object notifier, NotificationType eventType, Object feature, Object newValue);

	public L2Notification		createNotification(Object notifier, NotificationType eventType, Object feature, Object[] oldValues, Object newValue, Object[] newValues);

	public L2Notification		createNotification(Object notifier, NotificationType eventType, Object feature, Object oldValue, boolean wasSet);

	public L2Notification		createNotification(Object notifier, NotificationType eventType, Object feature, Object oldValue, Object newValue);

	public L2Notification		createNotification(Object notifier, NotificationType eventType, Object feature, Object oldValue, Command command);



	public L2RichValue<?>[]		getHistoryValues(L2RichField<?> richField);

	public L2ClipboardContent	getClipboardContent(Transfer... transfers);

	public L2ClipboardContent	setClipboardContent(List<L2Element> elements, Object[] objects, Transfer[] transfers);



	public void					notifyChanged(L2Notification notification);

	public void					addToNotificationQueue(L2Notification notification);
	}
