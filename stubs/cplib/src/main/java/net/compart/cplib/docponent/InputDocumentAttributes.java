/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. Holds no attributes. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;

public class InputDocumentAttributes {

	public InputDocumentAttributes(Frame frame) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
