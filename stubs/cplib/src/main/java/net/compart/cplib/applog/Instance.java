/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. A log instance writes no log file. */
package net.compart.cplib.applog;

import net.compart.cplib.cjava.JCPLib;

public class Instance {

	public Instance(Module module, String name, String logFile, int bufferSize) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
