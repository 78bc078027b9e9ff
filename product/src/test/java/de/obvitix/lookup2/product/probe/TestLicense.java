package de.obvitix.lookup2.product.probe;

import java.time.ZonedDateTime;
import java.util.EnumSet;
import java.util.Set;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.db.customers.model.Features;

/**
 * The test's own licence (never shipped): a purchased node-locked licence for the file
 * tree, the XML parser, the text viewer and the AFP editor (and the features the system property
 * {@code lookup2.probe.features} adds, comma-separated; an entry "-FEATURE" there removes that feature, e.g.
 * "-FILETREE"), a year of maintenance left.
 */
final class TestLicense implements License {

	/** Days of maintenance left: a year, or as the system property {@code lookup2.probe.maintenancedays} says. */
	private final int maintenanceDays = Integer.getInteger("lookup2.probe.maintenancedays", 365);

	/**
	 * Reckoned once, when the licence is made: with 365 days it is now plus 365 days, and every
	 * later call returns that same instant.
	 */
	private final ZonedDateTime maintenanceEnd = ZonedDateTime.now().plusDays(maintenanceDays);

	@Override
	public Object getNative() {
		return null;
	}

	@Override
	public long getLicenseId() {
		return 1;
	}

	@Override
	public int getCustomerId() {
		return 1;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public boolean isValid() {
		return true;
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
		Set<Features> features = EnumSet.of(Features.FILETREE, Features.XML_PARSE, Features.TEXT_VIEW, Features.AFP_EDIT);
		// A fresh set on each call, with the property read each time. The limit -1 keeps empty
		// entries, which are skipped. Entries are not trimmed, so " A" or an unknown name makes
		// valueOf throw IllegalArgumentException. Entries apply in order: "-A,A" ends with A.
		for (String feature : System.getProperty("lookup2.probe.features", "").split(",", -1))
			if (feature.startsWith("-"))
				features.remove(Features.valueOf(feature.substring(1)));
			else if (!feature.isEmpty())
				features.add(Features.valueOf(feature));
		return features;
	}

	@Override
	public int getLicenseExpireDaysRemaining(ZonedDateTime currentDate) {
		// Always 365, whatever currentDate is.
		return 365;
	}

	@Override
	public ZonedDateTime getLicenseMaintenanceExpireDate() {
		return maintenanceEnd;
	}

	@Override
	public int getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime currentDate) {
		// Counted from when the licence was made, not from currentDate.
		return maintenanceDays;
	}

	@Override
	public int getLicenseQuantity() {
		return 1;
	}

	@Override
	public String getUserRegisteredTo() {
		return "Test";
	}

	@Override
	public String getUserCity() {
		return "Test";
	}

	@Override
	public String getUserCountry() {
		return "Test";
	}
}
