package ch.ixleno.jviewengine.toolkit;

import net.compart.cplib.docponent.DocponentItem;

/**
 * document display operation to hide specified table objects
 */
public class HideOperation extends DisplayOperation
{
	/**
	 * creates a document display operation to hide the specified table object 
	 * 
	 * @param item - table object to hide
	 */
	public HideOperation(DocponentItem item)
	{
		// Carries no data beyond the item, so ToolkitView encodes it with all three color values
		// set to -1.
		super(item);
	}
}
