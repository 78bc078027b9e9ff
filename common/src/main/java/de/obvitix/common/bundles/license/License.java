package de.obvitix.common.bundles.license;

import de.obvitix.common.db.customers.model.Features;

import java.time.ZonedDateTime;
import java.util.Set;

/**
 * The licence in force, as the licence handler publishes it in the Eclipse context
 * ({@code context.set(License.class, ...)}); no entry means no valid licence.
 */
public interface License {

	/**
	 * @return the licensing library's own licence object
	 */
	Object getNative();

	long getLicenseId();

	int getCustomerId();

	/**
	 * @return true when the licence needs no (further) activation
	 */
	boolean isEnabled();

	/**
	 * Separate from isEnabled, which only tells whether activation is still needed.
	 */
	boolean isValid();

	boolean isTrial();

	boolean isMaintenanceExpired();

	/**
	 * One of the kinds the handler configuration maps to a product id.
	 */
	LicenseTypes getLicenseType();

	/**
	 * @return the product features this licence unlocks
	 */
	Set<Features> getFeatures();

	/**
	 * @param currentDate the day to count from, null for now
	 */
	int getLicenseExpireDaysRemaining(ZonedDateTime currentDate);

	ZonedDateTime getLicenseMaintenanceExpireDate();

	/**
	 * @param currentDate the day to count from, null for now
	 */
	int getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime currentDate);

	int getLicenseQuantity();

	String getUserRegisteredTo();

	String getUserCity();

	String getUserCountry();
}
