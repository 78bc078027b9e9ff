/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. An image item (never handed out: the stand-in's pages hold no items). */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponenthelper.Length;

public class Image {

	public String getType() throws JCPLib.Exception {
		return "";
	}

	public int getBitsPerPixel() throws JCPLib.Exception {
		return 0;
	}

	public Length getPositionX() throws JCPLib.Exception {
		return new Length(null, 0, 4);
	}

	public Length getPositionY() throws JCPLib.Exception {
		return new Length(null, 0, 4);
	}

	public Length getWidth() throws JCPLib.Exception {
		return new Length(null, 0, 4);
	}

	public Length getHeight() throws JCPLib.Exception {
		return new Length(null, 0, 4);
	}
}
