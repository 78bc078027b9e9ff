package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLength;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Replace many children of a parent element by a list of new child elements without checking the position of
 * the original elements as with {@link ReplaceElementCommand}.
 *<p>
 * The {@link ReplaceManyElementsWithoutValidationCommand} basically is just a subclass of
 * {@link AddElementsCommand} with the difference that the original elements are removed before the new elements
 * are added, and the length of the parent is set to the given new length.
 */
public class ReplaceManyElementsWithoutValidationCommand extends AddElementsCommand {
	// static ----------------------------------------------------------------------------------------------------------
	public final static String LABEL = "ReplaceManyElementsWithoutValidationCommand";
	public final static String DESCRIPTION = "Replaces %d children of the parent element %s by %d new elements"
		+ " without validating the position of the children.";

	// member ----------------------------------------------------------------------------------------------------------
	/**
	 * The elements to be removed from the parent.
	 */
	protected List<AbstractChildElementsCommand.AddChildElementPosition> originalChildren;
	
	/**
	 * The length of the parent before execution of this command.
	 */
	protected L2RichLength<?> originalLength;
	
	/**
	 * The length of the parent after executing this command.
	 */
	protected L2RichLength<?> newLength;
	
	// methods ---------------------------------------------------------------------------------------------------------
	public ReplaceManyElementsWithoutValidationCommand(L2RichParentElement<?> parentElement,
			List<L2RichElement<?>> originalChildren, L2RichLength<?> originalLength, List<L2RichElement<?>> newChildren,
			L2RichLength<?> newLength) {
		this(LABEL, String.format(DESCRIPTION, originalChildren.size(), parentElement.getLabel(), newChildren.size()),
				parentElement, originalChildren, originalLength, newChildren, newLength);
	}

	/**
	 * For use in sub classes of {@link ReplaceManyElementsWithoutValidationCommand} allowing to use an own label and
	 * description.
	 */
	protected ReplaceManyElementsWithoutValidationCommand(String label, String description,
			L2RichParentElement<?> parentElement, List<L2RichElement<?>> originalChildren,
			L2RichLength<?> originalLength, List<L2RichElement<?>> newChildren, L2RichLength<?> newLength) {
		super(label, description, parentElement, newChildren);
		
		// ensure that the position of the children is stored in the class AddChildElementPosition
		super.elements = super.mapElements(newChildren, true);
		
		// similar for the original children also store the position
		this.originalChildren = super.mapElements(originalChildren, true);
		
		this.originalLength = originalLength;
		this.newLength = newLength;
	}

	/**
	 * Updates the actual parent and stores the positions of the original child elements in it.
	 */
	@Override
	protected boolean prepareCommand() {
		this.originalParentElement = this.parentElement;
		updateActualParent();
		if (this.parentElement == null) return false;
		
		// Positions are read while all originals are still in the parent; a child not found gets
		// -1.
		for (AddChildElementPosition childElementPosition : originalChildren) {
			childElementPosition.position = this.parentElement.getChildren().indexOf(childElementPosition.element);
			if (childElementPosition.element instanceof L2ParentElement) {
				final L2ParentElement childAsParentElement = (L2ParentElement) childElementPosition.element;
				// Unlike ReplaceElementCommand the tree index is taken from the actual parent, not
				// its visible parent.
				childElementPosition.treePosition = parentElement.getTreeChildren().indexOf(childAsParentElement);
			}
		}
		// The new elements take the place of the first original (appended if it was not found).
		int position = originalChildren.isEmpty() ? -1 : originalChildren.getFirst().position;
		for (AddChildElementPosition childElementPosition : elements) {
			childElementPosition.position = position == -1 ? -1 : position++;
		}
		return true;
	}
	
	/**
	 * The {@link #execute()} just removes the original elements and {@link AddElementsCommand#execute()} does the
	 * rest.
	 */
	@Override
	public void execute() {
		// Originals go first so the new children are added into the reduced list.
		removeOriginalElements();
		super.execute();
		// The length is set after the new children are added, so it describes the final content.
		parentElement.setLength(newLength);
	}
	
	/**
	 * The {@link #undo()} just re-adds the original children by using {@link #addOriginalElements()}.
	 */
	@Override
	public void undo() {
		// The new children are removed first so the recorded indices of the originals match the
		// list they were read from.
		super.undo();
		addOriginalElements();
		// Restored last, mirroring execute().
		parentElement.setLength(originalLength);
	}
	
	protected void removeOriginalElements() {
		for (AddChildElementPosition childElementPosition : originalChildren) {
			this.parentElement.removeChild(childElementPosition.element);
		}
	}
	protected void addOriginalElements() {
		// Re-adding runs in the recorded order; each stored index was taken with all originals
		// present, so ascending order restores the layout.
		for (AddChildElementPosition childElementPosition : originalChildren) {
			this.parentElement.addChild(childElementPosition.position, childElementPosition.treePosition,
					childElementPosition.element);
		}
		
	}

	@Override
	public Object[] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType) {
		// Only counts are logged, e.g. "3" originals and "2" new elements.
		final String oldElementStr = ""+ originalChildren.size();
		final String parentStr = parentElement.getLabel();
		final String newElementStr = ""+ elements.size();
		
		final Object[] params;
		switch(eventType) {
		case UNDO_EVENT:
			params = new Object[] { newElementStr, parentStr, oldElementStr };
			break;
		default:
			params = new Object[] { oldElementStr, parentStr, newElementStr };
			break;
		}
		return params;
	}

	public List<L2RichElement<?>> getOriginalChildren() {
		final ArrayList<L2RichElement<?>> result = new ArrayList<>(originalChildren.size());
		for (AddChildElementPosition childElementPosition : originalChildren) {
			result.add(childElementPosition.element);
		}
		return result;
	}

}
