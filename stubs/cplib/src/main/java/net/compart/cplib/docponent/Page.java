/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. A page holds no items and no native proxy object (handle 0); what is put on it is
 * dropped. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponenthelper.Length;

public class Page {

	public ItemCollection select() throws JCPLib.Exception {
		return new ItemCollection();
	}

	public void put(Line line, Length x, Length y) throws JCPLib.Exception {
	}

	public void put(Barcode barcode, Length x, Length y) throws JCPLib.Exception {
	}

	public long getCProxyObjectHandle() throws JCPLib.Exception {
		return 0;
	}

	public void dispose() throws JCPLib.Exception {
	}
}
