/*
 * A document for toolkit files that hands the file document's C proxy handle, and the page
 * callback for fetching toolkit pages, to SWTDocument. It also reports that it can take a new
 * number of pages.
 */
package ch.ixleno.jviewengine.toolkit.internal;

import ch.ixleno.jviewengine.DisplayMachine;
import ch.ixleno.jviewengine.DocumentContext;
import ch.ixleno.jviewengine.IInternalToolkitPageCallback;
import ch.ixleno.jviewengine.SWTDocument;
import ch.ixleno.jviewengine.ViewEngineException;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponent.FileInputDocument;

/**
 * internal class for SWT toolkit document objects 
 */
public class SWTToolkitDocument extends SWTDocument
{
	public SWTToolkitDocument(DisplayMachine displayMachine, DocumentContext documentContext, FileInputDocument fileDocument, int instanceID, boolean doReuseInstance, IInternalToolkitPageCallback pageCallback) throws ViewEngineException, JCPLib.Exception
	{
		super(displayMachine, documentContext, fileDocument.getCProxyObjectHandle(), instanceID, doReuseInstance, pageCallback);
	}
	
	@Override
	protected boolean canSetNewNumberOfPages()
	{
		// Always allows the page count to be set anew.
		return true;
	}
}
