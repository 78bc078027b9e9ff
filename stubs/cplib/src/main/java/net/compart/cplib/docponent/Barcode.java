/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The stand-in draws nothing: a barcode's settings are dropped. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponenthelper.Length;

public class Barcode {

	public Barcode(Frame frame) throws JCPLib.Exception {
	}

	public void setType(String type, boolean checkDigit, int variant) throws JCPLib.Exception {
	}

	public void setMetrics(Length moduleWidth, Length height, double ratio) throws JCPLib.Exception {
	}

	public void showHRI(boolean showHRI) throws JCPLib.Exception {
	}

	public void setFont(Font font) throws JCPLib.Exception {
	}

	public void setDataString(String data) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
