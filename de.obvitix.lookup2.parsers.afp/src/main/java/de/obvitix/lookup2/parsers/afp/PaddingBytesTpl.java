/*
 * Creates padding-byte records and keeps a structured field's padding flag in step with edits.
 * Each call to instantiate registers one shared listener on the command stack of the element's
 * editing domain. When a remove command is performed or redone, the listener clears bit 0x08 of
 * byte 6 in the parent of the removed elements. It then reparses those bytes into a replacement
 * element, sends a REPLACE notification and logs the old and new flag bytes. The log text comes
 * from messages that are injected lazily the first time they are needed.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.decorators.YellowItalicDecorator;
import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.command.CommandStackImpl;
import de.obvitix.lookup2.parsers.impl.command.ParsersNotificationImpl;
import de.obvitix.lookup2.parsers.impl.command.PasteElementsCommand;
import de.obvitix.lookup2.parsers.impl.command.RemoveElementsCommand;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

import jakarta.inject.Inject;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.emf.common.command.CommandStackListener;

/**
 * Template for a parser element that represents a bunch of padding bytes in the record portion.
 */
public class PaddingBytesTpl extends RichRecordTpl {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	/**
	 * Byte 6 of the structured field's bytes holds the flag bits, and 0x08 is the bit tested and
	 * cleared as the padding flag.
	 */
	private static final int FLAG_BYTE_IDX = 6;
	private static final int PADDING_BYTES_FLAG = 0b00001000;

	/** The singleton instance of this template. */
	public static final PaddingBytesTpl INSTANCE = new PaddingBytesTpl();
	
	/**
	 * The singleton is built with new, so nothing is injected at construction; the listener
	 * injects it on first use.
	 */
	@Inject
	@Translation
	private Messages messages;
	
	/** Clears the padding bytes flag of the parent structured field once its padding bytes have been removed (except on undo). */
	private static final CommandStackListener PADDING_BYTES_REMOVED_LISTENER = event -> {
		// Only performed-command events that carry a RemoveElementsCommand are handled, and every
		// other event is ignored.
		if (event instanceof CommandStackImpl.CommandPerformedEvent commandPerformedEvent && commandPerformedEvent.command instanceof RemoveElementsCommand removeCommand) {
			// Undo puts the removed elements back, so the flag is left alone; any other event
			// type, such as perform or redo, goes on to clear it.
			switch(commandPerformedEvent.eventType) {
			case UNDO_EVENT:
				break;
			default:
				L2RichParentElement<?> element_Without_Padding_Bytes = (L2RichParentElement<?>) removeCommand.getParentElement();
				byte[] bytes = element_Without_Padding_Bytes.getAllBytes();
				byte old_Flag_Byte = bytes[FLAG_BYTE_IDX];
				// The field is changed only if the bit is set, e.g. a flag byte of 0x0C becomes
				// 0x04, while 0x04 stays as it is.
				if ((old_Flag_Byte & PADDING_BYTES_FLAG) != 0) {
					// The label is read before the element is replaced, so the log still names the
					// element as it was.
					String old_Element_Label = element_Without_Padding_Bytes.getLabel();
					bytes[FLAG_BYTE_IDX] &= ~PADDING_BYTES_FLAG;
					L2RichParentElement<?> parent = (L2RichParentElement<?>) element_Without_Padding_Bytes.getParent();
					@SuppressWarnings({"unchecked", "rawtypes"})
					L2RichElement<?> new_Element_With_Flag = PasteElementsCommand.parseElement(parent, element_Without_Padding_Bytes.getTemplate(), bytes, 0, true);
					@SuppressWarnings({"unchecked", "rawtypes"})
					ParsersNotificationImpl notification = new ParsersNotificationImpl(parent, L2EditingDomain.NotificationType.REPLACE, element_Without_Padding_Bytes, new_Element_With_Flag);
					// The REPLACE notification swaps the old element for the new one within the
					// parent.
					parent.getContextVariable(L2EditingDomain.class).notifyChanged(notification);
					// The messages are injected from the parent's context before String.format
					// reads them.
					if (INSTANCE.messages == null) {
						ContextInjectionFactory.inject(INSTANCE, parent.getContext().get(IEclipseContext.class));
					}
					// Masking with 0xFF turns the signed byte into an unsigned value, so a flag
					// byte of 0x88 prints as 88, not FFFFFF88, and then as 80 once the bit is
					// cleared.
					String log_Message = String.format(INSTANCE.messages.log_message_Padding_Bytes_Changed___3_Args, old_Element_Label, Integer.toHexString(old_Flag_Byte & 0xFF).toUpperCase(), Integer.toHexString(bytes[FLAG_BYTE_IDX] & 0xFF).toUpperCase());
					LOGGER.info(parent.getContextVariable(MTrimmedWindow.class).hashCode(), parent.getId(), parent, log_Message);
				}
				break;
			}
		}
	};

	/** Creates the template. */
	public PaddingBytesTpl() {
		super("Padding Bytes", null, Icons.PADDING_BYTES.getImage(), RemainingLengthTpl.INSTANCE);
		setDecorator(YellowItalicDecorator.INSTANCE);
	}
	
	public void constitute() {}
	
	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		L2CommandStack commandStack = parentElement.getContextVariable(L2EditingDomain.class).getCommandStack();
		// The listener is static, so every instantiation adds that same instance to the command
		// stack of the element's editing domain.
		commandStack.addCommandStackListener(PADDING_BYTES_REMOVED_LISTENER);
		return new PaddingBytes(parentElement, this);
	}
}
