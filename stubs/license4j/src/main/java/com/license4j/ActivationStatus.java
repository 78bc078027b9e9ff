/* Stand-in for com.license4j (not the real library): it always refuses. Activation status names as the callers in de.obvitix.common.bundles.license.l4j use them. */
package com.license4j;

public enum ActivationStatus {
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
