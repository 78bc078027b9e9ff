/*
 * Moves the first selected tree element up, down, left or right using the inherited notification
 * handling. The "direction" command parameter is mapped to a NotificationType, which is stored in
 * the inherited notificationType field and also used to build a per-direction key in the element's
 * context. Any data stored under that key is passed to the base execute and then removed.
 * canExecute combines the base check with SelectedElementIsMoveableImperativeExpression for the
 * requested direction.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.license.License;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.NotificationType;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

public class MoveElementHandler extends AbstractNotificationElementHandler {

	public static final String COMMAND_PARAMETER_INPUT = "de.obvitix.lookup2.structure.tree.command.move.commandparameter.direction";

	public static final String CONTEXT_ID = "de.obvitix.lookup2.structure.tree.command.move.data.";

	public MoveElementHandler() {
		super("Move elements", null, false, false);
	}

	@Execute
	public void execute(@Named(COMMAND_PARAMETER_INPUT) final String direction, Shell shell, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
		IEventBroker eventBroker, MTrimmedWindow window) {
		// An unknown direction leaves the field null, and the context key then ends in "null".
		this.notificationType = mapDirectionToNotificationType(direction);
		L2ParentElement element = (L2ParentElement)selection.getFirstElement();
		String context = CONTEXT_ID + notificationType;
		Object data = element.getContext().get(context);
		super.execute(shell, element, data, eventBroker, window);
		// Removing the entry after the move keeps a later move in the same direction from picking
		// up the same data again.
		element.getContext().remove(context, true);
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, License license,
		@Named(MoveElementHandler.COMMAND_PARAMETER_INPUT) final String direction) {
		// A missing direction parameter disables the command without consulting the moveability
		// check.
		if (super.canExecute(selection, license) && direction != null) {
			NotificationType notificationType = mapDirectionToNotificationType(direction);
			return SelectedElementIsMoveableImperativeExpression.evaluate(notificationType, selection, license);
		}
		return false;
	}

	private NotificationType mapDirectionToNotificationType(final String direction) {
		// Matching is exact and case-sensitive: "Up" or "north" map to null.
		switch (direction) {
			case "up":
				return NotificationType.MOVE_UP;
			case "down":
				return NotificationType.MOVE_DOWN;
			case "left":
				return NotificationType.MOVE_LEFT;
			case "right":
				return NotificationType.MOVE_RIGHT;
			default:
				return null;
		}
	}
}
