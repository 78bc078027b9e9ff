package de.obvitix.common.bundles.version;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.Version;

/**
 * Version, build time and name of the program, taken from its branding bundle at start
 * ({@link #init(Bundle)}).
 */
public final class BundleVersion {

	private static final DateTimeFormatter QUALIFIER_FORMAT = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

	/**
	 * "0.0.0" until init gets a bundle; build time and product name stay null until then.
	 */
	private static String versionNumber = "0.0.0";
	private static Instant buildTime;
	private static String productName;

	private BundleVersion() {
	}

	/**
	 * @param bundle the branding bundle of the program
	 */
	public static void init(Bundle bundle) {
		// A null bundle keeps the earlier values.
		if (bundle == null)
			return;
		Version version = bundle.getVersion();
		// The qualifier is dropped: version 1.4.2 with any qualifier gives "1.4.2".
		versionNumber = version.getMajor() + "." + version.getMinor() + "." + version.getMicro();
		buildTime = buildTime(bundle, version.getQualifier());
		// The product's name is preferred; without a running platform or product the bundle's
		// Bundle-Name header is used.
		IProduct product = Platform.isRunning() ? Platform.getProduct() : null;
		if (product != null && product.getName() != null)
			productName = product.getName();
		else
			productName = bundle.getHeaders().get(Constants.BUNDLE_NAME);
	}

	/** The time stamp qualifier of the version, else the time bnd built the bundle, else its install time. */
	private static Instant buildTime(Bundle bundle, String qualifier) {
		// Only the first 12 characters are read, as yyyyMMddHHmm in UTC; any characters after them
		// are ignored.
		if (qualifier != null && qualifier.length() >= 12) {
			try {
				return LocalDateTime.parse(qualifier.substring(0, 12), QUALIFIER_FORMAT).toInstant(ZoneOffset.UTC);
			} catch (DateTimeParseException e) {
				// no time stamp
			}
		}
		// The header holds milliseconds since the epoch.
		String lastModified = bundle.getHeaders().get("Bnd-LastModified");
		if (lastModified != null) {
			try {
				return Instant.ofEpochMilli(Long.parseLong(lastModified.trim()));
			} catch (NumberFormatException e) {
				// no time stamp
			}
		}
		return Instant.ofEpochMilli(bundle.getLastModified());
	}

	/** @return "major.minor.micro" of the program */
	public static String getVersionNumber() {
		return versionNumber;
	}

	/** @return when the program was built, null before {@link #init(Bundle)} */
	public static Instant getBuildTime() {
		return buildTime;
	}

	public static String getProductName() {
		return productName;
	}
}
