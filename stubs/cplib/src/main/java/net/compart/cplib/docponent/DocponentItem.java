/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. An item wraps the native handle it is made with; the stand-in knows no item types
 * (type 0), so it is neither text nor image. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;

public class DocponentItem {

	private final long handle;

	public DocponentItem(long handle, boolean owner, Frame frame) throws JCPLib.Exception {
		this.handle = handle;
	}

	public long getCProxyObjectHandle() throws JCPLib.Exception {
		return handle;
	}

	public int getDocponentType() throws JCPLib.Exception {
		return 0;
	}

	public Text useAsText() throws JCPLib.Exception {
		throw new JCPLib.Exception("item of type 0 is no text");
	}

	public Image useAsImage() throws JCPLib.Exception {
		throw new JCPLib.Exception("item of type 0 is no image");
	}

	public void removeFromPage() throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
