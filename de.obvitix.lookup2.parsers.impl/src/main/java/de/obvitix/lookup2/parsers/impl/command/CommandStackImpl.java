/*
 * Wraps an EMF command stack so that it also records every command passed to execute and tells
 * listeners, through a typed event, whether a command was executed, undone or redone. The base
 * class owns commandList and top: entries up to top are done, and those after it are undone. The
 * list getters copy or split that list. Each of execute, undo and redo lets the base class act
 * first, then sends a CommandPerformedEvent built from mostRecentCommand.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.EVENT_TYPE;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;

/**
 * Generic implementation of the command stack.
 *
 * @filetag builder
 */
@Creatable
public class CommandStackImpl extends BasicCommandStack implements L2CommandStack {

    // Variables
    private List<Command> historyOfAllExecutedCommands = new ArrayList<>();

    // Overrides

    @Override
    public List<Command> getHistoryOfAllExecutedCommands() {
        // Returns a copy, so callers cannot change the recorded history.
        return new ArrayList<>(historyOfAllExecutedCommands);
    }

    @Override
    public List<Command> getAllCommands() {
        return new ArrayList<>(commandList);
    }

    @Override
    public List<Command> getExecutedAndNotUndoneCommands() {
        // top is the index of the last done command, or -1 when none, so with five commands and
        // top 2 this returns the first three.
        return new ArrayList<>(commandList.subList(0, top + 1));
    }

    public List<Command> getAllUndoneCommands() {
        // Complement of the previous list: with five commands and top 2 it returns indices 3 and
        // 4, the ones redo would replay.
        return new ArrayList<>(commandList.subList(top + 1, commandList.size()));
    }

    protected void notifyListeners(EventObject anEvent) {
        for (final var commandStackListener : listeners) {
            commandStackListener.commandStackChanged(anEvent);
        }
    }

    @Override
    public void execute(Command command) {
        // Saved to tell afterwards whether the base class actually ran the command.
        final int previousTop = top;
        super.execute(command);
        // top only advances when the command was executable and executed successfully, so no
        // event is sent otherwise.
        if (top != previousTop && mostRecentCommand != null) {
            notifyListeners(new CommandPerformedEvent(mostRecentCommand, EVENT_TYPE.EXECUTE_EVENT));
        }
        historyOfAllExecutedCommands.add(command);
    }

    @Override
    public void undo() {
        super.undo();
        // The event carries the command the base class holds as most recent; nothing is sent while
        // that is null.
        if (mostRecentCommand != null) {
            notifyListeners(new CommandPerformedEvent(mostRecentCommand, EVENT_TYPE.UNDO_EVENT));
        }
    }

    @Override
    public void redo() {
        super.redo();
        if (mostRecentCommand != null) {
            notifyListeners(new CommandPerformedEvent(mostRecentCommand, EVENT_TYPE.REDO_EVENT));
        }
    }

    // Class

    public class CommandPerformedEvent extends EventObject {
        private static final long serialVersionUID = -967599180054493280L;
        public Command command;
        public EVENT_TYPE eventType;

        public CommandPerformedEvent(final Command command, final EVENT_TYPE eventType) {
            // The source is the owning stack, reachable because this is a non-static inner class.
            super(CommandStackImpl.this);
            this.command = command;
            this.eventType = eventType;
        }
    }

    public boolean isEmpty() {
        return commandList.isEmpty();
    }

}
