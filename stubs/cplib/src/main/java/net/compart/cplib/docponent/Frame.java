/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. The frame takes the licence file and always refuses it: both constructors throw
 * JCPLib.Exception, so no frame (and nothing made from one) ever exists. No key, file or setting lets it pass. */
package net.compart.cplib.docponent;

import net.compart.cplib.cjava.JCPLib;
import net.compart.cplib.applog.Instance;

public class Frame {

	public Frame(Instance logInstance, String workDirectory, String licenseFile) throws JCPLib.Exception {
		throw new JCPLib.Exception("licence file " + licenseFile + " refused: the cplib stand-in accepts no licence");
	}

	public Frame(Instance logInstance, String workDirectory, String licenseFile, String featureFile, String product,
			String licenseKey) throws JCPLib.Exception {
		this(logInstance, workDirectory, licenseFile);
	}

	public void setProcessingMode(int processingMode) throws JCPLib.Exception {
	}

	public void dispose() throws JCPLib.Exception {
	}
}
