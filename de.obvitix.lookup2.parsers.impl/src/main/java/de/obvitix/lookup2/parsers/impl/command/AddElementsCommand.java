/*
 * Adds a list of rich elements to a parent after resolving which element should actually receive
 * them and checking that the parent's template allows them. Preparation runs with a
 * no-markers-update flag set on the given parent, then resolves the actual parent. For a container
 * with a position pattern, it computes each child's index by adding the children temporarily and
 * removing them again. Execute then re-adds them at the computed positions, and undo removes them.
 * Preparation must run before execute, because it replaces the given parent with the resolved one.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichContainerTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElementTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.StructureTreeSettings;
import de.obvitix.lookup2.parsers.impl.rich.RichElementAttributeSet;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import jakarta.inject.Inject;

import java.util.List;

/**
 * The {@link AddElementsCommand} is a command that adds the {@link L2Element L2Elements} of a
 * list as children to the parent element.
 */
public abstract class AddElementsCommand extends AbstractChildElementsCommand
{
    public static final String LABEL = "AddElementsCommand";
    public static final String DESCRIPTION = "Adds %d children to the parent element %s.";
    
    /**
     * The parent that was passed in. It is kept because prepareCommand may replace parentElement
     * with one of this parent's children.
     */
    protected L2RichParentElement<?> originalParentElement;
    /**
     * Read only when a container parent has a position pattern, so it must be injected before
     * preparation reaches that path.
     */
    @Inject
    protected StructureTreeSettings settings;
    
    public AddElementsCommand(L2RichParentElement<?> parentElement, List<L2RichElement<?>> childElements)
    {
        this(LABEL, String.format(DESCRIPTION, childElements.size(), parentElement.getLabel()), parentElement, childElements);
    }
    
    protected AddElementsCommand(String label, String description, L2RichParentElement<?> parentElement)
    {
        super(label, description, parentElement);
    }
    
    protected AddElementsCommand(String label, String description, L2RichParentElement<?> parentElement,
        List<L2RichElement<?>> childElements)
    {
        super(label, description, parentElement, childElements);
    }
    
    /**
     * Only the first element's template decides the target for all elements. A parent with a
     * container template is used as is. A record-template parent is used when one of its element
     * templates is that template; otherwise its child whose container template lists that template
     * is used. Any other case leaves parentElement null.
     */
    protected void updateActualParent()
    {
        this.parentElement = null;
        L2RichElementTpl<?> parentTemplate = this.originalParentElement.getTemplate();
        
        if (!(parentTemplate instanceof L2RichContainerTpl))
        {
            if (parentTemplate instanceof RichRecordTpl parentRichRecordTpl)
            {
                // Throws NoSuchElementException if the element list is empty.
                L2RichElementTpl<?> firstTemplate = this.elements.getFirst().element.getTemplate();
                
                for (RichElementAttributeSet attributeSet : parentRichRecordTpl.getElementTemplates())
                {
                    L2RichElementTpl<?> richElementTpl = attributeSet.getElement();
                    
                    if (richElementTpl == firstTemplate)
                    {
                        this.parentElement = this.originalParentElement;
                        return;
                    }
                    
                    if (richElementTpl instanceof L2RichContainerTpl<?> richContainerTpl &&
                        richContainerTpl.getChildren().contains(firstTemplate))
                    {
                        // get() throws NoSuchElementException when no child has that container
                        // template.
                        this.parentElement = (L2RichParentElement<?>) this.originalParentElement.getChildren().stream()
                            .filter(child -> child instanceof L2RichElement richChild &&
                                richChild.getTemplate() == richElementTpl)
                            .findAny().get();
                        return;
                    }
                }
            }
        } else
            this.parentElement = this.originalParentElement;
    }
    
    protected static void setFlagNoMarkersUpdate(L2RichParentElement<?> parentElement, boolean flagValue)
    {
        parentElement.setContextVariable("NO_MARKERS_UPDATE", flagValue);
    }
    
    @Override
    protected boolean prepare()
    {
        // Captured locally because prepareCommand reassigns this.parentElement. This way the flag
        // is cleared on the same element it was set on.
        L2RichParentElement<?> parentElement = this.parentElement;
        setFlagNoMarkersUpdate(parentElement, true);
        boolean result = prepareCommand();
        setFlagNoMarkersUpdate(parentElement, false);
        
        return result;
    }

    /**
     * Prepares this command for the actual parent of the elements to be added.
     * 
     * @return true if the command can be executed.
     */
	protected boolean prepareCommand()
    {
        // Saved before updateActualParent overwrites parentElement. Tree positions are later read
        // from this original.
        this.originalParentElement = this.parentElement;
        
        updateActualParent();
        
        if (this.parentElement == null)
            return false;
        
        L2RichElementTpl<?> template;
        
        // A container without a position pattern accepts the children, and their positions stay at
        // -1.
        if ((template = this.parentElement.getTemplate()) instanceof L2RichContainerTpl<?>)
        {
            L2RichContainerTpl<?> richContainerTpl = (L2RichContainerTpl<?>) template;
            L2PositionPattern parentPositionPattern = richContainerTpl.getPositionPattern();
            
            // No more restrictions provided by a template.
            if (parentPositionPattern == null)
                return true;
            
            return prepareCommandUpdateElements(parentPositionPattern);
        }
        
        // Record-parent:
        List<L2RichElementTpl<?>> childrenTemplates = this.parentElement.getChildren().stream()
            .<L2RichElementTpl<?>>map(child ->
            {
                // Children that are not rich elements yield null and are filtered out below.
                L2RichElementTpl<?> childTemplate = null;
            	
                if (child instanceof L2RichElement<?> richChild)
            	    childTemplate = richChild.getTemplate();
                
            	return childTemplate;
            })
            .filter(tpl -> tpl != null)
            .toList();
        
        // A record parent admits each template only once. Any overlap with the templates of
        // existing children refuses the whole command, and positions stay at -1.
        for (final AddChildElementPosition currentChildElement : this.elements)
        {
            // Fails if the parent already has a child with the same template.
            if (childrenTemplates.contains(currentChildElement.element.getTemplate()))
                return false;
        }
        
        return true;
    }
    
    /**
     * Prepares & checks this command; is called by {@link #prepareCommand()}.
     * 
     * @param parentPositionPattern the position pattern of the parent containing the position(s) of
     *     the child(ren) elements.
     * 
     * @return true if the command is prepared successfully.
     */
    protected boolean prepareCommandUpdateElements(L2PositionPattern parentPositionPattern)
    {
        // Determines the positions by adding the elements temporarily; they are removed again afterwards.
        for (AddChildElementPosition currentChildElement : this.elements)
        {
            L2RichElementTpl<?> containerChildTemplate = currentChildElement.element.getTemplate();
            // By default the child is appended at the end. Because earlier elements were added
            // temporarily, the second of two children added to an empty parent gets position 1.
            int position = this.parentElement.getChildren().size();
            
            if (this.settings.isStructuralValidation())
            {
                // With structural validation, the pattern chooses the slot and returns -1 when no
                // slot fits.
                position = parentPositionPattern.getNextChildPosition(this.parentElement, containerChildTemplate);
            }
            
            if (position == -1)
            {
                // Takes back the elements added so far in this loop before reporting failure.
                removeChildren();
                return false;
            }
            
            int treePosition = 0;
            
            // Position 0 maps to tree index 0. Otherwise the child goes right after its
            // predecessor in the original parent's tree children. Example: position 2 with the
            // predecessor at tree index 4 gives 5. A predecessor missing from the tree gives -1 +
            // 1 = 0.
            if (position != 0)
            {
                L2Element predecessor = this.parentElement.getChildren().get(position - 1);
                treePosition = this.originalParentElement.getTreeChildren().indexOf(predecessor) + 1;
            }
            
            // Adding the element now makes the next element's position account for this one.
            this.parentElement.addChild(position, treePosition, currentChildElement.element);
            currentChildElement.position = position;
            currentChildElement.treePosition = treePosition;
        }
        
        // Leaves the parent as it was before preparation; execute re-adds the elements using the
        // stored positions.
        removeChildren();
        
        return true;
    }
    
    @Override
    public void execute()
    {
        // Relies on prepare having resolved parentElement and filled in the positions.
        addChildren();
    }
    
    @Override
    public void undo()
    {
        // super.undo advances the undo counter after the children are gone.
        removeChildren();
        super.undo();
    }
}
