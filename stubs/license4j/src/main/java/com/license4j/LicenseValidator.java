/* Stand-in for com.license4j (not the real library): it always refuses. validate hands back a licence
 * whose status is LICENSE_INVALID (never null); activation and deactivation fail with a server
 * connection error; the online check never confirms. */
package com.license4j;

import java.util.Date;

public class LicenseValidator {

	private LicenseValidator() {
	}

	public static License validate(String licenseString, String publicKey, String productId, String productEdition,
			String productVersion, Date currentDate, Date releaseDate) {
		return new License(licenseString, ActivationStatus.ACTIVATION_REQUIRED);
	}

	public static License autoActivate(License license, String server) {
		return new License(license == null ? null : license.getLicenseString(),
				ActivationStatus.ACTIVATION_SERVER_CONNECTION_ERROR);
	}

	public static License autoDeactivate(License license, String server) {
		return new License(license == null ? null : license.getLicenseString(),
				ActivationStatus.ACTIVATION_SERVER_CONNECTION_ERROR);
	}

	public static int checkOnlineAvailability(String publicKey, License license, String server, int timeout) {
		return 0;
	}

	public static int updateLicenseUseInfo(String publicKey, License license, String server, int timeout) {
		return -1;
	}
}
