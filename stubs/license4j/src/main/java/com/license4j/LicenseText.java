/* Stand-in for com.license4j (not the real library): it always refuses. The licence text of a refused
 * licence: no id, no dates, no customer data, no features. */
package com.license4j;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class LicenseText {

	LicenseText() {
	}

	public long getLicenseID() {
		return 0;
	}

	public Map<String, String> getCustomSignedFeatures() {
		return Collections.emptyMap();
	}

	public Map<String, String> getCustomUnsignedFeatures() {
		return Collections.emptyMap();
	}

	public String getLicenseValidProductID() {
		return null;
	}

	public String getLicenseValidProductEdition() {
		return null;
	}

	public String getLicenseValidProductVersion() {
		return null;
	}

	public int getLicenseFileType() {
		return -1;
	}

	public Date getLicenseExpireDate() {
		return null;
	}

	public int getLicenseExpireDaysRemaining(Date date) {
		return -1;
	}

	public Date getLicenseMaintenanceExpireDate() {
		return null;
	}

	public int getLicenseMaintenanceExpireDaysRemaining(Date date) {
		return -1;
	}

	public int getLicenseQuantity() {
		return 0;
	}

	public String getUserRegisteredTo() {
		return null;
	}

	public String getUserCity() {
		return null;
	}

	public String getUserCountry() {
		return null;
	}
}
