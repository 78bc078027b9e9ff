/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The stand-in reads no documents: a file input document has no pages and no native
 * proxy object (handle 0). */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;

public class FileInputDocument {

	public FileInputDocument(Frame frame, String fileName, InputDocumentAttributes attributes)
			throws JCPLib.Exception {
	}

	public long getNumberOfPages() throws JCPLib.Exception {
		return 0;
	}

	/** No page: null, as the toolkit's page callbacks take it. */
	public Page getPage(int pageNumber) throws JCPLib.Exception {
		return null;
	}

	public long getCProxyObjectHandle() throws JCPLib.Exception {
		return 0;
	}

	public void close() throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
