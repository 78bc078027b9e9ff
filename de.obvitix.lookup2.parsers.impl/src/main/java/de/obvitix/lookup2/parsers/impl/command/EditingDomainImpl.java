package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ClipboardContent;
import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2Notification;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Tuple;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.AbstractParentElement;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.emf.common.command.Command;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

/**
 * The class {@link EditingDomainImpl} is a specialization of {@link L2EditingDomain} which allows to execute the given command, to undo and redo
 * already executed commands and to notify effectively other elements to change themselves to keep the root tree in a valid state.
 */
@Creatable public class EditingDomainImpl implements L2EditingDomain {

    /**
     * Supplies the same-command count lazily, so the history is scanned only when application data
     * is built.
     */
    private interface InternalCommandExecutedCounter {
        int getNumberCommandExecuted();
    }

    /**
     * Holds the per-event log template, counters and marker direction for a single applied
     * command.
     */
    private class InternalCommandApplicationData {
        boolean executedOrRedone = false;
        String messageTemplate = null;
        int numberCommandApplied = 0;
        int numberSameCommandApplied = 0;
    }

    public static class ClipboardContent implements L2ClipboardContent {
        public List<L2Element> clipboardList;
        public Object[] clipboardData;
        public Transfer[] transfers;

        public ClipboardContent() {
            this(Collections.emptyList(), new Object[0], new Transfer[0]);
        }

        public ClipboardContent(Object[] clipboardData, Transfer[] transfers) {
            this(Collections.emptyList(), clipboardData, transfers);
        }

        public ClipboardContent(List<L2Element> clipboardList, Object[] clipboardData, Transfer[] transfers) {
            this.clipboardList = clipboardList;
            this.clipboardData = clipboardData;
            this.transfers = transfers;
        }

        @Override
        public boolean equals(Object obj) {
            // The element lists are compared by size and containment, so their order is ignored.
            // Duplicates can make unequal lists look equal. hashCode is not overridden.
            if (obj instanceof ClipboardContent clipboardContent && clipboardList.size() == clipboardContent.clipboardList.size()
                && clipboardList.containsAll(clipboardContent.clipboardList) && Arrays.equals(clipboardData, clipboardContent.clipboardData)
                && Arrays.equals(transfers, clipboardContent.transfers)) {
                return true;
            }
            return false;
        }

        @Override
        public List<L2Element> getClipboardList() {
            return clipboardList;
        }

        @Override
        public Object[] getClipboardData() {
            return clipboardData;
        }

        @Override
        public Transfer[] getTransfers() {
            return transfers;
        }

    }

    public static final String MESSAGES_LOG_FIELD_VALUE_CHANGED___4_ARGS = "MESSAGES_LOG_FIELD_VALUE_CHANGED___4_ARGS";
    public static final String MESSAGES_LOG_FIELD_VALUE_CHANGED___UNDO___4_ARGS = "MESSAGES_LOG_FIELD_VALUE_CHANGED___UNDO___4_ARGS";
    public static final String MESSAGES_LOG_FIELD_VALUE_CHANGED___REDO___4_ARGS = "MESSAGES_LOG_FIELD_VALUE_CHANGED___REDO___4_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_REMOVED___2_ARGS = "MESSAGES_LOG___ELEMENTS_REMOVED___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_REMOVED___UNDO___2_ARGS = "MESSAGES_LOG___ELEMENTS_REMOVED___UNDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_REMOVED___REDO___2_ARGS = "MESSAGES_LOG___ELEMENTS_REMOVED___REDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_PASTED___2_ARGS = "MESSAGES_LOG___ELEMENTS_PASTED___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_PASTED___UNDO___2_ARGS = "MESSAGES_LOG___ELEMENTS_PASTED___UNDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_PASTED___REDO___2_ARGS = "MESSAGES_LOG___ELEMENTS_PASTED___REDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_CUT___2_ARGS = "MESSAGES_LOG___ELEMENTS_CUT___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_CUT___UNDO___2_ARGS = "MESSAGES_LOG___ELEMENTS_CUT___UNDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENTS_CUT___REDO___2_ARGS = "MESSAGES_LOG___ELEMENTS_CUT___REDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_CREATED___2_ARGS = "MESSAGES_LOG___ELEMENT_CREATED___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_CREATED___UNDO___2_ARGS = "MESSAGES_LOG___ELEMENT_CREATED___UNDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_CREATED___REDO___2_ARGS = "MESSAGES_LOG___ELEMENT_CREATED___REDO___2_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_MOVED___3_ARGS = "MESSAGES_LOG___ELEMENT_MOVED___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_MOVED___UNDO___3_ARGS = "MESSAGES_LOG___ELEMENT_MOVED___UNDO___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_MOVED___REDO___3_ARGS = "MESSAGES_LOG___ELEMENT_MOVED___REDO___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_REPLACED___3_ARGS = "MESSAGES_LOG___ELEMENT_REPLACED___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_REPLACED___UNDO___3_ARGS = "MESSAGES_LOG___ELEMENT_REPLACED___UNDO___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_REPLACED___REDO___3_ARGS = "MESSAGES_LOG___ELEMENT_REPLACED___REDO___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_REPLACED_MANY___3_ARGS = "MESSAGES_LOG___ELEMENT_REPLACED_MANY___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_REPLACED_MANY___UNDO___3_ARGS = "MESSAGES_LOG___ELEMENT_REPLACED_MANY___UNDO___3_ARGS";
    public static final String MESSAGES_LOG___ELEMENT_REPLACED_MANY___REDO___3_ARGS = "MESSAGES_LOG___ELEMENT_REPLACED_MANY___REDO___3_ARGS";

    private static final CdoLogger LOGGER = new CdoLogger("Structure");

    private final L2CommandStack commandStack;

    private final Clipboard clipboard;
    private ClipboardContent clipboardContent;

    private Queue<L2Notification> notificationQueue;

    @Inject
    public EditingDomainImpl(CommandStackImpl commandStack) {
        this.commandStack = commandStack;
        // The current display is used, so the constructor must run on the UI thread.
        clipboard = new Clipboard(Display.getCurrent());

        clipboardContent = new ClipboardContent();

        notificationQueue = new LinkedList<>();

        commandStack.addCommandStackListener(event -> {
            if (event instanceof CommandStackImpl.CommandPerformedEvent) {
                CommandStackImpl.CommandPerformedEvent commandPerformedEvent = (CommandStackImpl.CommandPerformedEvent) event;
                commandApplied(commandPerformedEvent.command, commandPerformedEvent.eventType);
            }
        });

    }

    /**
     * Should be called, when a command was executed, undone or redone to fire the necessary events etc. Actually this means, that a log message is generated and specific markers are
     * fired.
     *
     * @param command
     *            is the command itself.
     * @param eventType
     *            is the specific event type = {@link EVENT_TYPE#EXECUTE_EVENT} = the command was executed, {@link EVENT_TYPE#UNDO_EVENT} = the command was undone and {@link EVENT_TYPE#REDO_EVENT} = the command was redone.
     */
    private void commandApplied(Command command, EVENT_TYPE eventType) {

        if (command instanceof SetCommand) {
            setCommandApplied((SetCommand) command, eventType);
        } else if (command instanceof RemoveElementsCommand) {
            RemoveElementsCommand removeCommand = (RemoveElementsCommand) command;
            abstractChildElementsCommandApplied(removeCommand, eventType, MESSAGES_LOG___ELEMENTS_REMOVED___2_ARGS, MESSAGES_LOG___ELEMENTS_REMOVED___REDO___2_ARGS,
                MESSAGES_LOG___ELEMENTS_REMOVED___UNDO___2_ARGS, true);
        }else if (command instanceof PasteElementsCommand) {
            PasteElementsCommand pasteCommand = (PasteElementsCommand) command;
            abstractChildElementsCommandApplied(pasteCommand, eventType, MESSAGES_LOG___ELEMENTS_PASTED___2_ARGS, MESSAGES_LOG___ELEMENTS_PASTED___REDO___2_ARGS,
                MESSAGES_LOG___ELEMENTS_PASTED___UNDO___2_ARGS, eventType == EVENT_TYPE.UNDO_EVENT);
        }else if (command instanceof CutElementsCommand) {
            CutElementsCommand cutCommand = (CutElementsCommand) command;
            // As for Remove, the parent is marked: the cut elements are no longer under it.
            abstractChildElementsCommandApplied(cutCommand, eventType, MESSAGES_LOG___ELEMENTS_CUT___2_ARGS, MESSAGES_LOG___ELEMENTS_CUT___REDO___2_ARGS,
                MESSAGES_LOG___ELEMENTS_CUT___UNDO___2_ARGS, true);
        }else if (command instanceof MoveElementsCommand) {
            MoveElementsCommand moveCommand = (MoveElementsCommand) command;
            abstractChildElementsCommandApplied(moveCommand, eventType, MESSAGES_LOG___ELEMENT_MOVED___3_ARGS, MESSAGES_LOG___ELEMENT_MOVED___REDO___3_ARGS,
                MESSAGES_LOG___ELEMENT_MOVED___UNDO___3_ARGS, false);

            // If we did an undo, we have to refresh the tree part item on the moved element, so that the
            // original state is drawn, again.
            L2ParentElement movedElement = (L2ParentElement) moveCommand.getOriginalChildElement();
            if (eventType == EVENT_TYPE.UNDO_EVENT) {
                refreshTreePartItem(movedElement.getParent());
                selectTreePartItem(movedElement.getParent(), Arrays.asList(movedElement));
            }
            // The moved element stays selected, so its properties and bytes are shown again from where it is now.
            refreshPropertiesPart(movedElement);
            refreshHexView(movedElement);
        } else if (command instanceof ReplaceElementCommand) {
            ReplaceElementCommand replaceCommand = (ReplaceElementCommand) command;
            abstractChildElementsCommandApplied(replaceCommand, eventType, MESSAGES_LOG___ELEMENT_REPLACED___3_ARGS, MESSAGES_LOG___ELEMENT_REPLACED___REDO___3_ARGS,
                MESSAGES_LOG___ELEMENT_REPLACED___UNDO___3_ARGS, eventType == EVENT_TYPE.UNDO_EVENT);

            // If we did an undo, we have to refresh the tree part item on the original element, so that the
            // original state is drawn, again.
            L2RichElement<?> newElement = eventType == EVENT_TYPE.UNDO_EVENT ? replaceCommand.getOriginalChildElement() : replaceCommand.getChildElements().get(0);
            // A replacement that is not itself a parent element falls back to its parent. That
            // parent must exist.
            L2ParentElement newElementAsParent = newElement instanceof L2ParentElement parentElement ? parentElement : newElement.getParent();

            // Correct window context. The window context is invalidated by the replace process.
            MTrimmedWindow window = newElementAsParent.getContextVariable(MTrimmedWindow.class);
            // The window context is reset to the element now in the tree, for every event type,
            // before any refresh is posted.
            window.getContext().set(L2ParentElement.class, newElementAsParent);

            if (eventType == EVENT_TYPE.UNDO_EVENT) {
                refreshTreePartItem(newElementAsParent.getParent());
                selectTreePartItem(newElementAsParent.getParent(), Arrays.asList(newElementAsParent));
            }
        } else if (command instanceof ReplaceManyElementsWithoutValidationCommand) {
            ReplaceManyElementsWithoutValidationCommand replaceManyCommand = (ReplaceManyElementsWithoutValidationCommand) command;
            abstractChildElementsCommandApplied(replaceManyCommand, eventType, MESSAGES_LOG___ELEMENT_REPLACED_MANY___3_ARGS, MESSAGES_LOG___ELEMENT_REPLACED_MANY___REDO___3_ARGS,
                MESSAGES_LOG___ELEMENT_REPLACED_MANY___UNDO___3_ARGS, eventType == EVENT_TYPE.UNDO_EVENT);

            // If we did an undo, we have to refresh the tree part item on the old elements, so that the
            // original state is drawn, again.
            L2RichElement<?> firstElement = eventType == EVENT_TYPE.UNDO_EVENT ? (L2RichElement<?>) replaceManyCommand.getOriginalChildren().get(0) : (L2RichElement<?>) replaceManyCommand.getChildElements().get(0);
            List<L2RichElement<?>> elements = eventType == EVENT_TYPE.UNDO_EVENT ? replaceManyCommand.getOriginalChildren() : replaceManyCommand.getChildElements();
            L2ParentElement firstElementParent = firstElement.getParent();

            // Correct window context. The window context is invalidated by the replace process.
            MTrimmedWindow window = firstElementParent.getContextVariable(MTrimmedWindow.class);
            window.getContext().set(L2ParentElement.class, firstElementParent);

            if (eventType == EVENT_TYPE.UNDO_EVENT) {
                refreshTreePartItem(firstElementParent);
                List<L2ParentElement> parentElements = new ArrayList<>();
                for (L2RichElement<?> l2RichElement : elements) {
                    if (l2RichElement instanceof L2ParentElement) {
                        parentElements.add((L2ParentElement) l2RichElement);
                    }
                }
                // No selection event is sent when no replaced element is a parent element.
                if (!parentElements.isEmpty()) {
                    selectTreePartItem(firstElementParent, parentElements);
                }
            }
        }
    }

    /**
     * Should be called, when a command extending {@link AbstractChildElementsCommand} was executed, undone or redone to fire the necessary events etc. Actually this means, that a log
     * message is generated and specific markers are fired.
     *
     * @param command
     *            is the command itself.
     * @param eventType
     *            is the specific event type = {@link EVENT_TYPE#EXECUTE_EVENT} = the command was executed, {@link EVENT_TYPE#UNDO_EVENT} = the command was undone and {@link EVENT_TYPE#REDO_EVENT} = the command was redone.
     * @param templateExecute
     *            is the template for the log message upon execution of the command.
     * @param templateRedo
     *            is the template for the log message upon redo of the command.
     * @param templateUndo
     *            is the template for the log message upon undo of the command.
     */
    private void abstractChildElementsCommandApplied(AbstractChildElementsCommand command, EVENT_TYPE eventType, String templateExecute, String templateRedo, String templateUndo,
        boolean updateCommandParentElement) {
        InternalCommandApplicationData commandApplicationData = getCommandApplicationData(command, eventType, templateExecute, templateRedo, templateUndo,
            () -> this.getNumberCommandExecuted(eventType, command));

        L2ParentElement parentElement = command.getParentElement();

        logMessage(parentElement, commandApplicationData.messageTemplate, command.getLogMessageData(eventType), commandApplicationData.numberCommandApplied, commandApplicationData.numberSameCommandApplied);

        // Update markers. The goal is to remove the markers again on undo actions.
        // If updateCommandParentElement is true, the markers of the command parent element are updated instead of
        // those of the child elements.
        if (updateCommandParentElement) {
            updateMarker(true, List.of(parentElement), commandApplicationData.executedOrRedone);
        } else {
            // Rich child elements are upcast only so they fit the marker API's list type.
            updateMarker(false, command.getChildElements().stream().map(richEl -> (L2Element)richEl).toList(), commandApplicationData.executedOrRedone);
        }

        refreshTreePartItem(command.getParentElement());

        // Select the parent element, if updateCommandParentElement is true, otherwise the child elements.
        List<L2ParentElement> elements;
        if (updateCommandParentElement) {
            // A hidden parent is replaced by its nearest visible parent, so the tree selects
            // something that is shown.
            elements = Arrays.asList(parentElement.isVisible() ? parentElement : parentElement.getVisibleParent());
        } else {
            // Child elements that are not parent elements are left out of the selection.
            elements = command.getChildElements().stream().filter(L2ParentElement.class::isInstance).map(el -> {
                L2ParentElement parent = (L2ParentElement) el;
                return parent.isVisible() ? parent : parent.getVisibleParent();
            }).toList();
        }

        // Determine element to select after the command has been executed (or undo or redo).
        selectTreePartItem(parentElement, elements);
    }

    /**
     * @param command
     *            is the current executed command.
     * @param eventType
     *            is the event type: The command was executed, undone or redone.
     * @param templateExecute
     *            is the template in the case, that the command was executed.
     * @param templateRedo
     *            is the template in the case, that the command was redone.
     * @param templateUndo
     *            is the template in the case, that the command was undone.
     * @param commandExecutedCounter
     *            is an instance to counter the number of commands already executed and currently in place.
     * @return Returns the {@link InternalCommandApplicationData} related to the case, the given command was executed, undone or redone.
     */
    private InternalCommandApplicationData getCommandApplicationData(AbstractExecutionCounterCommand command, EVENT_TYPE eventType, String templateExecute, String templateRedo, String templateUndo,
        InternalCommandExecutedCounter commandExecutedCounter) {
        InternalCommandApplicationData result = new InternalCommandApplicationData();
        switch (eventType) {
        case EXECUTE_EVENT:
            // We executed a new command, so only the number of same commands is counted.
            result.executedOrRedone = true;
            result.messageTemplate = templateExecute;
            // Execute leaves numberCommandApplied at 0, so only the same-command count can produce
            // a suffix.
            result.numberSameCommandApplied = commandExecutedCounter.getNumberCommandExecuted();
            break;
        case UNDO_EVENT:
            // The command was undone, so take the number of undo operations applied on it.
            result.executedOrRedone = false;
            result.messageTemplate = templateUndo;
            result.numberCommandApplied = command.getNumberUndoApplied();
            result.numberSameCommandApplied = commandExecutedCounter.getNumberCommandExecuted();
            break;
        case REDO_EVENT:
            // The command was redone, so take the number of redo operations applied on it.
            result.executedOrRedone = true;
            result.messageTemplate = templateRedo;
            result.numberCommandApplied = command.getNumberRedoApplied();
            result.numberSameCommandApplied = commandExecutedCounter.getNumberCommandExecuted();
            break;
        }
        return result;
    }

    /**
     * Should be called, when a command of the type {@link SetCommand} was executed, undone or redone to fire the necessary events etc. Actually this means, that a log message is generated and
     * specific markers are fired.
     *
     * @param command
     *            is the command itself.
     * @param eventType
     *            is the specific event type = {@link EVENT_TYPE#EXECUTE_EVENT} = the command was executed, {@link EVENT_TYPE#UNDO_EVENT} = the command was undone and {@link EVENT_TYPE#REDO_EVENT} = the command was redone.
     */
    private void setCommandApplied(SetCommand command, EVENT_TYPE eventType) {
        InternalCommandApplicationData commandApplicationData = getCommandApplicationData(command, eventType, MESSAGES_LOG_FIELD_VALUE_CHANGED___4_ARGS, MESSAGES_LOG_FIELD_VALUE_CHANGED___REDO___4_ARGS,
            MESSAGES_LOG_FIELD_VALUE_CHANGED___UNDO___4_ARGS, () -> this.getNumberCommandExecuted(command));

        L2RichField<?> richField = command.getRichField();

        logMessage((L2Element) richField, commandApplicationData.messageTemplate, command.getLogMessageData(eventType), commandApplicationData.numberCommandApplied, commandApplicationData.numberSameCommandApplied);

        // Update markers. The goal is to remove the markers again on undo actions.
        updateMarker(false, List.of((L2Element) richField), commandApplicationData.executedOrRedone);

        // If we are doing an undo or redo of the set-command we have to refresh the UI interface to show
        // the old value, again.
        if (!command.doNotRefresh()) {
            refreshHexView(command.getParentElement());
            refreshPropertiesPart(command.getParentElement());
            refreshTreePartItem(command.getParentElement());
        }
    }

    /**
     * Call the refresh of the hex-view.
     *
     * @param parentElement
     *            is the passed parent element to define the current trimmed window (we are in the context of a currently displayed editor tab) and on which basis the command(s) should
     *            be applied.
     */
    private void refreshHexView(L2ParentElement parentElement) {
        IEventBroker eventBroker = parentElement.getContextVariable(IEventBroker.class);
        eventBroker.post("L2_REFRESH_HEX_VIEW_EVENT", parentElement.getContextVariable(MTrimmedWindow.class));
    }

    /**
     * @param eventType
     *            is the current {@link EVENT_TYPE} of the given command.
     * @param currentCommand
     *            is the given current command.
     * @return Returns the current number of command executed.
     */
    private int getNumberCommandExecuted(EVENT_TYPE eventType, AbstractChildElementsCommand currentCommand) {
        // Remember the data of the current command.
        Object[] logMessageData = currentCommand.getLogMessageData(eventType);
        // Every log data entry is cast to String. A non-String entry throws a ClassCastException
        // while counting.
        String[] currentLogData = Arrays.stream(logMessageData).map(data -> (String) data).toArray(String[]::new);

        int numberCommandExecuted = 1;

        // Count number of the same commands that were already there and match them with the currently there.
        for (Command command : this.commandStack.getHistoryOfAllExecutedCommands()) {
            // Only other executable child-element commands count. The current command is excluded
            // because the counter already starts at 1 for it. Example: two earlier commands with
            // equal log data give 3.
            if (command != currentCommand && command instanceof AbstractChildElementsCommand abstractChildElementsCommand && abstractChildElementsCommand.isExecutable()) {
                Object[] previousLogMessageData = abstractChildElementsCommand.getLogMessageData(eventType);
                // The comparison uses the data computed for the current event type, so an undo is
                // matched against other commands' undo data.
                if (Arrays.equals(currentLogData, previousLogMessageData)) {
                    numberCommandExecuted++;
                }
            }
        }

        return numberCommandExecuted;
    }

    /**
     * @param currentCommand
     *            is the given current command.
     * @return Returns the current number of command executed.
     */
    private int getNumberCommandExecuted(SetCommand currentCommand) {
        // Fails if the field has no parent, since the parent title is read unconditionally.
        String title = currentCommand.getRichField().getTitle();
        String parentTitle = currentCommand.getRichField().getParent().getTitle();
        L2RichValue<?> oldValue = currentCommand.getOldValue();
        L2RichValue<?> newValue = currentCommand.getNewValue();

        int numberCommandExecuted = 1;

        // Count number of the same commands that were already there and match them with the currently there.
        for (Command command : this.commandStack.getHistoryOfAllExecutedCommands()) {
            if (command != currentCommand && command instanceof SetCommand) {
                SetCommand setCommand = (SetCommand) command;
                // Matching uses the field and parent titles, not ids. Equal fields in different
                // parents with the same title are counted together.
                if (setCommand.isExecutable() && title.equals(setCommand.getRichField().getTitle()) && parentTitle.equals(setCommand.getRichField().getParent().getTitle())) {
                    // Both the old and the new value must be equal for a command to count as the
                    // same change.
                    if (oldValue.equals(setCommand.getOldValue()) && newValue.equals(setCommand.getNewValue()))
                        numberCommandExecuted++;
                }
            }
        }

        return numberCommandExecuted;
    }

    /**
     * Logs a generic message. An aggregation of the log message, if the same messages were executed multiple times, is possible. In this case, the original message is appended
     * with the number of commands applied and the number of same commands executed, each only if greater than one. The message is composed as follows:
     * <MessageAsDefined> (x<NumberCommandsApplied>)(x<NumberCommandsExecutedUpToNow>), for example <OriginalMessage> (x2)(x2).
     *
     * @param element
     *            is the element on which the given message should be logged
     * @param messageTemplate
     *            is the template for the message, which includes one wildcard for the affected element name, which should be substituted by the the given {@code logMessageData}.
     * @param logMessageData
     *            is the data to use
     * @param numberCommandApplied
     *            is the number of commands applied.
     * @param numberSameCommandApplied
     *            is the number of same commands applied.
     */
    private void logMessage(L2Element element, String messageTemplate, Object[] logMessageData, int numberCommandApplied, int numberSameCommandApplied) {
        // Counts of 0 or 1 add no suffix. Example: counts 2 and 3 append " (x2) (x3)".
        String suffixNumberCommandApplied = numberCommandApplied > 1 ? " (x" + numberCommandApplied + ")" : "";
        String suffixNumberSameCommandApplied = numberSameCommandApplied > 1 ? " (x" + numberSameCommandApplied + ")" : "";

        String suffix = suffixNumberCommandApplied + suffixNumberSameCommandApplied;

        // The window hash code is used as the log channel key. The element context must hold an
        // MTrimmedWindow, or this throws.
        LOGGER.info(element.getContextVariable(MTrimmedWindow.class).hashCode(), element.getId(), element, Messages.getString(messageTemplate, logMessageData) + suffix);
    }

    /**
     * Sets or unsets the {@link Marker#CHANGED} marker on the given elements.
     *
     * @param updateCommandParentElement
     *            defines, if the given {@code elements} are the command parent element. Only the first element of {@code elements} is tested to decide, whether anything is done.
     * @param elements
     *            is the list of elements to update
     * @param executedOrRedone
     *            is the event type.
     */
    private void updateMarker(boolean updateCommandParentElement, List<L2Element> elements, boolean executedOrRedone) {
        // An empty list, or a first element with an empty context, means nothing is marked. Only
        // the first element's context is checked.
        if (elements.isEmpty() || elements.get(0).getContext().isEmpty()) {
            return;
        }

        if (executedOrRedone) {
            // The command was executed or redone, so mark the elements as changed.
            for (L2Element element : elements) {
                element.setMarker(Marker.CHANGED);
            }
        } else {
            // This is the undo case. The changed marker is kept, if a still executed SetCommand changed a field
            // of one of the given elements.
            boolean unsetMarker = true;
            // Any still-applied SetCommand on a field of one of these elements keeps the CHANGED
            // marker, so undoing a structural change does not hide a pending value edit.
            for (Command previousCommand : this.getCommandStack().getExecutedAndNotUndoneCommands()) {
                if (previousCommand instanceof SetCommand previousSetCommand && elements.contains(previousSetCommand.getRichField().getParent())) {
                    unsetMarker = false;
                    break;
                }
            }

            if (unsetMarker) {
                // The user has done an undo so we undo the marker, too.
                for (L2Element element : elements) {
                    // The extra flags are passed through unchanged. When updating the parent
                    // element, the plain unset follows as a second pass.
                    element.unsetMarker(Marker.CHANGED, updateCommandParentElement, true);
                }
                if (updateCommandParentElement) {
                    for (L2Element element : elements) {
                        element.unsetMarker(Marker.CHANGED);
                    }
                }
            }
        }
    }

    /**
     * Sends a particular event with the {@code L2_REFRESH_PROPERTIES_PART_EVENT} key to refresh the properties part.
     *
     * @param parentElement
     *            is the passed parent element on which basis the command(s) should be applied.
     */
    private void refreshPropertiesPart(L2ParentElement parentElement) {
        // A null parent element sends no event and fails silently.
        if (parentElement != null) {
            Map<Class<?>, Object> values = new HashMap<>(3);
            values.put(MTrimmedWindow.class, parentElement.getContextVariable(MTrimmedWindow.class));
            values.put(L2ParentElement.class, parentElement);
            IEventBroker eventBroker = parentElement.getContextVariable(IEventBroker.class);
            eventBroker.post("L2_REFRESH_PROPERTIES_PART_EVENT", values);
        }
    }

    /**
     * Sends a particular event with the {@code L2_REFRESH_STRUCTURE_ITEM_EVENT} key to refresh the item of the parent of the given element on the tree part.
     *
     * @param parentElement
     *            is the passed parent element on which basis the command(s) should be applied.
     */
    private void refreshTreePartItem(L2ParentElement parentElement) {
        if (parentElement != null) {
            Map<Class<?>, Object> values = new HashMap<>(3);
            values.put(MTrimmedWindow.class, parentElement.getContextVariable(MTrimmedWindow.class));
            // The event carries the parent of the given element, so the item one level up is
            // refreshed.
            values.put(L2ParentElement.class, parentElement.getParent());
            IEventBroker eventBroker = parentElement.getContextVariable(IEventBroker.class);
            eventBroker.post("L2_REFRESH_STRUCTURE_ITEM_EVENT", values);
        }
    }

    /**
     * Send a event to select the given list of elements in the tree view.
     * 
     * @param parentElement
     *            The given parent element is used to determine the window and the event broker.
     * @param selectedElements
     *            is a list of elements to be selected.
     */
    private void selectTreePartItem(L2ParentElement parentElement, List<L2ParentElement> selectedElements) {
        if (parentElement != null) {
            Map<Class<?>, Object> values = new HashMap<>(3);
            values.put(MTrimmedWindow.class, parentElement.getContextVariable(MTrimmedWindow.class));
            values.put(List.class, selectedElements);
            IEventBroker eventBroker = parentElement.getContextVariable(IEventBroker.class);
            eventBroker.post("L2_SELECT_STRUCTURE_ITEM_EVENT", values);
        }
    }

    @Override
    public L2CommandStack getCommandStack() {
        return commandStack;
    }

    /**
     * Call {@link #createNotification(Object, NotificationType, Object, Object[], Object, Object[])} with oldParameters = null and newParameters = null.
     */
    public L2Notification createNotification(Object notifier, NotificationType eventType, Object oldValue, Object newValue) {
        return createNotification(notifier, eventType, oldValue, null, newValue, null);
    }

    /**
     * Creates a new notificaion of type {@link ParsersNotificationImpl} instance.
     *
     * @param notifier
     *            is the object, on which the notification was fired.
     * @param eventType
     *            is the event, of type {@link NotificationType} which was notified.
     * @param oldValue
     *            is the old value
     * @param oldParameters
     *            is the array of old parameters
     * @param newValue
     *            is the new value
     * @param newParameters
     *            is the array of new parameters
     * @return Returns the new notification.
     */
    @Override
    public L2Notification createNotification(Object notifier, NotificationType eventType, Object oldValue, Object[] oldParameters, Object newValue, Object[] newParameters) {
        return new ParsersNotificationImpl(notifier, eventType, oldValue, oldParameters, newValue, newParameters, null, false);
    }

    /**
     * Creates a new notificaion of type {@link ParsersNotificationImpl} instance.
     *
     * @param notifier
     *            is the object, on which the notification was fired.
     * @param eventType
     *            is the event, of type {@link NotificationType} which was notified.
     * @param oldValue
     *            is the old value
     * @param newValue
     *            is the new value
     * @param doNotRefresh
     *            defines, if the context of the notifier should be re-initialized (= refresh UI).
     * @return Returns the new notification.
     */
    public L2Notification createNotification(Object notifier, NotificationType eventType, Object oldValue, Object newValue, boolean doNotRefresh) {
        return new ParsersNotificationImpl(notifier, eventType, oldValue, newValue, null, doNotRefresh);
    }

    /**
     * Creates a new notificaion of type {@link ParsersNotificationImpl} instance.
     *
     * @param notifier
     *            is the object, on which the notification was fired.
     * @param eventType
     *            is the event, of type {@link NotificationType} which was notified.
     * @param oldValue
     *            is the old value
     * @param newValue
     *            is the new value
     * @param command
     *            is the command passed to the notification.
     */
    public L2Notification createNotification(Object notifier, NotificationType eventType, Object oldValue, Object newValue, Command command) {
        return new ParsersNotificationImpl(notifier, eventType, oldValue, newValue, command, false);
    }

    /**
     * Creates a new notificaion of type {@link ParsersNotificationImpl} instance.
     *
     * @param notifier
     *            is the object, on which the notification was fired.
     * @param eventType
     *            is the event, of type {@link NotificationType} which was notified.
     * @param oldValue
     *            is the old value
     * @param newValue
     *            is the new value
     * @param feature
     *            is the feature passed to the notification.
     * @return Returns the new notification.
     */
    public L2Notification createNotification(Object notifier, NotificationType eventType, Object oldValue, Object newValue, Object feature) {
        return new ParsersNotificationImpl(notifier, eventType, oldValue, newValue, feature, false);
    }

    @SuppressWarnings("unchecked") @Override public L2RichValue<?>[] getHistoryValues(L2RichField<?> richField) {
        List<L2RichValue<?>> result = new LinkedList<>();

        for (Command command : commandStack.getAllCommands()) {
            if (command instanceof SetCommand setCommand && setCommand.getRichField().getId().equals(richField.getId())) {
                // Old and new values are both gathered, without duplicates, in stack order.
                // Commands on fields with equal ids are merged.
                for (L2RichValue<?> richValue : new L2RichValue[] { setCommand.getOldValue(), setCommand.getNewValue() }) {
                    if (!result.contains(richValue)) {
                        result.add(richValue);
                    }
                }
            }
        }

        // The unchecked cast is needed because generic arrays cannot be created.
        return (L2RichValue<?>[]) result.toArray(new L2RichValue[result.size()]);
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalArgumentException
     *             if the lengths of {@code clipboardData} and {@code transfers} differ.
     */
    @Override
    public L2ClipboardContent setClipboardContent(List<L2Element> newClipboardList, Object[] clipboardData, Transfer[] transfers) {
        // Null arrays throw a NullPointerException here, before any state changes.
        if (clipboardData.length != transfers.length) {
            throw new IllegalArgumentException("The given data array (length: " + clipboardData.length + ") must be of the same length as the transfers array (length: " + transfers.length + ").");
        }

        // The previous content is returned so that callers can restore it, for example on undo.
        ClipboardContent oldClipboardContent = clipboardContent;
        clipboardContent = new ClipboardContent(newClipboardList, clipboardData, transfers);

        // The system clipboard refuses empty data or a missing entry, as the content held when
        // nothing was copied yet: what this domain put there is then cleared instead.
        if (clipboardData.length > 0 && !Arrays.asList(clipboardData).contains(null)) {
            clipboard.setContents(clipboardData, transfers);
        } else {
            clipboard.clearContents();
        }

        return oldClipboardContent;
    }

    @Override
    public L2ClipboardContent getClipboardContent(Transfer... transferArray) {
        // First we have to test, if the clipboard has been changed from outside our application.
        // For this reason we try to load the given data types into an array.
        Object[] clipboardData = getClipboardContentFromSystemClipboard(transferArray);

        // In a second step we test, if the parameters are the same. If they all are the same, the clipboard content cannot be changed in accordance to this editing domain.
        if (Arrays.equals(clipboardContent.transfers, transferArray) && Arrays.equals(clipboardContent.clipboardData, clipboardData)) {
            return clipboardContent;
        }

        // Otherwise the array was changed.
        clipboardContent = new ClipboardContent(clipboardData, transferArray);
        return clipboardContent;
    }

    /**
     * Retrieves the contents of the clipboard, from all given transfers and returns it.
     *
     * @param transferArray
     *            is the list of transfers.
     * @return Return the contents of the clipboard, from all given transfers.
     */
    public Object[] getClipboardContentFromSystemClipboard(Transfer... transferArray) {
        List<Object> dataList = new ArrayList<>(transferArray.length);
        for (Transfer transfer : transferArray) {
            // The result has one entry per transfer, in the same order. An unavailable type gives
            // whatever the clipboard returns for it.
            dataList.add(clipboard.getContents(transfer));
        }
        return dataList.toArray();
    }

    /**
     * Creates the command matching the {@link NotificationType} of the given notification, executes it on the command stack of the notified element and then processes the next
     * queued notification, if there is one.
     *
     * @param notification
     *            enapculates the change, which should be applied.
     */
    @Override
    public void notifyChanged(L2Notification notification) {
        AbstractExecutionCounterCommand command = null;
        L2Element element = null;
        switch (NotificationType.get(notification.getEventType())) {
        case SET:
            AbstractRichField<?> richField = (AbstractRichField<?>) notification.getNotifier();
            L2RichValue<?> oldValue = (L2RichValue<?>) notification.getOldValue();
            L2RichValue<?> newValue = (L2RichValue<?>) notification.getNewValue();
            // A SET notification with an invalid field value or a null old or new value creates no
            // command. Nothing is executed then, but the queue is still drained.
            if (richField.valueIsValid() && oldValue != null && newValue != null) {
                command = new SetCommand(richField, oldValue, newValue, notification.doNotRefresh());
                element = richField;
            }
            break;
        case REMOVE:
            AbstractParentElement parentElement = (AbstractParentElement) notification.getNotifier();
            if (notification.getOldValue() instanceof L2Element) {
                L2Element childElement = (L2Element) notification.getOldValue();
                // A child that is not, or no longer, under the notifier produces no command. This
                // keeps a stale notification from removing the wrong element.
                if (parentElement.getChildren().contains(childElement)) {
                    if (parentElement instanceof L2RichParentElement<?>) {
                        command = new RemoveElementsCommand((L2RichParentElement<?>) parentElement, new ArrayList<L2RichElement<?>>(Arrays.asList((L2RichElement<?>) childElement)));
                        element = parentElement;
                    }
                }
            }
            break;
        case REMOVE_MANY:
            parentElement = (AbstractParentElement) notification.getNotifier();
            if (notification.getOldValue() instanceof List) {
                List<?> children = (List<?>) notification.getOldValue();
                if (parentElement.getChildren().containsAll(children)) {
                    if (parentElement instanceof L2RichParentElement<?>) {
                        command = new RemoveElementsCommand((L2RichParentElement<?>) parentElement, new ArrayList<>(children.stream().map(childObj -> (L2RichElement<?>) childObj).toList()));
                        element = parentElement;
                    }
                }
            }
            break;
        case COPY_MANY:
            L2ParentElement parentElementForCopy = (L2ParentElement) notification.getNotifier();
            if (notification.getOldValue() instanceof List) {
                List<?> children = (List<?>) notification.getOldValue();
                if (parentElementForCopy.getChildren().containsAll(children)) {
                    if (parentElementForCopy instanceof L2RichParentElement<?>) {
                        L2EditingDomain editingDomain = parentElementForCopy.getContextVariable(L2EditingDomain.class);
                        command = new CopyElementsCommand(editingDomain, (L2RichParentElement<?>) parentElementForCopy, new ArrayList<>(children.stream().map(childObj -> (L2RichElement<?>) childObj).toList()));
                        element = parentElementForCopy;
                    }
                }
            }
            break;
        case PASTE_MANY:
            L2ParentElement parentElementForPaste = (L2ParentElement) notification.getNotifier();
            // Paste reads no old value. What gets pasted comes from the domain's clipboard content
            // when the command runs.
            L2EditingDomain domain = parentElementForPaste.getContextVariable(L2EditingDomain.class);
            if (parentElementForPaste instanceof L2RichParentElement<?>) {
                command = new PasteElementsCommand(domain, (L2RichParentElement<?>) parentElementForPaste);
                element = parentElementForPaste;
            }
            break;
        case CUT_MANY:
            L2ParentElement parentElementForCut = (L2ParentElement) notification.getNotifier();
            if (notification.getOldValue() instanceof List) {
                List<?> children = (List<?>) notification.getOldValue();
                if (parentElementForCut.getChildren().containsAll(children)) {
                    if (parentElementForCut instanceof L2RichParentElement<?>) {
                        L2EditingDomain editingDomain = parentElementForCut.getContextVariable(L2EditingDomain.class);
                        command = new CutElementsCommand(editingDomain, (L2RichParentElement<?>) parentElementForCut, new ArrayList<>(children.stream().map(childObj -> (L2RichElement<?>) childObj).toList()));
                        element = parentElementForCut;
                    }
                }
            }
            break;
        // The old value must be a Triple of container, first index and second index. A different
        // shape is ignored without error.
        case MOVE_UP, MOVE_DOWN, MOVE_LEFT, MOVE_RIGHT:
            L2RichElement<?> childElement = (L2RichElement<?>) notification.getNotifier();
            Object oldVal = notification.getOldValue();
            if (oldVal instanceof L2Tuple.Triple<?, ?, ?> tuple) {
                if (tuple.first instanceof L2RichParentElement<?>) {
                    L2RichParentElement<?> containerElement = (L2RichParentElement<?>) tuple.first;
                    // Up and down reorder the container's children; left and right move the element into the
                    // container from its parent.
                    NotificationType direction = NotificationType.get(notification.getEventType());
                    if (containerElement.getChildren().contains(childElement)
                            || direction == NotificationType.MOVE_LEFT || direction == NotificationType.MOVE_RIGHT) {
                        // The second and third tuple entries are cast to Integer. A non-integer
                        // entry throws a ClassCastException here.
                        command = new MoveElementsCommand(containerElement, childElement, (Integer) tuple.getSecondCasted(), (Integer) tuple.getThirdCasted());
                        element = childElement;
                    }
                }
            }
            break;
        case REPLACE:
            L2ParentElement target = (L2ParentElement) notification.getNotifier();
            Object oldVal2 = notification.getOldValue();
            if (oldVal2 instanceof L2RichElement) {
                L2RichElement<?> oldChildElement = (L2RichElement<?>) oldVal2;
                Object newVal2 = notification.getNewValue();
                if (newVal2 instanceof L2RichElement) {
                    L2RichElement<?> newChildElement = (L2RichElement<?>) newVal2;
                    if (target instanceof L2RichParentElement<?>) {
                        if (target.getChildren().contains(oldChildElement)) {
                            command = new ReplaceElementCommand((L2RichParentElement<?>) target, oldChildElement, newChildElement);
                            element = target;
                        }
                    }
                }
            }
            break;
        case REPLACE_MANY:
            target = (L2ParentElement) notification.getNotifier();
            Object oldVal4 = notification.getOldValue();
            if (oldVal4 instanceof List) {
                List<?> oldChildElementList = (List<?>) oldVal4;
                Object newVal4 = notification.getNewValue();
                if (newVal4 instanceof List) {
                    List<?> newChildElementList = (List<?>) newVal4;
                    if (target instanceof L2RichParentElement<?>) {
                        if (target.getChildren().containsAll(oldChildElementList)) {
                            List<L2RichElement<?>> oldChildrenList = new ArrayList<>(oldChildElementList.stream().map(childObj -> (L2RichElement<?>) childObj).toList());
                            List<L2RichElement<?>> newChildrenList = new ArrayList<>(newChildElementList.stream().map(childObj -> (L2RichElement<?>) childObj).toList());
                            Object[] oldParameters = notification.getOldParameters();
                            // A length is taken only when exactly one parameter is given and it is
                            // an L2RichLength. Otherwise null is passed.
                            L2RichLength<?> oldLength = oldParameters != null && oldParameters.length == 1 && oldParameters[0] instanceof L2RichLength<?>richLength ? richLength : null;
                            Object[] newParameters = notification.getNewParameters();
                            L2RichLength<?> newLength = newParameters != null && newParameters.length == 1 && newParameters[0] instanceof L2RichLength<?>richLength ? richLength : null;
                            command = new ReplaceManyElementsWithoutValidationCommand((L2RichParentElement<?>) target, oldChildrenList, oldLength, newChildrenList, newLength);
                            element = target;
                        }
                    }
                }
            }
            break;
        default:
            break;
        }

        // Finally execute the command.
        if (command != null && element != null) {
            // Command is created anyway before fired but the child elements have no access to the eclipse context.
            // For this reason, we do the injection here.
            @SuppressWarnings("restriction")
            IEclipseContext context = element.getContextVariable(IEclipseContext.class);
            // The command must be injected before it is executed, because the command stack runs
            // it at once and it may need injected services while doing so.
            ContextInjectionFactory.inject(command, context);

            element.getContextVariable(L2EditingDomain.class).getCommandStack().execute((Command) command);
        }

        // Only one queued notification is handled per call. The recursion drains the queue because
        // each handled notification polls the next one. A long queue deepens the call stack by one
        // frame per entry.
        if (!notificationQueue.isEmpty()) {
            // The notification is removed before it is handled, so a notification queued while it
            // runs is still processed after it.
            L2Notification newNotification = notificationQueue.poll();
            notifyChanged(newNotification);
        }
    }

    @Override
    public void addToNotificationQueue(L2Notification notification) {
        notificationQueue.add(notification);
    }

}
