/*
 * Implements License with fixed values for the usage dialog test. It reports licence 42 for
 * customer 7, a node-locked purchase with quantity 1 and no features, and is neither enabled,
 * valid nor a trial. The native object, the maintenance date and the user data are null. The test
 * puts it into the context so that the dialog can open and look up activations for licence 42.
 */
package de.obvitix.common.bundles.license.l4j.prefpages;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.db.customers.model.Features;

import java.time.ZonedDateTime;
import java.util.Set;

/**
 * A licence object as the licence handler would publish it for customer 7, licence 42; only for
 * opening the usage dialog, which needs one (the stand-in of license4j never yields one).
 */
class UsageTestLicense implements License {

	@Override
	public Object getNative() {
		return null;
	}

	@Override
	public long getLicenseId() {
		// This id appears in column 1 of the usage dialog's rows.
		return 42;
	}

	@Override
	public int getCustomerId() {
		return 7;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isValid() {
		return false;
	}

	@Override
	public boolean isTrial() {
		return false;
	}

	@Override
	public boolean isMaintenanceExpired() {
		return false;
	}

	@Override
	public LicenseTypes getLicenseType() {
		return LicenseTypes.NODE_LOCKED_PURCHASE;
	}

	@Override
	public Set<Features> getFeatures() {
		return Set.of();
	}

	@Override
	public int getLicenseExpireDaysRemaining(ZonedDateTime currentDate) {
		return 0;
	}

	@Override
	public ZonedDateTime getLicenseMaintenanceExpireDate() {
		return null;
	}

	@Override
	public int getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime currentDate) {
		return 0;
	}

	@Override
	public int getLicenseQuantity() {
		return 1;
	}

	@Override
	public String getUserRegisteredTo() {
		return null;
	}

	@Override
	public String getUserCity() {
		return null;
	}

	@Override
	public String getUserCountry() {
		return null;
	}
}
