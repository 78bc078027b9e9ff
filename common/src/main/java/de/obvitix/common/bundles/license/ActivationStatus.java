package de.obvitix.common.bundles.license;

/**
 * Outcome of a licence activation or deactivation, independent of the licensing library; the names
 * mirror the library's statuses, so a status converts by name.
 */
public enum ActivationStatus {
	/**
	 * Renaming or removing a constant breaks the conversion by name from the library's statuses.
	 */
	ACTIVATION_COMPLETED,
	ACTIVATION_NOT_REQUIRED,
	ACTIVATION_REQUIRED,
	ACTIVATION_SERVER_CONNECTION_ERROR,
	LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER,
	ACTIVATION_NOT_FOUND_ON_SERVER,
	ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER,
	MULTIPLE_ACTIVATION_LIMIT_REACHED,
	ACTIVATION_HARDWAREID_ERROR,
	DEACTIVATION_COMPLETED
}
