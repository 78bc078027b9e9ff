/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The stand-in draws nothing: a font loads no font data. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponenthelper.Length;

public class Font {

	public Font(Frame frame, String name, Length size, int style, int flags) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
