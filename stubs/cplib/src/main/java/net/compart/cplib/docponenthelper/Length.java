/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. A length in millimetres; a text length such as "7.5pt" takes the units mm, cm, in
 * and pt. The numeric constructor takes its value as millimetres, as the callers pass it (with unit code 4). */
package net.compart.cplib.docponenthelper;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.docponent.Frame;

public class Length {

	private final double millimetres;

	public Length(Frame frame, double value, int unit) throws JCPLib.Exception {
		this.millimetres = value;
	}

	public Length(Frame frame, String length) throws JCPLib.Exception {
		String unit = length.replaceAll("^[-+.0-9 ]+", "");
		try {
			this.millimetres = Double.parseDouble(length.substring(0, length.length() - unit.length()).trim())
					* millimetresPer(unit);
		} catch (NumberFormatException e) {
			throw new JCPLib.Exception("no length: " + length);
		}
	}

	private static double millimetresPer(String unit) throws JCPLib.Exception {
		switch (unit) {
		case "mm":
			return 1;
		case "cm":
			return 10;
		case "in":
			return 25.4;
		case "pt":
			return 25.4 / 72;
		default:
			throw new JCPLib.Exception("unknown unit: " + unit);
		}
	}

	public double getValue(String unit) throws JCPLib.Exception {
		return millimetres / millimetresPer(unit);
	}

	public String getString() throws JCPLib.Exception {
		return millimetres + "mm";
	}
}
