package de.obvitix.lookup2.parsers.impl.command;

import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.util.Arrays;

/**
 * Replace one child element of a parent element by a new child element.
 *<p>
 * The {@link ReplaceElementCommand} basically is just a subclass of {@link AddElementsCommand} with the
 * difference that the original element is removed and the new element is added at the position the original element
 * was present.
 *<p>
 * In {@link #prepareCommand()} the position of the original element is read from its parent and, for parent
 * elements, additionally its position among the tree children of the visible parent.
 */
public class ReplaceElementCommand extends AddElementsCommand {
	// static ----------------------------------------------------------------------------------------------------------
	public final static String LABEL = "ReplaceElementCommand";
	public final static String DESCRIPTION = "Replaces the child %s of the parent element %s by a new element %s.";

	// member ----------------------------------------------------------------------------------------------------------
	/**
	 * The element to be removed from the parent.
	 */
	protected L2RichElement<?> originalChildElement;
	
	/**
	 * The title of the element to be replaced, stored when the command is created so it is still available for log
	 * messages after the element was removed.
	 */
	protected String originalTitle;
	
	// methods ---------------------------------------------------------------------------------------------------------
	public ReplaceElementCommand(L2RichParentElement<?> parentElement, L2RichElement<?> originalChildElement,
			L2RichElement<?> newChildElement) {
		this(LABEL, String.format(DESCRIPTION, originalChildElement.getTitle(), parentElement.getLabel(),
				newChildElement.getTitle()), parentElement, originalChildElement, newChildElement);
	}

	/**
	 * For use in sub classes of {@link ReplaceElementCommand} allowing to use an own label and description.
	 */
	protected ReplaceElementCommand(String label, String description, L2RichParentElement<?> parentElement,
			L2RichElement<?> originalChildElement, L2RichElement<?> newChildElement) {
		// The single new element becomes elements.get(0), which prepareCommand() and
		// addOriginalElement() rely on.
		super(label, description, parentElement, Arrays.asList(newChildElement));
		this.originalChildElement = originalChildElement;
		this.originalTitle = originalChildElement.getTitle();
	}

	/**
	 * Updates the actual parent and stores the position of the original child element in it as the position for the
	 * replacing element.
	 */
	@Override
	protected boolean prepareCommand() {
		// The parent is kept before updateActualParent() may change it; updateActualParent() starts
		// from this originally given element.
		this.originalParentElement = this.parentElement;
		updateActualParent();
		if (this.parentElement == null) return false;
		
		// remember the position the element was present at in its parent
		// and for parent elements also its position in the tree
		AddChildElementPosition childElementPosition = this.elements.get(0);
		// Read before execute() removes the child; undo re-inserts the original at this index and
		// execute adds the new element at the same one. If the child is not present indexOf gives
		// -1.
		childElementPosition.position = this.parentElement.getChildren().indexOf(originalChildElement);
		if (originalChildElement instanceof L2ParentElement) {
			final L2ParentElement originalChildAsParentElement = (L2ParentElement) originalChildElement;
			// Only parent elements appear among tree children, so treePosition stays as set by the
			// superclass for plain elements.
			childElementPosition.treePosition = originalChildAsParentElement.getVisibleParent().getTreeChildren().
					indexOf(originalChildAsParentElement);
		}
		return true;
	}
	/**
	 * The {@link #execute()} just removes the original element and {@link AddElementsCommand#execute()} does the rest.
	 */
	@Override
	public void execute() {
		// Removal must come first so the new element is added at the freed index instead of
		// shifting the original one.
		this.parentElement.removeChild(originalChildElement);
		super.execute();
	}
	
	/**
	 * The {@link #undo()} just re-adds the original child by using {@link #addOriginalElement()}.
	 */
	@Override
	public void undo() {
		// The new element is removed before the original is re-added so the stored index refers to
		// the same list layout as before execute().
		super.undo();
		addOriginalElement();
	}
	protected void addOriginalElement() {
		AddChildElementPosition childElementPosition = this.elements.get(0);
		this.parentElement.addChild(childElementPosition.position, childElementPosition.treePosition,
				originalChildElement);
	}

	@Override
	public Object[] getLogMessageData(L2EditingDomain.EVENT_TYPE eventType) {
		final L2Element newElement = this.elements.get(0).element;
		final String oldElementStr;
		// For parent elements the current label is used; other elements use the title stored at
		// construction, since the element may have been removed.
		if (originalChildElement instanceof L2ParentElement) {
			L2ParentElement originalChildAsParent = (L2ParentElement) originalChildElement;
			oldElementStr = originalChildAsParent.getLabel();
		} else {
			oldElementStr = this.originalTitle;
		}
		final String parentStr = parentElement.getLabel();
		final String newElementStr;
		if (newElement instanceof L2ParentElement) {
			L2ParentElement newElementAsParent = (L2ParentElement) newElement;
			newElementStr = newElementAsParent.getLabel();
		} else {
			newElementStr = newElement.getTitle();
		}
		
		final Object[] params;
		// On undo the roles swap, so the message reads from the new element back to the original
		// one.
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

	public L2RichElement<?> getOriginalChildElement() {
		return this.originalChildElement;
	}

}
