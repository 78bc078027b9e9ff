package ch.ixleno.jviewengine.toolkit;

import ch.ixleno.jviewengine.ModifierKeys;

import net.compart.cplib.docponent.DocponentItem;

/**
 * user table item callback interface
 */
public interface IToolkitItemCallback
{
	/**
	 * This callback method will be called, when the user hovers over a documentponent table item with the mouse pointer.
	 * 
	 * If the mouse is no longer hovering over an item, then the documentponentItem is null. This may for example happen when the user hovers between several items but
	 * also when the mouse leaves the document view completely, so that only table objects which are specified for hovering type filtering are passed here!
	 * @param scrollPageID - the scrollpage ID to which the hovering item relates to
	 * @param documentponentItem - the hovered item (may be null if it does not match with the hovering type filter set)
	 * @param modifierKeys - number of ModifierKeys which were pressed during the operation (alt, control, shift)
	 */
	public void hoverOverDocponentItem(int scrollPageID, DocponentItem documentponentItem, ModifierKeys modifierKeys);
	
	/**
	 * This callback method will be called, when the user clicks on a table item with the mouse pointer.
	 * 
	 * If there was a click outside an documentponent item, then the item is null.
	 * @param scrollPageID - the scrollpage ID to which the clicked item relates to
	 * @param documentponentItem - the clicked item
	 * @param modifierKeys - number of ModifierKeys which were pressed during the operation (alt, control, shift)
	 */
	public void clickDocponentItem(int scrollPageID, DocponentItem documentponentItem, ModifierKeys modifierKeys);
	
	/**
	 * This callback method will be called, when the user double clicks on a table item with the mouse pointer.
	 * 
	 * If there was a double click outside an documentponent item, then the item is null.
	 * @param scrollPageID - the scrollpage ID to which the double clicked item relates to
	 * @param documentponentItem - the double clicked item
	 * @param modifierKeys - number of ModifierKeys which were pressed during the operation (alt, control, shift)
	 */
	public void doubleClickDocponentItem(int scrollPageID, DocponentItem documentponentItem, ModifierKeys modifierKeys);
}
