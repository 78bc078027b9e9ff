/*
 * Removes a list of child elements from one parent as an undoable command. Preparation records,
 * for each child, its index among the parent's children and among the tree children of the nearest
 * visible parent, storing both in the shared element entries. Execute then removes the children,
 * and undo calls addChildren on those same entries before the inherited undo runs.
 */
package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.awt.Toolkit;
import java.util.Iterator;
import java.util.List;

/**
 * Command to delete elements from a parent element
 */
public class RemoveElementsCommand extends AbstractChildElementsCommand {
	
	public static final String LABEL = "RemoveElementsCommand";
	
	public static final String DESCRIPTION = "Removes %d children from the parent element %s.";
	
	/**
	 * Constructor
	 * 
	 * @param parentElement The parent element of the children
	 * @param childElements The children to delete
	 */
	public RemoveElementsCommand(L2RichParentElement<?> parentElement, List<L2RichElement<?>> childElements) {
		super(RemoveElementsCommand.LABEL, 
				String.format(RemoveElementsCommand.DESCRIPTION, childElements.size(), parentElement.getLabel()),
				parentElement);
		
		setElements(childElements, true);
	}
	
	/**
	 * Protected constructor for subclasses
	 * 
	 * @param label The command label text
	 * @param description The command description text
	 * @param parentElement The parent element of the elements
	 */
	protected RemoveElementsCommand(String label, String description, L2RichParentElement<?> parentElement) {
		super(label, description, parentElement);
	}
	
	@Override
	protected boolean prepare() {
		
		// If preparation fails the system beeps, so a refused removal is signalled to the user,
		// and false is returned.
		boolean canExecute = prepareExecution();
		
		if (!canExecute) {
			Toolkit.getDefaultToolkit().beep();
		}
		
		return canExecute;
	}
	
	private boolean prepareExecution() {
		
		List<L2Element> parentChildren = this.parentElement.getChildren();
		
		// When the parent itself is hidden, tree indices are looked up in its visible parent, so
		// treePosition matches what the tree shows.
		L2ParentElement visibleParentElement = this.parentElement.isVisible() ? this.parentElement : this.parentElement.getVisibleParent();
		
		Iterator<AddChildElementPosition> iterator = this.elements.iterator();
		
		while (iterator.hasNext()) {
			
			AddChildElementPosition currentChildElement = iterator.next();
			
			L2RichElement<?> element = currentChildElement.element;
			
			// Only parent elements can be removed. A child of any other kind fails the whole
			// preparation, as does a child missing from either list (index -1). Entries checked
			// before the failing one keep their updated positions.
			if (element instanceof L2ParentElement) {
				
				L2ParentElement childAsParentElement = (L2ParentElement)element;
				
				currentChildElement.position = parentChildren.indexOf(element);
				currentChildElement.treePosition = visibleParentElement.getTreeChildren().indexOf(childAsParentElement);
				
				if (currentChildElement.position == -1 || currentChildElement.treePosition == -1) {
					return false;
				}
				
			} else {
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public void execute() {
		removeChildren();
	}
	
	@Override
	public void undo() {
		// The children are put back first, and only then does the inherited undo run.
		addChildren();
		super.undo();
	}
	
	@Override
	public Object [] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType) {
		// Always logged like the execution
		return super.getLogMessageData(L2EditingDomain.EVENT_TYPE.EXECUTE_EVENT);
	}
}
