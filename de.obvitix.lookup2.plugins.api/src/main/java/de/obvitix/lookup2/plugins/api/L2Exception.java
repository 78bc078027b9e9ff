package de.obvitix.lookup2.plugins.api;

/**
 * Checked exception for failures while reading, parsing or writing data in Lookup2.
 */
public class L2Exception extends Exception {

	/**
	 * Fixed serial version, so serialised instances stay readable while the class shape is kept.
	 */
	private static final long serialVersionUID = 1L;

	public L2Exception(String message) {
		super(message);
	}

	public L2Exception(String message, Throwable cause) {
		super(message, cause);
	}

	public L2Exception(Throwable cause) {
		super(cause);
	}
}
