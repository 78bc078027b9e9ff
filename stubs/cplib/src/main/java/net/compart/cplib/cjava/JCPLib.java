/* Stand-in for the licensed cplib library (net.compart.cplib), which cannot be had: only the members the view
 * engine's toolkit classes call. JCPLib loads no native library and writes no trace; its Exception is the
 * library's checked error. */
package net.compart.cplib.cjava;

public class JCPLib {

	public static class Exception extends java.lang.Exception {

		private static final long serialVersionUID = 1L;

		public Exception(String message) {
			super(message);
		}
	}

	public JCPLib(String nativeLibraryName, String libraryPath, String traceFile) throws Exception {
	}

	public void setTraceLevel(int traceLevel) throws Exception {
	}

	public void dispose() throws Exception {
	}
}
