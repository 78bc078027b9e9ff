/*
 * Validates, activates and publishes a product license through the License4j library for an
 * Eclipse e4 application. A license comes from stored preferences, a file named on the command
 * line, setNewLicenseString, or a floating license server. checkLicense chooses which License to
 * publish into the IEclipseContext, wrapped by L4jLicense, or null. The original, activated and
 * floating licenses, the server settings and the last activation time are kept in fields, and
 * loadPreferences and persistPreferences move them to and from storage. Most failures are reported
 * to the user in error dialogs rather than thrown.
 */
package de.obvitix.common.bundles.license.l4j;

import com.license4j.ActivationStatus;
import com.license4j.License;
import com.license4j.LicenseValidator;

import de.obvitix.common.bundles.cmd.CmdArgument;
import de.obvitix.common.bundles.cmd.CmdParmsProvider;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.ServerType;
import de.obvitix.common.bundles.license.ValidationStatus;
import de.obvitix.common.bundles.proxy.ProxyData;
import de.obvitix.common.bundles.version.BundleVersion;

import java.io.BufferedReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Also lists its two command-line options for the shared argument handling, through
 * commandLineArguments.
 */
public abstract class AbstractLicenseHandler implements CmdParmsProvider, LicenseHandler {

	/**
	 * Option names are compared case-insensitively in readLicense.
	 */
	private static final String LICENSE_FILE_ARG = "-licenseFile";
	private static final String FLOATING_SERVER_ARG = "-floatingLicenseServer";

	/**
	 * Path suffixes appended to the direct and proxy server hosts by getLicenseServer.
	 */
	private static final String ALGAS_PATH = "/algas";
	private static final String PROXY_PATH = "/proxy";

	@Inject
	IEclipseContext context;

	@Inject
	IApplicationContext appContext;

	@Inject
	@Translation
	Messages messages;

	private final String productId;
	private final String productEdition;
	private final String productVersion;
	private final String publicKey;

	/**
	 * Server settings; licenseServerType picks which of the three hosts getLicenseServer uses, and
	 * must be set before any call that builds a server address.
	 */
	private ServerType licenseServerType;
	private String licenseServerDirect;
	private String licenseServerProxy;
	private String licenseServerFloat;

	/**
	 * originalLicense is the license parsed from text, activatedLicense is what auto-activation
	 * returned for it, and floatingLicense is the lease from the floating server.
	 */
	private License originalLicense;
	private License activatedLicense;
	private License floatingLicense;

	/**
	 * Epoch seconds of the last successful activation or online check; 0 puts
	 * validateActivatedLicense in its over-90-days branch.
	 */
	private long lastActivationEpoch;

	private static String hostname;
	private static String domain;

	static {
		// Domain is everything after the first dot of the canonical host name, e.g.
		// "pc1.example.org" gives "example.org", while "pc1" gives "pc1". It is used by the
		// default server builders, and a lookup failure falls back to fixed strings.
		try {
			hostname = InetAddress.getLocalHost().getCanonicalHostName();
			domain = hostname.indexOf('.') > 0 ? hostname.substring(hostname.indexOf('.') + 1) : hostname;
		} catch (UnknownHostException e) {
			hostname = "123.abc.xyz";
			domain = "abc.xyz";
		}
	}

	public AbstractLicenseHandler(String productId, String productEdition, String productVersion, String publicKey) {
		this.productId = productId;
		this.productEdition = productEdition;
		this.productVersion = productVersion;
		this.publicKey = publicKey;
	}

	/**
	 * Returns true as soon as loadPreferences succeeds; only then are the startup arguments
	 * consulted.
	 */
	public boolean readLicense() {

		boolean success;

		// Any preference license ?

		if (success = loadPreferences()) return success;

		// Startup arguments ?

		if (!success) {

			// Only the first occurrence of either option is used, e.g. {"-licenseFile", "a.lic"}
			// stops at index 0. If the option is the last argument, idx equals args.length - 1 and
			// it is ignored because it has no value.
			String[] args = (String[]) appContext.getArguments().get(IApplicationContext.APPLICATION_ARGS);
			int idx;
			for (idx = 0; idx < args.length; idx++)
				if (args[idx].equalsIgnoreCase(LICENSE_FILE_ARG) || args[idx].equalsIgnoreCase(FLOATING_SERVER_ARG)) break;

			if (idx < args.length - 1) {
				// Argument with value => 'licenseFile' xor 'floatingLicenseServer'

				if (args[idx].equalsIgnoreCase(LICENSE_FILE_ARG)) {

					// Open this file

					Path licenseFile = Paths.get(args[idx + 1]);

					// A missing file leaves success false without any dialog.
					if (Files.exists(licenseFile)) {
						try (BufferedReader br = Files.newBufferedReader(licenseFile)) {
							String content = br.lines().collect(Collectors.joining("\n"));
							// Parses the text and already runs checkLicense. Activation is then
							// attempted only when the parsed license requires it, and success
							// depends on the activation having completed.
							setNewLicenseString(content);

							if (success = originalLicense != null)
								if (!(success = !originalLicense.isActivationRequired())) {
									activateLicenseAction();
									success = activatedLicense.isActivationCompleted();
								}
						} catch (IOException e) {
							MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
									messages.licenseHandlerDialogProblemWhileReadingFile
											.replace("%1", licenseFile.toAbsolutePath().toString())
											.replace("%2", e.getLocalizedMessage()));
						}

					}

				} else if (args[idx].equalsIgnoreCase(FLOATING_SERVER_ARG)) {

					// Use floating server

					licenseServerType = ServerType.FLOATING;
					// Stored as given, so a scheme prefix is not stripped as it is in
					// setLicenseServerFloat.
					licenseServerFloat = args[idx + 1];

					success = checkLicense();
				}

			}
		}

		return success;

	}

	/**
	 * Decides whether the current license is usable and publishes the chosen License into the
	 * context, or null. Preferences are persisted only on a true result.
	 */
	public boolean checkLicense() {

		boolean checkResult = false;
		License checkedLicense = null;

		// Any earlier floating lease is released before a new one is requested, and a fresh timer
		// handler is created by injection for the new lease.
		if (isFloatingLicense()) {

			// ******** Floating license ********

			// Release current floating license

			releaseFloatingLicenseHandler();

			// Create handler for timer actions

			FloatingCheckTimerHandler checkTimerHandler = ContextInjectionFactory.make(FloatingCheckTimerHandler.class,
					context);

			floatingLicense = LicenseValidator.validateFloatingLicenseText(publicKey, productId, productEdition,
					productVersion, getLicenseServer(), checkTimerHandler, hostname);

			if (checkValidationStatus(floatingLicense) == ValidationStatus.LICENSE_VALID) {
				checkResult = true;
				checkedLicense = floatingLicense;
			} else {
				checkResult = false;
				checkedLicense = null;
			}

		} else if (originalLicense != null) {

			// ******** Standard license ********

			ValidationStatus originalState = checkValidationStatus(originalLicense);

			// An expired maintenance period still counts as usable for a standard license.
			if (originalState == ValidationStatus.LICENSE_VALID
					|| originalState == ValidationStatus.LICENSE_MAINTENANCE_EXPIRED) {

				if (activatedLicense != null) {

					// Check for expired, rejected or not available activation

					if (validateActivatedLicense()) {

						checkResult = true;
						checkedLicense = activatedLicense;

					} else if (activatedLicense
							.getActivationStatus() == ActivationStatus.ACTIVATION_SERVER_CONNECTION_ERROR) {

						// Activation server temp out => use original license steady

						checkResult = false;
						// With the activation server unreachable the result is false, yet the
						// original license is still published, so consumers keep a license object.
						checkedLicense = originalLicense;

					} else {

						// Activation failed for another reason, so the license is usable only if
						// activation is not required at all.
						checkResult = !originalLicense.isActivationRequired();
						checkedLicense = activatedLicense;
					}

				} else {

					// Check for activation availability

					checkResult = !originalLicense.isActivationRequired();
					checkedLicense = originalLicense;
				}
			}

		} else {
			checkResult = false;
			checkedLicense = null;
		}

		if (checkResult) persistPreferences();
		context.set(de.obvitix.common.bundles.license.License.class,
				checkedLicense == null ? null : L4jLicense.make(checkedLicense, context));

		return checkResult;
	}

	/**
	 * Returns null for null text. The build time, when known, is passed as release date and the
	 * current date as validation date.
	 */
	protected License toLicense(String licenseString) {

		if (licenseString == null) return null;

		Date releaseDate = null;

		if (BundleVersion.getBuildTime() != null) releaseDate = Date.from(BundleVersion.getBuildTime());

		return LicenseValidator.validate(licenseString, publicKey, productId, productEdition, productVersion, new Date(),
				releaseDate);

	}

	/**
	 * Maps a License4j status to the project's enum of the same name, showing an error dialog for
	 * each failure status. The first group passes silently. Overuse shows a warning and is then
	 * reported as LICENSE_VALID. Enum.valueOf throws IllegalArgumentException if the project's
	 * enum lacks a constant with that name.
	 */
	ValidationStatus checkValidationStatus(License license) {

		ValidationStatus ivStatus;

		com.license4j.ValidationStatus status = license.getValidationStatus();

		switch (status) {

		case LICENSE_VALID:

		case LICENSE_MAINTENANCE_EXPIRED:
		case FLOATING_LICENSE_ALLOWED_USE_COUNT_REACHED:
		case FLOATING_LICENSE_ALLOWED_USE_TIME_REACHED:
		case VALIDATION_REJECTED_IP_BLOCK_RESTRICTION:
		case VALIDATION_REJECTED_FEATURE_DISABLED:

			break;

		case LICENSE_INVALID:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogLicenseInvalid);
			break;

		case LICENSE_EXPIRED:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogLicenseExpired);
			break;

		case MISMATCH_PRODUCT_ID:
		case MISMATCH_PRODUCT_EDITION:
		case MISMATCH_PRODUCT_VERSION:

			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogMismatchProduct.replace("%1", productId));
			break;

		case MISMATCH_HARDWARE_ID:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogMismatchHardwareId);
			break;

		case FLOATING_LICENSE_SERVER_NOT_AVAILABLE:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogFloatingLicenseServerNotAvailable);
			break;

		case FLOATING_LICENSE_CLIENT_REJECTED:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogFloatingLicenseClientRejected);
			break;

		case FLOATING_LICENSE_NOT_FOUND:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogFloatingLicenseNotFound.replace("%1", productId));
			break;

		case FLOATING_LICENSE_NOT_AVAILABLE_ALL_IN_USE:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogFloatingLicenseAllInUse.replace("%1", productId));
			break;

		case FLOATING_LICENSE_OVERUSED:
			MessageDialog.openWarning(null, messages.licenseHandlerDialogTitleWarning,
					messages.licenseHandlerDialogFloatingLicenseOverused);
			status = com.license4j.ValidationStatus.LICENSE_VALID;
			break;

		case INCORRECT_SYSTEM_TIME:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogIncorrectSystemTime);
			break;

		default:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogUnkownValidationStatus.replace("%1", status.toString()));

		}

		ivStatus = ValidationStatus.valueOf(status.name());

		return ivStatus;
	}

	/**
	 * Reloads preferences to get the stored activation time, then picks a check by its age. From 7
	 * to 90 days old, e.g. 30 days, an online check runs and -1 still passes. Older than 90 days,
	 * e.g. 100 days, the same check runs but -1 fails. Younger than 7 days, only the stored
	 * activation status counts. A time in the future fails.
	 */
	private boolean validateActivatedLicense() {

		loadPreferences();

		Instant lastActivationDate = Instant.ofEpochSecond(lastActivationEpoch);

		if (lastActivationDate.plus(7, ChronoUnit.DAYS).isBefore(Instant.now())
				&& !lastActivationDate.plus(90, ChronoUnit.DAYS).isBefore(Instant.now())) {

			// A result of 1 refreshes the stored activation time, so the next check restarts the
			// 7-day window.
			switch (LicenseValidator.checkOnlineAvailability(publicKey, activatedLicense, getLicenseServer(), 2000)) {
			case -1:
				return true;
			case 1:
				updateLastActivationDate();
				return true;
			default:
				return false;
			}

		} else if (lastActivationDate.plus(90, ChronoUnit.DAYS).isBefore(Instant.now())) {

			switch (LicenseValidator.checkOnlineAvailability(publicKey, activatedLicense, getLicenseServer(), 2000)) {
			case -1:
				return false;
			case 1:
				updateLastActivationDate();
				return true;
			default:
				return false;
			}

		} else if (lastActivationDate.isBefore(Instant.now())) {

			if (activatedLicense.getActivationStatus() == ActivationStatus.ACTIVATION_COMPLETED
					|| activatedLicense.getActivationStatus() == ActivationStatus.ACTIVATION_NOT_REQUIRED)
				return true;

			return false;

		} else
			return false;
	}

	/**
	 * Runs auto-activation on the original license and maps the result. On each failure status,
	 * and in the default branch, a dialog is shown, activatedLicense is cleared and the status is
	 * returned by name.
	 */
	public de.obvitix.common.bundles.license.ActivationStatus activateOriginalLicense() {

		activatedLicense = LicenseValidator.autoActivate(originalLicense, getLicenseServer());

		ActivationStatus status = activatedLicense.getActivationStatus();

		switch (status) {

		case ACTIVATION_SERVER_CONNECTION_ERROR:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogActivationServerConnectionError);
			break;

		case LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER:
		case ACTIVATION_NOT_FOUND_ON_SERVER:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogActivationNotFoundOnServer);
			break;

		case ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogAlreadyActivatedOnAnother);
			break;

		case MULTIPLE_ACTIVATION_LIMIT_REACHED:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogMultipleActivationLimit);
			break;

		case ACTIVATION_REQUIRED:

			// Retried once, and the code falls through into the completed branch, which returns
			// ACTIVATION_COMPLETED. The stored time is updated only if the retry reports
			// completion.
			activatedLicense = LicenseValidator.autoActivate(activatedLicense, getLicenseServer());
			status = activatedLicense.getActivationStatus();

			// No break, continue after

		case ACTIVATION_COMPLETED:
		case ACTIVATION_NOT_REQUIRED:

			if (activatedLicense.isActivationCompleted()) updateLastActivationDate();

			return de.obvitix.common.bundles.license.ActivationStatus.ACTIVATION_COMPLETED;

		case ACTIVATION_HARDWAREID_ERROR:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogActivationHardwareIdError);
			break;

		default:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogUnkownActivationStatus.replace("%1", status.toString()));

		}

		activatedLicense = null;

		return de.obvitix.common.bundles.license.ActivationStatus.valueOf(status.name());
	}

	/**
	 * Deactivates online. On success, or when the server no longer knows the license or
	 * activation, it returns DEACTIVATION_COMPLETED. In every case activatedLicense ends up null,
	 * including after a connection error.
	 */
	public de.obvitix.common.bundles.license.ActivationStatus deactivateActivatedLicense() {

		activatedLicense = LicenseValidator.autoDeactivate(activatedLicense, getLicenseServer());

		ActivationStatus status = activatedLicense.getActivationStatus();

		switch (status) {

		case ACTIVATION_SERVER_CONNECTION_ERROR:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogDeactivationServerConnectionError);
			break;

		case LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER:
		case ACTIVATION_NOT_FOUND_ON_SERVER:
		case DEACTIVATION_COMPLETED:

			if (activatedLicense.isActivationCompleted()) updateLastActivationDate();
			activatedLicense = null;

			return de.obvitix.common.bundles.license.ActivationStatus.DEACTIVATION_COMPLETED;

		default:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogUnkownDeactivationStatus.replace("%1", status.toString()));

		}

		activatedLicense = null;

		return de.obvitix.common.bundles.license.ActivationStatus.valueOf(status.name());
	}

	/**
	 * Stores the time and persists it at once. The usage-info update runs as a scheduled Eclipse
	 * Job, so it does not run on the caller's thread.
	 */
	private void updateLastActivationDate() {
		lastActivationEpoch = Instant.now().getEpochSecond();
		persistPreferences();
		Job.create("Update license usage",
				(f) -> LicenseValidator.updateLicenseUseInfo(publicKey, originalLicense, getLicenseServer(), 2000))
				.schedule();
	}

	/**
	 * Text before the first "# " is dropped; without "# " a dialog is shown and no state changes.
	 */
	public void setNewLicenseString(String licenseString) {

		int licenseStart = licenseString.indexOf("# ");

		if (licenseStart > -1) {
			licenseString = licenseString.substring(licenseStart);
		} else {
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError,
					messages.licenseHandlerDialogNoValidLicenseKey);
			return;
		}

		// Normalises the text into nlChars, with cx as the last written index. Carriage returns
		// are dropped. At each newline, trailing spaces and earlier newlines are backtracked over,
		// so blank lines collapse, and copying stops at the first '<'. Example: "# A
		// \r\n\r\nB<x>" becomes "# A\nB".
		int cx = -1;
		char[] olChars = licenseString.toCharArray();
		char[] nlChars = new char[licenseString.length()];

		for (int ix = 0; ix < olChars.length; ix++) {

			if (olChars[ix] == '\r') continue;

			if (olChars[ix] == '\n') {
				while (nlChars[cx] == ' ' || nlChars[cx] == '\n')
					cx--;
				nlChars[++cx] = olChars[ix];
				continue;
			}

			if (olChars[ix] == '<') break;

			nlChars[++cx] = olChars[ix];
		}

		// A new license discards any previous activation before it is checked.
		originalLicense = toLicense(new String(Arrays.copyOf(nlChars, cx + 1)).trim());
		activatedLicense = null;

		checkLicense();

		return;
	}

	/**
	 * The published license is replaced even when activation fails, in which case it becomes null.
	 */
	public void activateLicenseAction() {

		activateOriginalLicense();
		persistPreferences();
		context.set(de.obvitix.common.bundles.license.License.class,
				activatedLicense == null ? null : L4jLicense.make(activatedLicense, context));

	}

	/**
	 * Publishes null whatever deactivateActivatedLicense reports.
	 */
	public void deactivateLicenseAction() {
		deactivateActivatedLicense();
		persistPreferences();
		context.set(de.obvitix.common.bundles.license.License.class, null);
	}

	/**
	 * Built from the static domain, e.g. domain "example.org" yields a host under example.org on
	 * port 8089; the floating default uses port 16090 and no scheme.
	 */
	public String defaultLicenseProxy() {
		return new StringBuilder("http://abcxyz.").append(domain).append(':').append(8089).toString();
	}

	public String defaultFloatingServer() {
		return new StringBuilder("abcxyz.").append(domain).append(':').append(16090).toString();
	}

	@Override
	public void releaseFloatingLicenseHandler() {
		if (floatingLicense != null) floatingLicense.releaseFloatingLicense();
	}

	String getLicenseServer() {
		return getLicenseServer(licenseServerType);
	}

	/**
	 * For floating licenses, use-tracking and update calls go to the direct server instead of the
	 * floating host.
	 */
	String getNoFloatLicenseServer() {
		return licenseServerType == ServerType.FLOATING ? getLicenseServer(ServerType.DIRECT)
				: getLicenseServer(licenseServerType);
	}

	/**
	 * String.valueOf turns an unset host into the text "null" before the path is appended.
	 * Switching on a null serverType throws NullPointerException, so the default branch applies
	 * only to other ServerType constants.
	 */
	String getLicenseServer(ServerType serverType) {

		switch (serverType) {

		case DIRECT:
			return new StringBuilder(String.valueOf(licenseServerDirect)).append(ALGAS_PATH).toString();

		case PROXY:
			return new StringBuilder(String.valueOf(licenseServerProxy)).append(PROXY_PATH).toString();

		case FLOATING:
			return licenseServerFloat;

		default:
			return "https://license.vendor.example" + ALGAS_PATH;
		}

	}

	@Override
	public String getUseTrackingValue(String utKey) {
		List<String> utList = Arrays.asList(utKey);
		HashMap<String, String> utMap = getUseTrackingValues(utList);
		return utMap.get(utKey);
	}

	@Override
	public boolean setUseTrackingValue(String key, String value) {
		HashMap<String, String> utMap = new HashMap<>();
		utMap.put(key, value);
		return setUseTrackingValues(utMap);
	}

	@Override
	public HashMap<String, String> getUseTrackingValues(List<String> utKeys) {

		// Keys are pre-filled with null so the library can fill in values; keys it does not answer
		// stay null in the returned map.
		HashMap<String, String> utMap = new HashMap<>();

		for (String utKey : utKeys) {
			utMap.put(utKey, null);
		}

		LicenseValidator.queryLicenseUseTrackingInfo(publicKey, isFloatingLicense() ? floatingLicense : originalLicense,
				utMap, getNoFloatLicenseServer(), 2000);

		return utMap;
	}

	@Override
	public boolean setUseTrackingValues(HashMap<String, String> utMap) {
		// Only a return code of 0 from the library counts as success.
		if (LicenseValidator.updateLicenseUseTrackingInfo(publicKey,
				isFloatingLicense() ? floatingLicense : originalLicense, utMap, getNoFloatLicenseServer(), 2000) == 0)
			return true;
		return false;
	}

	@Override
	public String checkForUpdateVersion() {
		// The chosen license, floating or original, must already exist; otherwise the call fails
		// with NullPointerException.
		License lic = licenseServerType == ServerType.FLOATING ? floatingLicense : originalLicense;
		return lic.checkForUpdate(null, BundleVersion.getVersionNumber(), getNoFloatLicenseServer());
	}

	@Override
	public String checkForUpdateMessage(String updateVersion) {
		License lic = licenseServerType == ServerType.FLOATING ? floatingLicense : originalLicense;
		return lic.checkForUpdateMessage(null, updateVersion, getNoFloatLicenseServer());
	}

	@Override
	public String[] checkForNewMessage() {
		License lic = licenseServerType == ServerType.FLOATING ? floatingLicense : originalLicense;
		return lic.checkForNewMessage(getNoFloatLicenseServer());
	}

	@Override
	public ServerType getLicenseServerType() {
		return licenseServerType;
	}

	public boolean isFloatingLicense() {
		if (licenseServerType == ServerType.FLOATING)
			return true;
		return false;
	}

	public void setLicenseServerType(ServerType licenseServerType) {
		this.licenseServerType = licenseServerType;
	}

	public String getLicenseServerDirect() {
		return licenseServerDirect;
	}

	public void setLicenseServerDirect(String licenseServerDirect) {
		this.licenseServerDirect = licenseServerDirect;
	}

	public String getLicenseServerProxy() {
		return licenseServerProxy;
	}

	public void setLicenseServerProxy(String licenseServerProxy) {
		this.licenseServerProxy = licenseServerProxy;
	}

	public String getLicenseServerFloat() {
		return licenseServerFloat;
	}

	public void setLicenseServerFloat(String licenseServerFloat) {
		int slashPos = licenseServerFloat.indexOf("://");
		this.licenseServerFloat = slashPos > 0 ? licenseServerFloat.substring(slashPos + 3) : licenseServerFloat;
	}

	public License getOriginalLicense() {
		return originalLicense;
	}

	public void setOriginalLicense(License originalLicense) {
		this.originalLicense = originalLicense;
	}

	public License getActivatedLicense() {
		return activatedLicense;
	}

	public void setActivatedLicense(License activatedLicense) {
		this.activatedLicense = activatedLicense;
	}

	public License getFloatingLicense() {
		return floatingLicense;
	}

	public void setFloatingLicense(License floatingLicense) {
		this.floatingLicense = floatingLicense;
	}

	public long getLastActivationEpoch() {
		return lastActivationEpoch;
	}

	public void setLastActivationEpoch(long lastActivationEpoch) {
		this.lastActivationEpoch = lastActivationEpoch;
	}

	@Override
	public CmdArgument[] commandLineArguments() {
		return new CmdArgument[] { new CmdArgument(LICENSE_FILE_ARG, true, true, messages.licenseHandlerCmdArgLicenseFile),
				new CmdArgument(FLOATING_SERVER_ARG, true, true, messages.licenseHandlerCmdArgFloatingServer) };
	}

	public ValidationStatus checkValidationStatus(de.obvitix.common.bundles.license.License license) {
		return null;
	}

	@Inject
	public void setProxyUserAgentForLicense4J(@Optional ProxyData proxyData) {
		if (proxyData != null) {
			String userAgent = proxyData.userAgent;
		}
	}

}
