package de.obvitix.common.bundles.license;

/**
 * How the licence server is reached: directly, through the vendor's proxy or as a floating licence
 * server in the customer's network.
 */
public enum ServerType {
	/**
	 * Reaches the licence server without the vendor's proxy.
	 */
	DIRECT,
	PROXY,
	FLOATING
}
