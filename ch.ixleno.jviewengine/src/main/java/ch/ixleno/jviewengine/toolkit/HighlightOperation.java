package ch.ixleno.jviewengine.toolkit;

import ch.ixleno.jviewengine.VEColor;

import net.compart.cplib.docponent.DocponentItem;

/**
 * document display operation to highlight specified documentponent items with a given color
 */
public class HighlightOperation extends DisplayOperation
{
	private VEColor color;
	
	/**
	 * creates a document display operation to highlight the specified documentponent item with the specified color 
	 * 
	 * @param item - documentponent item to highlight
	 * @param color - highlighting color
	 */
	public HighlightOperation(DocponentItem item, VEColor color)
	{
		super(item);
		// The color is not checked for null; ToolkitView reads red, green and blue from it when
		// applying the operation.
		this.color = color;
	}

	public VEColor getColor()
	{
		return color;
	}
}
