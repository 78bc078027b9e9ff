package ch.ixleno.jviewengine.toolkit;

import ch.ixleno.jviewengine.DisplayMachine;
import ch.ixleno.jviewengine.Document;
import ch.ixleno.jviewengine.DocumentContext;
import ch.ixleno.jviewengine.IConcreteView;
import ch.ixleno.jviewengine.IExternalMouseWheelListener;
import ch.ixleno.jviewengine.IInternalDocPonentListener;
import ch.ixleno.jviewengine.IInternalToolkitPageCallback;
import ch.ixleno.jviewengine.IViewCreator;
import ch.ixleno.jviewengine.ModifierKeys;
import ch.ixleno.jviewengine.SWTFactory;
import ch.ixleno.jviewengine.View;
import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.toolkit.internal.SWTToolkitDocument;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponent.DocponentItem;
import net.compart.cplib.docponent.FileInputDocument;
import net.compart.cplib.docponent.Page;

import org.eclipse.swt.widgets.Composite;

/**
 * factory class for creating toolkit document/view objects
 */
public class SWTToolkitFactory
{
	/**
	 * creates a new toolkitdocument object
	 * @param displayMachine - display machine to use
	 * @param documentContext - documentcontext object to use
	 * @param fileDocument - file document to use as toolkitfile
	 * @param instanceID - the toolkitdocument instance ID to use
	 * @param doReuseInstance - shall reuse of an existing toolkitdocument instance be allowed
	 * @param pageCallback - toolkit page callback object for accessing the toolkit pages to display in SWT mode
	 * @return the created toolkit document
	 * @throws ViewEngineException 
	 * @throws JCPLib.Exception 
	 */
	public static Document createSWTToolkitDocument(DisplayMachine displayMachine, DocumentContext documentContext, final FileInputDocument fileDocument, int instanceID, boolean doReuseInstance, IToolkitPageCallback pageCallback) throws ViewEngineException, JCPLib.Exception {
		// The external page callback is wrapped so the internal side receives a raw proxy handle
		// instead of a Page object.
		PageCallbackConverter converter = new PageCallbackConverter(pageCallback);
		return new SWTToolkitDocument(displayMachine, documentContext, fileDocument, instanceID, doReuseInstance, converter);
	}

	/**
	 * creates a new toolkitview object 
	 * @param parent - SWT-Composite to attach on
	 * @param externalMouseWheelListener - external mousewheel listener instance or null 
	 * @param itemCallback - toolkit table item callback for retrieval of mouse callback events (click, doubleclick, hovering)
	 * @return the created toolkit view
	 */
	public static ToolkitView createSWTToolkitView(Composite parent, IExternalMouseWheelListener externalMouseWheelListener, IToolkitItemCallback itemCallback){
		ItemCallbackConverter itemCallbackConverter = new ItemCallbackConverter(itemCallback);
		
		// The cast holds because the creator passed here always builds a ToolkitView around the
		// concrete view.
		return (ToolkitView)new SWTFactory().createSWTView(parent, new IViewCreator(){
			@Override
			public View createView(IConcreteView concreteView) {
				return new ToolkitView(concreteView);
			}}, externalMouseWheelListener, itemCallbackConverter);
	}

	/*
	 * converter class which converts internal toolkit item callbacks to external toolkit item callbacks
	 */
	private static class ItemCallbackConverter implements IInternalDocPonentListener
	{
		private IToolkitItemCallback externalCallback;

		public ItemCallbackConverter(IToolkitItemCallback externalCallback)
		{
			this.externalCallback = externalCallback; 
		}
		
		@Override
		public boolean hoverOverDocponentItem(int scrollPageId, long documentponentItemHandle, ModifierKeys modifierKeys) {
			try 
			{
				if(this.externalCallback != null)
				{
					// A handle of zero or below means no item is under the pointer and becomes
					// null for the external callback.
					DocponentItem item = (documentponentItemHandle > 0 ? new DocponentItem(documentponentItemHandle, true, null) : null);
					this.externalCallback.hoverOverDocponentItem(scrollPageId, item, modifierKeys);
				}
				// Always returns false after forwarding, whether or not an external callback is
				// set.
				return false;
			} 
			catch (JCPLib.Exception e) { return false; }
		}
		
		@Override
		public boolean clickDocponentItem(int scrollPageId, long documentponentItemHandle, ModifierKeys modifierKeys) {
			try 
			{
				if(this.externalCallback != null)
				{
					// Same handle mapping as for hovering: a handle above zero becomes an item,
					// otherwise null.
					DocponentItem item = (documentponentItemHandle > 0 ? new DocponentItem(documentponentItemHandle, true, null) : null);
					this.externalCallback.clickDocponentItem(scrollPageId, item, modifierKeys);
				}
				return false;
			} 
			catch (JCPLib.Exception e) { return false; }
		}

		@Override
		public boolean doubleClickDocponentItem(int scrollPageId, long documentponentItemHandle, ModifierKeys modifierKeys) {
			try 
			{
				if(this.externalCallback != null)
				{
					// Same handle mapping as for hovering: a handle above zero becomes an item,
					// otherwise null.
					DocponentItem item = (documentponentItemHandle > 0 ? new DocponentItem(documentponentItemHandle, true, null) : null);
					this.externalCallback.doubleClickDocponentItem(scrollPageId, item, modifierKeys);
				}
				return false;
			} 
			catch (JCPLib.Exception e) { return false; }
		}		
	}

	/*
	 * converter class which converts internal toolkit callbacks to external toolkit callbacks
	 */
	private static class PageCallbackConverter implements IInternalToolkitPageCallback
	{
		private IToolkitPageCallback externalCallback;

		public PageCallbackConverter(IToolkitPageCallback externalCallback)
		{
			this.externalCallback = externalCallback; 
		}
		
		@Override
		public long getToolkitPage(int pageNo) {
			try 
			{
				// Unlike the item converter, there is no null check here, so a null external page
				// callback throws NullPointerException.
				Page page = this.externalCallback.getToolkitPage(pageNo);
				// Zero stands for no page, both when the callback returns null and when a library
				// error occurs.
				return (page != null ? page.getCProxyObjectHandle() : 0); //retrieve the C proxy object handle if a page has been returned
			} 
			catch (JCPLib.Exception e) { return 0; }
		}
	}
}
