/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. A log module writes nothing. */
package net.compart.cplib.applog;

import net.compart.cplib.cjava.JCPLib;

public class Module {

	public Module(JCPLib cpLib) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
