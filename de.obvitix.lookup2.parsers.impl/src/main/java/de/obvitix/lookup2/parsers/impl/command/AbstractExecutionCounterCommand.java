/*
 * Extends the EMF AbstractCommand with counters of how often undo and redo ran, a flag that tells
 * whether a refresh should be skipped, and abstract hooks for log message data and the affected
 * parent. Subclasses call super.undo and super.redo to advance the counters.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;

import org.eclipse.emf.common.command.AbstractCommand;

public abstract class AbstractExecutionCounterCommand extends AbstractCommand
{
    private int numberUndoApplied = 0;
    private int numberRedoApplied = 0;
    private boolean doNotRefresh;
    
    protected AbstractExecutionCounterCommand(String label, String description, boolean doNotRefresh)
    {
        super(label, description);
        this.doNotRefresh = doNotRefresh;
    }

    /**
     * Returns false, so a subclass that does not override preparation is never executable once
     * canExecute has run.
     */
    @Override
    protected boolean prepare()
    {
        return false;
    }

    @Override
    public void redo()
    {
        this.numberRedoApplied++;
    }

    @Override
    public void undo()
    {
        this.numberUndoApplied++;
    }
    
    public int getNumberUndoApplied()
    {
        return this.numberUndoApplied;
    }
    
    public int getNumberRedoApplied()
    {
        return this.numberRedoApplied;
    }
    
    public abstract Object[] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType);

    public abstract L2ParentElement getParentElement();
    
    /**
     * Reads the flag cached by EMF's canExecute without preparing. It therefore stays false until
     * canExecute has been called.
     */
    public boolean isExecutable()
    {
        return this.isExecutable;
    }
    
    public boolean doNotRefresh()
    {
        return this.doNotRefresh;
    }
}
