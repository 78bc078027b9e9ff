/*
 * Holds a parent element and a list of child elements, each wrapped with a target child index and
 * a tree index, and provides the add and remove loops that concrete undoable commands build their
 * execute and undo on. Constructors wrap the given children with placeholder positions of -1.
 * Subclasses may fill these in during preparation, before addChildren uses them. Redo re-runs
 * execute and then advances the inherited redo counter, so subclasses only need to define execute
 * and undo.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The {@link AbstractChildElementsCommand} is an abstract command that adds or removes the
 * {@link L2Element L2Elements} of a list to or from the child elements of a {@link L2ParentElement}.
 */
public abstract class AbstractChildElementsCommand extends AbstractExecutionCounterCommand
{    
    /**
     * The parent element to whose children the elements should be added.
     */
    protected L2RichParentElement<?> parentElement;
    /**
     * The list of elements to be added.
     */
    protected List<AddChildElementPosition> elements;
    
    /**
     * This constructor leaves elements unset, so a subclass must call setElements before any
     * method that reads the list, such as getLogMessageData or addChildren.
     */
    protected AbstractChildElementsCommand(String label, String description,
        L2RichParentElement<?> parentElement)
    {
        this(label, description, parentElement, false);
    }
    
    protected AbstractChildElementsCommand(String label, String description,
            L2RichParentElement<?> parentElement, List<L2RichElement<?>> childElements)
    {
        this(label, description, parentElement, false);
        // Children keep the caller's order here; they are not sorted by their current position.
        setElements(childElements, false);
    }
    
    protected AbstractChildElementsCommand(String label, String description,
            L2RichParentElement<?> parentElement, boolean doNotRefresh)
    {
        super(label, description, doNotRefresh);
        
        this.parentElement = parentElement;
    }

    protected void setElements(List<L2RichElement<?>> childElements, boolean sort)
    {
        this.elements = mapElements(childElements, sort);
    }
    
    protected List<AddChildElementPosition> mapElements(List<L2RichElement<?>> childElements, boolean sort)
    {
    	if (sort)
    	{
    		// Copying leaves the caller's list untouched and allows sorting an unmodifiable input.
    		// Example: with children [A, B, C], the input [C, A] sorts to [A, C]. An element not
    		// among the children gets index -1 from indexOf and sorts first.
    		childElements = new ArrayList<>(childElements);
    		// Sort the elements by their current position among the children of the parent.
            Collections.sort(childElements, (leftElement, rightElement) ->
                Integer.compare(
                    this.parentElement.getChildren().indexOf(leftElement),
                    this.parentElement.getChildren().indexOf(rightElement)));
    	}
        
        // Positions start at -1 as placeholders. The returned list cannot be resized, but each
        // wrapper's fields stay writable, so preparation can fill them in.
        return childElements.stream().map(richElement -> new AddChildElementPosition(-1, -1, richElement)).toList();
    }
    
    @Override
    public boolean canUndo()
    {
        return true;
    }
    
    @Override
    public void redo()
    {
        execute();
        super.redo();
    }
        
    @Override
    public Object[] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType)
    {
        // Element ids are joined with a comma and a space, for example "a, b".
        String elementsStr = this.elements.stream().map(elementPosition -> elementPosition.element.getId()).collect(Collectors.joining(", "));
        
        String parentStr = parentElement.getLabel();
        Object[] messageData;
        
        // Undo events put the parent label first, and all other events put the element ids first.
        // For parent "P" and ids "a, b", undo yields {"P", "a, b"} and any other event yields {"a,
        // b", "P"}.
        switch (eventType) 
        {
            case UNDO_EVENT : messageData = new Object[] { parentStr, elementsStr };
                break;
            default : messageData = new Object[] { elementsStr, parentStr };
                break;
        }
        
        return messageData;
    }
    
    @Override
    public L2ParentElement getParentElement()
    {
        return parentElement;
    }
    
    public List<L2RichElement<?>> getChildElements()
    {
        // Returns a fresh list on each call, so callers may change it without touching the
        // command's own list.
        return new ArrayList<>(this.elements.stream().map(pos -> pos.element).toList());
    }
    
    protected void addChildren()
    {
        for (final AddChildElementPosition currentChildElement : this.elements)
        {
            // Passes the stored positions straight through, in list order. They are whatever
            // preparation left, or -1 if preparation set none.
            this.parentElement.addChild(currentChildElement.position, currentChildElement.treePosition,
                    currentChildElement.element);
        }
    }
    
    protected void removeChildren()
    {
        // Removes in the reverse order of addChildren, last added first. Removal goes by element,
        // not by the stored position.
        for (final AddChildElementPosition currentChildElement : this.elements.reversed())
            this.parentElement.removeChild(currentChildElement.element);
    }
    
    /**
     * Pairs a child with its index among the parent's children and its index among the parent's
     * tree children. Both stay -1 until a subclass computes them.
     */
    protected class AddChildElementPosition
    {
        public int position;
        public int treePosition;
        public L2RichElement<?> element;
        
        public AddChildElementPosition(int position, int treePosition, L2RichElement<?> element)
        {
            this.position = position;
            this.treePosition = treePosition;
            this.element = element;
        }
    }
}
