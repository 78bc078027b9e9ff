/* Stand-in for com.license4j (not the real library): it always refuses. Every licence it hands out has
 * the validation status LICENSE_INVALID and is never activated. */
package com.license4j;

public class License {

	private final String licenseString;
	private final ActivationStatus activationStatus;
	private final LicenseText licenseText = new LicenseText();

	License(String licenseString, ActivationStatus activationStatus) {
		this.licenseString = licenseString;
		this.activationStatus = activationStatus;
	}

	public ValidationStatus getValidationStatus() {
		return ValidationStatus.LICENSE_INVALID;
	}

	public ActivationStatus getActivationStatus() {
		return activationStatus;
	}

	public boolean isActivationRequired() {
		return true;
	}

	public boolean isActivationCompleted() {
		return false;
	}

	public String getLicenseString() {
		return licenseString;
	}

	public LicenseText getLicenseText() {
		return licenseText;
	}

	public String checkForUpdate(String parm, String version, String server) {
		return null;
	}

	public String checkForUpdateMessage(String parm, String version, String server) {
		return null;
	}

	public String[] checkForNewMessage(String server) {
		return null;
	}
}
