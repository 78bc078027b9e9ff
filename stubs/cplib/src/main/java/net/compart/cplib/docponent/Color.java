/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The stand-in draws nothing: a colour's values are dropped. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;

public class Color {

	public Color(Frame frame) throws JCPLib.Exception {
	}

	public void setRGB(int red, int green, int blue) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
