/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. A text item (never handed out: the stand-in's pages hold no items). */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponenthelper.Length;

public class Text extends DocponentItem {

	Text(long handle, boolean owner, Frame frame) throws JCPLib.Exception {
		super(handle, owner, frame);
	}

	public String getText() throws JCPLib.Exception {
		return "";
	}

	public Length getPositionX() throws JCPLib.Exception {
		return new Length(null, 0, 4);
	}

	public Length getPositionY() throws JCPLib.Exception {
		return new Length(null, 0, 4);
	}
}
