package ch.ixleno.jviewengine.toolkit;

import net.compart.cplib.docponent.DocponentItem;

/**
 * base class for different kinds of table display operations
 */
public abstract class DisplayOperation
{
	private DocponentItem item;
	
	protected DisplayOperation(DocponentItem item)
	{
		// Stores the item as given; a null item here only fails later when ToolkitView reads its
		// proxy handle.
		this.item = item;
	}
	
	public DocponentItem getItem()
	{
		return item;
	}
}
