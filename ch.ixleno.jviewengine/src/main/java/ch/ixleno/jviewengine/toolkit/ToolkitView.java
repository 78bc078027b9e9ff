/*
 * Translates between DisplayOperation objects and the view's internal per-scrollpage display
 * operation list. setDisplayOperations clears that list, adds one entry per HideOperation or
 * HighlightOperation, ends the entry sequence and redraws the document's attached views.
 * getCurrentDisplayOperations reads the list back through first/next entry calls and rebuilds the
 * matching operation objects. The operation type is stored as an ordinal of the private
 * DisplayOperations enum, which both directions depend on.
 */
package ch.ixleno.jviewengine.toolkit;

import ch.ixleno.jviewengine.DisplayOperationItemInternal;
import ch.ixleno.jviewengine.IConcreteView;
import ch.ixleno.jviewengine.VEColor;
import ch.ixleno.jviewengine.View;
import ch.ixleno.jviewengine.ViewEngineException;

import java.util.ArrayList;
import java.util.List;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponent.DocponentItem;

/**
 * representation class for views dealing with toolkit internals 
 */
public class ToolkitView extends View
{
	/**
	 * Package-private, so outside code gets instances through SWTToolkitFactory's IViewCreator.
	 */
	ToolkitView(IConcreteView view) 
	{
		super(view);
	}
	
	/**
	 * sets a list of display operations
	 * @deprecated use setDisplayOperations of this class instead
	 * @param scrollPageId - the scrollpage ID to which the operation related to
	 * @param displayOperations - list of display operations to apply
	 * @throws ViewEngineException
	 * @throws JCPLib.Exception
	 */
	@Deprecated
	public void addDisplayOperations(int scrollPageId, List<DisplayOperation> displayOperations) throws ViewEngineException, JCPLib.Exception
	{
		setDisplayOperations(scrollPageId, displayOperations); //dispatch to setDisplayOperations
	}
	
	/**
	 * sets a list of display operations
	 * @param scrollPageId - the scrollpage ID to which the operations relate to
	 * @param displayOperations - list of display operations to apply
	 * @throws ViewEngineException
	 * @throws JCPLib.Exception
	 */
	public void setDisplayOperations(int scrollPageId, List<DisplayOperation> displayOperations) throws ViewEngineException, JCPLib.Exception
	{
		// Clearing first makes the call replace the page's operations rather than append to them.
		this.clearDisplayOperationList(scrollPageId);

		// A null or empty list still closes the entry sequence and redraws, so the page ends up
		// showing no operations.
		if(displayOperations == null || displayOperations.size() == 0)
		{
			this.endDisplayOperationEntry(scrollPageId);
			this.getDocument().redrawAttachedViews();
			return;
		}
		
		for(DisplayOperation displayOperation : displayOperations)
		{
			if(displayOperation instanceof HideOperation)
			{
				// Hide carries no color, so -1 fills all three color slots.
				this.addDisplayOperationEntry(scrollPageId, ((HideOperation)displayOperation).getItem().getCProxyObjectHandle(), DisplayOperations.hide.ordinal(), -1, -1, -1);
			}
			else if(displayOperation instanceof HighlightOperation)
			{
				HighlightOperation highlightOperation = (HighlightOperation)displayOperation;
				
				VEColor color = highlightOperation.getColor();
				this.addDisplayOperationEntry(scrollPageId, highlightOperation.getItem().getCProxyObjectHandle(), DisplayOperations.highlight.ordinal(), color.getRed(), color.getGreen(), color.getBlue());
			}
			else
				throw new RuntimeException("illegal display operation type: " + displayOperation.getClass().getName());
		}
		
		// Closing the sequence only after every entry is added lets the whole list take effect
		// together before the redraw.
		this.endDisplayOperationEntry(scrollPageId);
		
		this.getDocument().redrawAttachedViews();
	}

	@Override
	public void setHoveringTypeFilter(int scrollPageId, boolean doHoverTable) throws ViewEngineException 
	{
		super.setHoveringTypeFilter(scrollPageId, doHoverTable);
	}


	@Override
	public void setHoveringTypeFilterForAllTypes(boolean doHoverTable) throws ViewEngineException 
	{
		super.setHoveringTypeFilterForAllTypes(doHoverTable);
	}
	
	/**
	 * The ordinal is what gets stored (hide is 0, highlight is 1), so reordering these constants
	 * changes the meaning of stored entries.
	 */
	private enum DisplayOperations
	{
		hide,
		highlight
	}
	
	private DisplayOperation getDisplayOperationFromInternalItem(DisplayOperationItemInternal internalItem) throws JCPLib.Exception
	{
		DisplayOperation displayOperation = null;
		
		// Stored type 1 maps to values()[1], which is highlight.
		DisplayOperations operationType = DisplayOperations.values()[internalItem.getDisplayOperationType()]; 
		// The stored handle is wrapped in a new DocponentItem instead of returning the object
		// originally passed in.
		DocponentItem documentponentItem = new DocponentItem(internalItem.getItemHandle(), true, null);
		
		switch(operationType) 
		{
			case hide:
				displayOperation = new HideOperation(documentponentItem);
				break;
			case highlight:
				displayOperation = new HighlightOperation(documentponentItem, internalItem.getColor());
				break;
			default:
				throw new RuntimeException("Unknown display operation: " + operationType);
		}
		
		return displayOperation;
	}		
	
	public List<DisplayOperation> getCurrentDisplayOperations(int scrollPageId) throws ViewEngineException, JCPLib.Exception
	{
		// Reading depends on calling the first-entry method once and then the next-entry method
		// until it returns null; the result keeps the internal list's order.
		DisplayOperationItemInternal item = this.getDisplayOperationListFirstEntry(scrollPageId);
		
		List<DisplayOperation> displayOperations = new ArrayList<DisplayOperation>();
		
		while(item != null)
		{
			displayOperations.add(this.getDisplayOperationFromInternalItem(item));
			
			item = this.getDisplayOperationListNextEntry(scrollPageId);
		}
		
		return displayOperations;
	}
}
