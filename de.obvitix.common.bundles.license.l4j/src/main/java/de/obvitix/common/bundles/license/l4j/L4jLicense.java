/*
 * Wraps a license4j license behind the License interface. It reads the ID, dates, quantity,
 * customer data and custom features from the license text, and reduces the library's validation
 * and activation statuses to simple booleans. Instances come only from make, which can also run
 * Eclipse context injection on the new object. getFeatures merges the edition's default modules
 * and features, found through getProduct, with the license's own feature map. isExpired and
 * isMaintenanceExpired compare against a date fixed when the class loads, while the days-remaining
 * methods take a caller time and fall back to now.
 */
package de.obvitix.common.bundles.license.l4j;

import com.license4j.ActivationStatus;
import com.license4j.ValidationStatus;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.db.customers.model.FeatureSets;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.common.db.customers.model.Modules;
import de.obvitix.common.db.customers.model.ProductEditions;
import de.obvitix.common.db.customers.model.ProductGroups;
import de.obvitix.common.db.customers.model.Products;

import jakarta.inject.Inject;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

public class L4jLicense implements License {
	/**
	 * Nur eine Instanz des aktuellen Datums.
	 */
	private static final Date currentDate = new Date();

	/*
	 * Default Injects
	 */
	@Inject
	LicenseHandler licenseHandler;

	/**
	 * Only isEnabled checks this for null; every other method dereferences it directly and throws
	 * NullPointerException if it is null.
	 */
	private com.license4j.License l4jLicense;

	/**
	 * Private, so make is the only way to create instances.
	 */
	private L4jLicense(com.license4j.License l4jLicense) {
		this.l4jLicense = l4jLicense;
	}

	@Override
	public com.license4j.License getNative() {
		return l4jLicense;
	}

	/**
	 * Derived from isTrial alone: any license that is not a trial is reported as NODE_LOCKED.
	 */
	public LicenseTypes getLicenseType() {
		if (isTrial()) {
			return LicenseTypes.TRIAL;
		} else {
			return LicenseTypes.NODE_LOCKED;
		}
	}

	@Override
	public long getLicenseId() {
		return l4jLicense.getLicenseText().getLicenseID();
	}

	/**
	 * The same ID as getLicenseId, as a decimal string, for example 42 gives "42".
	 */
	public String getLicenseKey() {
		return Long.toString(l4jLicense.getLicenseText().getLicenseID());
	}

	@Override
	public int getCustomerId() {
		// Reads "CID" from the merged feature map. An absent key gives 0, and a non-numeric value
		// throws NumberFormatException.
		String customerId =  getLicenseFeatures().get("CID");
		return (customerId != null) ? Integer.parseInt(customerId) : 0;
	}

	public Map<String, String> getLicenseFeatures() {
		// Builds a new map on each call, so changing the result does not touch the license text.
		HashMap<String, String> features = new HashMap<>();
		features.putAll(l4jLicense.getLicenseText().getCustomSignedFeatures());
		// Unsigned features are added after signed ones, so for a key present in both, the
		// unsigned value wins.
		features.putAll(l4jLicense.getLicenseText().getCustomUnsignedFeatures());
		return features;
	}

	public String getProductId() {
		return l4jLicense.getLicenseText().getLicenseValidProductID();
	}

	public String getProductEdition() {
		return l4jLicense.getLicenseText().getLicenseValidProductEdition();
	}

	public String getProductVersion() {
		return l4jLicense.getLicenseText().getLicenseValidProductVersion();
	}

	public Set<Features> getFeatures() {
		Set<Features> features = EnumSet.noneOf(Features.class);
		// Keys are names; the values of edition defaults are null. For example, default module M
		// plus a license entry F=x gives {M=null, F=x}. A license entry with the same name
		// replaces the default's null value.
		Map<String, String> work = new HashMap<>();
		ProductEditions edition = getProduct().getEdition();
		if (edition != null && edition.getDefaultModules() != null) {
			for (Modules m : edition.getDefaultModules()) {
				work.put(m.name(), null);
			}
		}
		if (edition != null && edition.getDefaultFeatures() != null) {
			for (Features f : edition.getDefaultFeatures()) {
				work.put(f.name(), null);
			}
		}
		work.putAll(getLicenseFeatures()); // Override or add
		// All three fromStringMap calls read the same merged map. Feature sets, modules and single
		// features all add into one EnumSet, so a feature reached by several paths appears only
		// once.
		for (FeatureSets fs : FeatureSets.fromStringMap(work)) {
			features.addAll(fs.getFeaturesResolved());
		}
		for (Modules m : Modules.fromStringMap(work)) {
			features.addAll(Arrays.asList(m.getFeatures()));
		}
		features.addAll(Features.fromStringMap(work));
		return features;
	}

	public Products getProduct() {
		// Parses the product ID and edition strings again on every call; getFeatures relies on
		// this to find the edition defaults.
		ProductGroups productGroup = ProductGroups.from(getProductId());
		ProductEditions edition = ProductEditions.from(getProductEdition());
		return Products.from(productGroup, edition);
	}
	
	@Override
	public boolean isEnabled() {
		// A missing wrapped license counts as disabled. Any activation status other than
		// ACTIVATION_REQUIRED counts as enabled.
		if (l4jLicense != null && l4jLicense.getActivationStatus() != ActivationStatus.ACTIVATION_REQUIRED) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isValid() {
		// Only LICENSE_VALID together with ACTIVATION_NOT_REQUIRED or ACTIVATION_COMPLETED yields
		// true. For example, LICENSE_VALID with ACTIVATION_REQUIRED gives false, and every other
		// validation status, listed or not, gives false.
		return switch (l4jLicense.getValidationStatus()) {
			case ValidationStatus.LICENSE_VALID -> switch (l4jLicense.getActivationStatus()) {
				case ActivationStatus.ACTIVATION_NOT_REQUIRED, ActivationStatus.ACTIVATION_COMPLETED -> true;
				default -> false;
			};
			case ValidationStatus.LICENSE_INVALID, ValidationStatus.LICENSE_EXPIRED, ValidationStatus.LICENSE_MAINTENANCE_EXPIRED,
					ValidationStatus.MISMATCH_PRODUCT_ID, ValidationStatus.MISMATCH_PRODUCT_EDITION, ValidationStatus.MISMATCH_PRODUCT_VERSION,
					ValidationStatus.MISMATCH_HARDWARE_ID -> false;
			case ValidationStatus.FLOATING_LICENSE_SERVER_NOT_AVAILABLE, ValidationStatus.FLOATING_LICENSE_CLIENT_REJECTED,
					ValidationStatus.FLOATING_LICENSE_NOT_FOUND, ValidationStatus.FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE,
					ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED,
					ValidationStatus.FLOATING_LICENSE_ALLOWED_USE_TIME_REACHED, ValidationStatus.FLOATING_LICENSE_OVERUSED,
					ValidationStatus.INCORRECT_SYSTEM_TIME -> false;
			case ValidationStatus.VALIDATION_REJECTED_IP_BLOCK_RESTRICTION,
					ValidationStatus.VALIDATION_REJECTED_FEATURE_DISABLED -> false;
			default -> false;
		};
	}
	
	@Override
	public boolean isTrial() {
		// Both conditions are needed: file type 0 without an expire date is not treated as a
		// trial.
		if (l4jLicense.getLicenseText().getLicenseFileType() == 0 && l4jLicense.getLicenseText().getLicenseExpireDate() != null) {
			return true;
		}
		return false;
	}


	public boolean isExpired() {
		// The library's status is checked first. Otherwise the code compares the expire date with
		// the class-load date; a missing date means not expired.
		if (l4jLicense.getValidationStatus() == ValidationStatus.LICENSE_EXPIRED) {
			return true;
		} else {
			if (l4jLicense.getLicenseText().getLicenseExpireDate() != null) {
				if (l4jLicense.getLicenseText().getLicenseExpireDate().before(currentDate)) {
					return true;
				}
			}
		}
		return false;
	}

	public ZonedDateTime getLicenseExpireDate() {
		// Converts to UTC; returns null when the license has no expire date.
		return (l4jLicense.getLicenseText().getLicenseExpireDate() != null) ? ZonedDateTime.ofInstant(l4jLicense.getLicenseText().getLicenseExpireDate().toInstant(), ZoneOffset.UTC) : null;
	}

	@Override
	public int getLicenseExpireDaysRemaining(ZonedDateTime currentDate) {
		// A null currentDate means now. The day count itself comes from the library.
		return l4jLicense.getLicenseText().getLicenseExpireDaysRemaining((currentDate == null) ? new Date() : Date.from(currentDate.toInstant()));
	}

	public boolean isMaintenanceExpired() {
		// Follows the same steps as isExpired, using the maintenance status and the maintenance
		// expire date.
		if (l4jLicense.getValidationStatus() == ValidationStatus.LICENSE_MAINTENANCE_EXPIRED) {
			return true;
		} else {
			if (l4jLicense.getLicenseText().getLicenseMaintenanceExpireDate() != null) {
				if (l4jLicense.getLicenseText().getLicenseMaintenanceExpireDate().before(currentDate)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public ZonedDateTime getLicenseMaintenanceExpireDate() {
		// Converts to UTC; returns null when there is no maintenance expire date.
		return (l4jLicense.getLicenseText().getLicenseMaintenanceExpireDate() != null) ? ZonedDateTime.ofInstant(l4jLicense.getLicenseText().getLicenseMaintenanceExpireDate().toInstant(), ZoneOffset.UTC) : null;
	}

	@Override
	public int getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime currentDate) {
		// A null currentDate means now, as in getLicenseExpireDaysRemaining.
		return l4jLicense.getLicenseText().getLicenseMaintenanceExpireDaysRemaining((currentDate == null) ? new Date() : Date.from(currentDate.toInstant()));
	}

	@Override
	public int getLicenseQuantity() {
		return l4jLicense.getLicenseText().getLicenseQuantity();
	}

	@Override
	public String getUserRegisteredTo() {
		return l4jLicense.getLicenseText().getUserRegisteredTo();
	}

	@Override
	public String getUserCity() {
		return l4jLicense.getLicenseText().getUserCity();
	}

	@Override
	public String getUserCountry() {
		return l4jLicense.getLicenseText().getUserCountry();
	}

	public static License make(com.license4j.License l4jLicense, IEclipseContext eclipseContext) {
		License newLicense = new L4jLicense(l4jLicense);
		if (eclipseContext != null) {
			ContextInjectionFactory.inject(newLicense, eclipseContext);
		}
		return newLicense;
	}
	
	/**
	 * Passes through the raw library status, unlike isValid, which reduces it to a boolean.
	 */
	public ValidationStatus getValidationStatus() {
		return l4jLicense.getValidationStatus();
	}
	
	public ActivationStatus getActivationStatus() {
		return l4jLicense.getActivationStatus();
	}
}
