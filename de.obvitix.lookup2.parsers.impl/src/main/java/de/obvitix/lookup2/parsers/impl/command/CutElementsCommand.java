/*
 * Combines the clipboard copy with removing the same children from the parent. The removal is
 * delegated to a RemoveElementsCommand that is built at preparation time. Execute and redo copy
 * first and then remove. Undo runs in reverse, restoring the children before the clipboard.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.util.List;

/**
 * The {@link CutElementsCommand} is a command that copies the given child elements of the parent
 * element to the clipboard and removes them from the parent element.
 * 
 */
public class CutElementsCommand extends CopyElementsCommand
{
    public static final String LABEL = "CutElementsCommand";
    public static final String DESCRIPTION = "Cuts %d children of the parent element %s.";
    
    private RemoveElementsCommand removeCommand;
    
    public CutElementsCommand(L2EditingDomain editingDomain, L2RichParentElement<?> parentElement,
        List<L2RichElement<?>> childElements)
    {
        super(LABEL, String.format(DESCRIPTION, childElements.size(), parentElement.getLabel()),
            editingDomain, parentElement, childElements);
    }
    
    @Override
    protected boolean prepare()
    {
        // Built here, so prepare must run before execute, redo or undo use it.
        this.removeCommand = new RemoveElementsCommand(this.parentElement, getChildElements());
        
        // Because of the short-circuit, the remove command is prepared only if the copy
        // preparation succeeds; both must succeed.
        if (super.prepare() && this.removeCommand.prepare())
            return true;
        
        return false;
    }

    @Override
    public void execute()
    {
        super.execute();
        this.removeCommand.execute();
    }
    
    @Override
    public void redo()
    {
        super.redo();
        this.removeCommand.redo();
    }
    
    @Override
    public void undo()
    {
        // Children come back before the clipboard is restored, the reverse of execute.
        this.removeCommand.undo();
        super.undo();
    }
}
