/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The stand-in draws nothing: a line's settings are dropped. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponenthelper.Length;

public class Line {

	public Line(Frame frame) throws JCPLib.Exception {
	}

	public void setColor(Color color) throws JCPLib.Exception {
	}

	public void setVector(Length dx, Length dy) throws JCPLib.Exception {
	}

	public void setWeight(int weight) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
