package de.obvitix.lookup2.handlers.messages;

import de.obvitix.lookup2.parts.MessagePart;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.util.BitSet;
import java.util.List;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MToolBarElement;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * This handler is called by a message detail level menu item or by a detail level button item of the
 * {@link MessagePart}. The handler toggles the state of a detail level button and sets the corresponding filter status in the {@link MessagePart}. The
 * event L2_MESSAGEHANDLER_SHOW_MESSAGES_EVENT contains a {@code BitSet} in which the states of the detail level buttons are set to
 * selected or unselected.
 */
public class MessageSelectionHandler {
	/**
	 * The position of each ID is the bit index in messageBits and the ordinal passed as command
	 * parameter, so the order here must match the detail level ordinals.
	 */
	public static final String[] MESSAGE_BUTTON_IDS =
			new String[] { "de.obvitix.lookup2.messages.handledtoolitem.debug", "de.obvitix.lookup2.messages.handledtoolitem.verbose",
					"de.obvitix.lookup2.messages.handledtoolitem.info", "de.obvitix.lookup2.messages.handledtoolitem.warning",
					"de.obvitix.lookup2.messages.handledtoolitem.error", "de.obvitix.lookup2.messages.handledtoolitem.fatal" };
	/**
	 * Six bits, one per detail level; a set bit means the level is shown and its button uses the
	 * selected icon.
	 */
	private BitSet messageBits = new BitSet(6);

	/**
	 * This method is executed if a detail level button item of the corresponding part is clicked.
	 * @param handledItem
	 *            the {@code MHandledToolItem} model of the tool bar item
	 * @param informationType
	 *            the ordinal of the detail level of the tool bar item
	 * @param partService
	 *            the service for accessing the {@code MessagePart}
	 */
	@Execute
	public void execute(MHandledToolItem handledItem, @Named("de.obvitix.lookup2.commandparameter.messages.button.ordinal") String informationType, EPartService partService) {
		MessagePart messagePart = (MessagePart) partService.findPart("de.obvitix.lookup2.part.messages").getObject();
		int ordinal = Integer.parseInt(informationType);
		// Flipping rather than setting makes each click toggle; a non-numeric parameter throws
		// NumberFormatException before any state changes.
		messageBits.flip(ordinal);
		selectButton(handledItem, messageBits.get(ordinal));
		// The same BitSet instance is handed over, so later flips here also change what the part
		// holds.
		messagePart.setMessageBits(messageBits);
	}

	/**
	 * This method is executed if a detail level menu item is clicked.
	 * @param menu
	 *            the {@code MMenuItem} of the menu item
	 * @param partService
	 *            the service for accessing the {@link MessagePart}
	 */
	@Execute
	public void execute(MMenuItem menu, EPartService partService) {
		MessagePart messagePart = (MessagePart) partService.findPart("de.obvitix.lookup2.part.messages").getObject();
		// Menu items do not toggle anything; they only push the current bit state to the part
		// again.
		messagePart.setMessageBits(messageBits);
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	/**
	 * Catches events that contain a {@code BitSet} instance that notifies about which detail level buttons are selected or
	 * unselected.
	 * @param messages
	 *            the {@code BitSet} containing the current detail level button selection
	 * @param partService
	 *            the service for accessing the {@link MessagePart}
	 */
	@Inject
	@Optional
	public void setSelection(@UIEventTopic("L2_MESSAGEHANDLER_SHOW_MESSAGES_EVENT") BitSet messages, EPartService partService) {
		if (messages != null) {
			// The event's BitSet replaces the local one by reference, so later toggles modify the
			// sender's instance.
			messageBits = messages;
			MPart messagePart = partService.findPart("de.obvitix.lookup2.part.messages");
			List<MToolBarElement> tbElements = messagePart.getToolbar().getChildren();
			// Bounded to six to match MESSAGE_BUTTON_IDS; toolbar elements with other IDs are left
			// untouched.
			for (int i = 0; i < 6; i++) {
				for (MToolBarElement tbe : tbElements) {
					// The first element with a matching ID wins; a missing button is skipped
					// silently.
					if (tbe.getElementId().equals(MESSAGE_BUTTON_IDS[i])) {
						selectButton((MHandledToolItem) tbe, messageBits.get(i));
						break;
					}
				}
			}
		}
	}

	/**
	 * Set the icon of the given tool bar item to selected or unselected state.
	 * @param button
	 *            the {@code MHandledToolItem} that changes its state
	 * @param select
	 *            {@code true} if the button is selected, {@code false} if it is de-selected
	 */
	private void selectButton(MHandledToolItem button, boolean select) {
		// A selected button shows the "unselectedIconURI" icon and an unselected one the
		// "disabledIconURI" icon, both read from persisted state; a missing key yields a null icon
		// URI.
		button.setIconURI(select ? button.getPersistedState().get("unselectedIconURI")
				: button.getPersistedState().get("disabledIconURI"));
	}
}
