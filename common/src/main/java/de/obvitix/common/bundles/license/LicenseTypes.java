package de.obvitix.common.bundles.license;

/**
 * Kinds of licence a product can be sold as; the licence handler configuration maps each kind to
 * its licence product id.
 */
public enum LicenseTypes {
	/**
	 * Keys of the configuration's product id and product maps.
	 */
	TRIAL,
	NODE_LOCKED,
	NODE_LOCKED_PURCHASE,
	USER_BASED_PURCHASE,
	NODE_LOCKED_SUBSCRIPTION,
	USER_BASED_SUBSCRIPTION
}
