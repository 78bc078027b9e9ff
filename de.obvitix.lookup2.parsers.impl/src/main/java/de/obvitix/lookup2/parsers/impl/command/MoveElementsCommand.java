package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

/**
 * Command to move a member element to a different position
 */
public class MoveElementsCommand extends ReplaceElementCommand {
	
	public static final String LABEL = "MoveElementsCommand";

	public static final String DESCRIPTION = "Moves the child %s of the parent element %s to the index position %d (%d).";

	/**
	 * The actual position index of the element 
	 */
	private int position;

	/**
	 * The position index of the element as seen in the tree 
	 */
	private int treePosition;

	/**
	 * The parent the element is moved out of: the container itself for a move up or down, another parent for a move
	 * left or right
	 */
	private final L2ParentElement sourceElement;

	/**
	 * Constructor
	 * 
	 * @param parentElement Parent element of the element to be moved
	 * @param childElement Element to be moved
	 * @param position The position index of the element 
	 * @param treePosition The position index of the element as seen in the tree 
	 */
	public MoveElementsCommand(L2RichParentElement<?> parentElement, L2RichElement<?> childElement, int position,
			int treePosition) {

		super(MoveElementsCommand.LABEL, 
				String.format(MoveElementsCommand.DESCRIPTION, childElement.getTitle(), parentElement.getLabel(), position, treePosition), 
				parentElement, childElement, childElement);
		
		this.position = position;
		this.treePosition = treePosition;
		this.sourceElement = childElement.getParent();
	}

	@Override
	protected boolean prepareCommand() {

		if (super.prepareCommand()) {
			
			// The requested target position is kept aside before the swap, because the fields are
			// overwritten with the child's current position below.
			int newPosition = this.position;
			int newTreePosition = this.treePosition;
			
			AddChildElementPosition childElementPosition = this.elements.get(0);
			
			// After the swap the fields hold the original position for undo, and the element entry
			// holds the target position used on execute.
			this.position = this.sourceElement.getChildren().indexOf(this.originalChildElement);
			this.treePosition = childElementPosition.treePosition;
			
			childElementPosition.position = newPosition;
			childElementPosition.treePosition = newTreePosition;
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * Takes the child out of the parent it is in and adds it to the container at the requested position.
	 */
	@Override
	public void execute() {
		this.sourceElement.removeChild(this.originalChildElement);
		addChildren();
	}

	@Override
	protected void addOriginalElement() {  
		// Undo puts the child back into its parent at the original position captured in prepareCommand, not at the
		// requested one.
		this.sourceElement.addChild(this.position, this.treePosition, this.originalChildElement);
	}
	
	@Override
	public Object[] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType) {
		
		AddChildElementPosition childElementPosition = this.elements.get(0);
		
		L2RichElement originalChildElement = this.originalChildElement;
		
		String childStr;
		
		// Parent elements are logged by label, other elements by the title kept at construction.
		if (originalChildElement instanceof L2ParentElement) {
			
			L2ParentElement originalChildAsParent = (L2ParentElement)originalChildElement;
			
			childStr = originalChildAsParent.getLabel();
		} else {
			childStr = this.originalTitle;
		}
		
		String posStr = "" + this.position;
		String newPosStr = "" + childElementPosition.position;
		
		Object[] logData;
		
		switch (eventType) {
		
			// On undo the from and to positions are reversed, so the log reads from the moved
			// position back to the original one.
			case UNDO_EVENT : {
				logData = new Object[] {childStr, newPosStr, posStr};
				break;
			}
			
			default : {
				logData = new Object[] {childStr, posStr, newPosStr};
			}
		}
		
		return logData;
	}
}
