/*
 * Reads, validates, activates and persists a node-locked license through the licensing library's
 * LicenseValidator, and publishes the resulting license into the Eclipse context. init must run
 * first: it keeps the L4jConfiguration built via configBuilder and injects messages from its
 * context. readLicense tries the stored preferences, then a license file named on the command
 * line; text from a file or the enter dialog flows through setNewLicenseString and toLicense into
 * originalLicense, and checkLicense decides validity, persists and publishes. Activation replaces
 * activatedLicense, and updateLastActivationDate stamps lastActivationEpoch, which
 * validateActivatedLicense uses to choose an offline or online check; each persisted state carries
 * a hash from generateSecureHashString that loadPreferences compares.
 */
package de.obvitix.common.bundles.license.l4j;

import com.license4j.ActivationStatus;
import com.license4j.License;
import com.license4j.LicenseValidator;
import com.license4j.ValidationStatus;

import de.obvitix.common.bundles.cmd.CmdArgument;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.l4j.prefpages.EnterLicenseDialog;
import de.obvitix.common.bundles.license.l4j.prefpages.LicenseUsageDialog;
import de.obvitix.common.bundles.proxy.ProxyData;
import de.obvitix.common.bundles.version.BundleVersion;
import de.obvitix.common.db.customers.model.Products;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.ICoreRunnable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.prefs.BackingStoreException;

@Singleton
@Component
public class L4jLicenseHandler implements LicenseHandler {

	/**
	 * Command-line switch, matched case-insensitively in readLicense and announced by
	 * commandLineArguments; the argument after it is the path of the license file.
	 */
	private static final String LICENSE_FILE_ARG = "-licenseFile";
	private static final String TECH_LICENSE_SERVER_ADDRESS = "https://license.vendor.example/app";
	/**
	 * Preference keys used by loadPreferences, persistPreferences and the show-messages accessors;
	 * the value under security is built from the values stored under originalLicense,
	 * activatedLicense and lastActivation.
	 */
	private static final String CONFIG_KEY_LICENSE_SERVER = "licenseServer";
	private static final String CONFIG_KEY_ORIGINAL_LICENSE = "originalLicense";
	private static final String CONFIG_KEY_ACTIVATED_LICENSE = "activatedLicense";
	private static final String CONFIG_KEY_LAST_ACTIVATION = "lastActivation";
	private static final String CONFIG_KEY_SECURE_HASH = "security";
	private static final String CONFIG_KEY_SHOW_MESSAGES = "showMessages";

	@Inject @Translation
	Messages messages;

	/**
	 * Server used for activation, online checks, usage reports and update queries; loadPreferences
	 * overrides it with the stored value, falling back to the current one.
	 */
	private String licenseServer = TECH_LICENSE_SERVER_ADDRESS;
	/**
	 * License parsed from file or entered text; null until a license is read, or when the stored
	 * or given text is null.
	 */
	private License originalLicense;
	/**
	 * Result of the last activation call; failed activation, any deactivation and every new
	 * license string reset it to null.
	 */
	private License activatedLicense;
	/**
	 * Seconds since the epoch of the last successful activation or online check; it starts at 0,
	 * which validateActivatedLicense treats as older than 90 days.
	 */
	private long lastActivationEpoch;

	private LicenseHandlerConfiguration configuration;

	@Override
	public LicenseHandlerConfiguration configBuilder() {
		return new L4jConfiguration();
	}

	@Override
	public void init(LicenseHandlerConfiguration configuration) {
		// The context is needed for injection and for publishing the license, and toLicense and
		// the mismatch dialog look up product ids, so all of these must be present before any
		// other call.
		Assert.isNotNull(configuration);
		Assert.isNotNull(configuration.getContext());
		Assert.isNotNull(configuration.getProductIds());
		Assert.isTrue(!configuration.getProductIds().isEmpty());
		this.configuration = configuration;
		// Injection fills messages and calls setProxyData, so dialog texts are only available
		// after init.
		ContextInjectionFactory.inject(this, configuration.getContext());
	}

	public LicenseHandlerConfiguration getConfiguration() {
		return this.configuration;
	}

	@Override
	public boolean readLicense() {
		boolean success = false;
		// if there is already an enabled license configuration
		// --> return true since configuration wins against license file arg

		if ((success = loadPreferences())) {
			return success;
		}

		if (!success) {
			// check args for cmd line
			final String[] args = Platform.getApplicationArgs();

			// Loop over args until "-licenseFile <licenseFile.key>" is found
			int idx = 0;
			// If the switch is absent the loop ends with idx == args.length, and the short-circuit
			// in the next condition stops before args[idx] is read. Example: args {"-clean",
			// "-licenseFile", "a.key"} gives idx 1, and 1 < 2, so "a.key" is used; a trailing
			// "-licenseFile" with no path gives idx 2, not below 2, and is ignored.
			for (idx = 0; idx < args.length; idx++) {
				if (args[idx].equalsIgnoreCase(LICENSE_FILE_ARG))
					break;
			}

			// "-licenseFile <licenseFile.key>" must be in args array != end
			// -- two positions must exist --> args.length - 1
			// -- args[idx] must be "-licenseFile"
			if (idx < args.length - 1 && args[idx].equalsIgnoreCase(LICENSE_FILE_ARG)) {
				// Get potential license file
				final Path licenseFile = Paths.get(args[idx + 1]);

				// A missing file is skipped without a dialog and readLicense returns false; only
				// read errors are reported.
				if (Files.exists(licenseFile)) {
					// Path exists - try to read from file
					try (BufferedReader br = Files.newBufferedReader(licenseFile)) {
						final String content = br.lines().collect(Collectors.joining("\n"));
						// setNewLicenseString already runs checkLicense, so the parsed license is
						// validated and published before success is computed.
						setNewLicenseString(content);
						success = originalLicense != null;
						// A license that needs activation only counts once activation has
						// completed; activateLicense persists and publishes that outcome.
						if (success && originalLicense.isActivationRequired()) {
							activateLicense(null);
							success = activatedLicense != null && activatedLicense.isActivationCompleted();
						}
					} catch (final IOException e) {
						// Placeholder %1 receives the absolute path and %2 the exception text.
						MessageDialog.openError(null, 
								messages.licenseHandlerDialogTitleError, 
								messages.licenseHandlerDialogProblemWhileReadingFile
								.replace("%1", licenseFile.toAbsolutePath().toString())
								.replace("%2", e.getLocalizedMessage()));
					}
				}
			}
		}

		return success;
	}

	@Override
	public boolean checkLicense() {
		boolean checkResult = false;
		License checkedLicense = null;

		if (this.originalLicense != null) {
			final ValidationStatus originalState = checkValidationStatus(this.originalLicense);

			// Maintenance expiry still allows use; any other status leaves checkResult false and
			// checkedLicense null, after checkValidationStatus has shown its dialog.
			if (originalState == ValidationStatus.LICENSE_VALID
					|| originalState == ValidationStatus.LICENSE_MAINTENANCE_EXPIRED) {
				// original license ok

				if (this.activatedLicense != null) {
					// activated license available
					// --> check activated license

					if (validateActivatedLicense()) {
						// activated license valid
						// --> this is the active license
						checkResult = true;
						checkedLicense = this.activatedLicense;
					} else {
						// activated license not valid
						// --> Was activation server connection error?

						if (this.activatedLicense
						.getActivationStatus() == ActivationStatus.ACTIVATION_SERVER_CONNECTION_ERROR) {
							// connection error acitvation server
							// --> Original license still valid as we can not check activated license
							checkResult = false; // false: Do not persist potential new state
							// The original license is published although checkResult is false, so
							// the application keeps a license while nothing new is persisted.
							checkedLicense = this.originalLicense;
						} else {
							// activated license ok but outdated
							// --> activated license is only valid in case activation is not requested

							checkResult = !this.originalLicense.isActivationRequired();
							// The activated license is published even when checkResult is false
							// because activation is required.
							checkedLicense = this.activatedLicense;
						}
					}

				} else {
					// no activation available
					// --> activation request set?

					checkResult = !this.originalLicense.isActivationRequired();
					checkedLicense = this.originalLicense;
				}

			} // else -> original license invalid

		} else {
			// no license set
			// -> invalid
			checkResult = false;
			checkedLicense = null;
		}

		// Only a positive result is persisted, so a failed check leaves the stored preferences as
		// they were; the context is updated in every case, and null removes any published license.
		if (checkResult) {
			// license valid
			// --> persist new settings
			persistPreferences();
		}

		// set actual license for license handler
		this.configuration.getContext().set(de.obvitix.common.bundles.license.License.class,
				checkedLicense == null ? null : L4jLicense.make(checkedLicense, this.configuration.getContext()));

		return checkResult;
	}

	/**
	 * Verifies the text against the configured public key and the NODE_LOCKED_PURCHASE product id,
	 * with today as check date and the bundle build time as release date when known; null text
	 * gives null without calling the validator.
	 */
	protected License toLicense(final String licenseString) {
		if (licenseString == null) {
			return null;
		} else {
			Date releaseDate = null;
			if (BundleVersion.getBuildTime() != null) {
				releaseDate = Date.from(BundleVersion.getBuildTime());
			}
			return LicenseValidator.validate(licenseString, this.configuration.getPublicKey(),
					this.configuration.getProductIds().get(LicenseTypes.NODE_LOCKED_PURCHASE), null, null, new Date(),
					releaseDate);
		}
	}

	@Override
	public void openEnterLicenseDialog(final Shell parentShell) {
		// The dialog gets its dependencies from the context; on OK the entered key replaces the
		// current license, which also drops any activation.
		final EnterLicenseDialog dialog = new EnterLicenseDialog(parentShell);
		ContextInjectionFactory.inject(dialog, this.configuration.getContext());
		dialog.setBlockOnOpen(true);

		if (dialog.open() == Window.OK) {
			setNewLicenseString(dialog.getEnteredLicenseKey());
		}
	}

	@Override
	public void openLicenseUsageDialog(final Shell parentShell) {
		final LicenseUsageDialog dialog = new LicenseUsageDialog(parentShell);
		ContextInjectionFactory.inject(dialog, this.configuration.getContext());
		dialog.open();
	}

	/**
	 * Shows the matching error dialog for each validation status and returns that status;
	 * valueOf(name()) yields the identical enum constant. Valid and maintenance-expired pass
	 * silently, and the IP-block and disabled-feature states return early without a dialog, so
	 * only the caller sees them.
	 */
	ValidationStatus checkValidationStatus(final License license) {
		final ValidationStatus status = license.getValidationStatus();

		switch (status) {
		case LICENSE_VALID:
		case LICENSE_MAINTENANCE_EXPIRED:
			break;
		case LICENSE_INVALID:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogLicenseInvalid);
			break;
		case LICENSE_EXPIRED:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogLicenseExpired);
			break;
		case VALIDATION_REJECTED_IP_BLOCK_RESTRICTION:
		case VALIDATION_REJECTED_FEATURE_DISABLED:
			// no error dialog for these states
			return ValidationStatus.valueOf(status.name()); // return validation state to make it visible
		case MISMATCH_PRODUCT_ID:
			// fall through
		case MISMATCH_PRODUCT_EDITION:
			// fall through
		case MISMATCH_PRODUCT_VERSION:
			// Product id, edition and version mismatches share one message whose %1 is the
			// configured NODE_LOCKED_PURCHASE product id.
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, 
					messages.licenseHandlerDialogMismatchProduct
					.replace("%1", this.configuration.getProductIds().get(LicenseTypes.NODE_LOCKED_PURCHASE)));
			break;
		case MISMATCH_HARDWARE_ID:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogMismatchHardwareId);
			break;
		case INCORRECT_SYSTEM_TIME:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogIncorrectSystemTime);
			break;
		default:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogUnkownValidationStatus.replace("%1", status.toString()));
		}

		return ValidationStatus.valueOf(status.name());
	}

	/**
	 * Chooses by the age of lastActivationEpoch: 7 to 90 days old asks the server with timeout
	 * 2000 and accepts result -1 or 1; older than 90 days accepts only 1; younger than 7 days
	 * needs no server if the status is completed or not required. Example: a stamp from 10 days
	 * ago takes the first branch, one from 100 days ago (or 0) the second, one from 3 days ago the
	 * last; a stamp in the future fails.
	 */
	private boolean validateActivatedLicense() {
		// make sure the settings are loaded now
		// e.g. to get the considering lastActivationEpoch
		loadPreferences();
		final Instant lastActivationDate = Instant.ofEpochSecond(this.lastActivationEpoch);

		if (lastActivationDate.plus(7, ChronoUnit.DAYS).isBefore(Instant.now())
				&& !lastActivationDate.plus(90, ChronoUnit.DAYS).isBefore(Instant.now())) {
			// last check on activation server more than a week (but at most 90 days) ago
			// do an online check to the activation server

			// as we are fine with either a new great or a just connection error
			// --> no need to persist states

			switch (LicenseValidator.checkOnlineAvailability(this.configuration.getPublicKey(),
					this.activatedLicense, getTechLicenseServer(), 2000)) {
			case -1:
				return true;
			// Result 1 restarts the 7-day window by stamping and persisting the current time.
			case 1:
				updateLastActivationDate();
				return true;
			default:
				return false;
			}
		} else {

			if (lastActivationDate.plus(90, ChronoUnit.DAYS).isBefore(Instant.now())) {
				// last activation check more than 90 days ago
				// --> connection to activation server required for validation

				switch (LicenseValidator.checkOnlineAvailability(this.configuration.getPublicKey(),
						this.activatedLicense, getTechLicenseServer(), 2000)) {
				// Unlike the first branch, -1 is rejected once 90 days have passed.
				case -1:
					return false;
				case 1:
					updateLastActivationDate();
					return true;
				default:
					return false;
				}
			} else {
				// last activation less than 7 days ago
				// --> no tech server connection required

				if (lastActivationDate.isBefore(Instant.now())) {
					
					// last activation within the last 7 days
					// --> activated license is still valid if it has a finished activation state

					if (this.activatedLicense.getActivationStatus() == ActivationStatus.ACTIVATION_COMPLETED
							|| this.activatedLicense
							.getActivationStatus() == ActivationStatus.ACTIVATION_NOT_REQUIRED) {
						return true;
					}
				}
			}
		}

		// Reached when the stamp is not in the past or the status is neither completed nor not
		// required.
		return false;
	}

	/**
	 * Auto-activates the original license and translates the status: failures show a dialog, clear
	 * activatedLicense and return that status. ACTIVATION_REQUIRED triggers a second
	 * auto-activation on the returned license and then runs on into the success cases, which stamp
	 * the time only if activation is completed and return ACTIVATION_COMPLETED.
	 */
	public ActivationStatus activateOriginalLicense() {
		this.activatedLicense = LicenseValidator.autoActivate(this.originalLicense, getTechLicenseServer());
		ActivationStatus status = this.activatedLicense.getActivationStatus();
		switch (status) {
		case ACTIVATION_SERVER_CONNECTION_ERROR:					
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogActivationServerConnectionError);
			break;
		case LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER:
		case ACTIVATION_NOT_FOUND_ON_SERVER:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogActivationNotFoundOnServer);
			break;
		case ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogAlreadyActivatedOnAnother);
			break;
		case MULTIPLE_ACTIVATION_LIMIT_REACHED:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogMultipleActivationLimit);
			break;
		case ACTIVATION_REQUIRED:
			this.activatedLicense = LicenseValidator.autoActivate(this.activatedLicense, getTechLicenseServer());
			status = this.activatedLicense.getActivationStatus();
		case ACTIVATION_COMPLETED:
		case ACTIVATION_NOT_REQUIRED:
			if (this.activatedLicense.isActivationCompleted()) {
				updateLastActivationDate();
			}
			return ActivationStatus.ACTIVATION_COMPLETED;
		case ACTIVATION_HARDWAREID_ERROR:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogActivationHardwareIdError);
			break;
		default:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogUnkownActivationStatus.replace("%1", status.toString()));
		}

		this.activatedLicense = null;
		return ActivationStatus.valueOf(status.name());
	}

	/**
	 * Auto-deactivates on the server; the two not-found states count as done, like
	 * DEACTIVATION_COMPLETED. activatedLicense is null on every return, whether deactivation
	 * worked or failed after its dialog.
	 */
	public ActivationStatus deactivateActivatedLicense() {
		this.activatedLicense = LicenseValidator.autoDeactivate(this.activatedLicense, getTechLicenseServer());
		ActivationStatus status = this.activatedLicense.getActivationStatus();
		switch (status) {
		case ACTIVATION_SERVER_CONNECTION_ERROR:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogDeactivationServerConnectionError);
			break;
		case LICENSE_NOT_FOUND_ON_ACTIVATION_SERVER:
		case ACTIVATION_NOT_FOUND_ON_SERVER:
		case DEACTIVATION_COMPLETED:
			if (this.activatedLicense.isActivationCompleted()) {
				updateLastActivationDate();
			}
			this.activatedLicense = null;			
			return ActivationStatus.DEACTIVATION_COMPLETED;
		default:
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogUnkownDeactivationStatus.replace("%1", status.toString()));
		}

		this.activatedLicense = null;
		return ActivationStatus.valueOf(status.name());
	}

	/**
	 * Persisting here stores the new epoch together with a recomputed hash, so loadPreferences
	 * accepts the stored state afterwards.
	 */
	private void updateLastActivationDate() {
		// Save current time as the date/time of the last activation
		this.lastActivationEpoch = Instant.now().getEpochSecond();
		persistPreferences();

		// report the license usage to the license server in a background job
		Job.create("Update license usage", (ICoreRunnable) monitor -> {
			
			// Runs on a job thread and reads configuration and originalLicense when the job runs,
			// not when it is scheduled.
			LicenseValidator.updateLicenseUseInfo(
					configuration.getPublicKey(), 
					originalLicense, 
					getTechLicenseServer(), 
					2000);
			
		}).schedule();
	}

	/**
	 * Example: "xx# A  \r\n\r\nB<tail" becomes "# A\nB": text before "# " is cut, '\r' is skipped,
	 * each '\n' first rewinds cx past blanks and earlier newlines, and '<' ends the copy. The
	 * rewind stops at index 0 at the latest because the text starts with '#'. Text without "# "
	 * only shows an error and keeps the current license.
	 */
	@Override
	public void setNewLicenseString(String licenseString) {
		// Start at the "# " header, drop '\r', trailing blanks and empty lines, stop at the first '<'
		int licenseStart = licenseString.indexOf("# ");
		if (licenseStart > -1) {
			licenseString = licenseString.substring(licenseStart);   
			
			int cx = -1;
			char[] olChars = licenseString.toCharArray();
	    	char[] nlChars = new char[licenseString.length()];
			for (int ix = 0; ix < olChars.length; ix++) {
				if (olChars[ix] == '\r') {
					continue;
				} else if (olChars[ix] == '\n') {
					// Rewind cx over trailing blanks and empty lines
					while (nlChars[cx] == ' ' || nlChars[cx] == '\n') {
						cx--;
					}
					nlChars[++cx] = olChars[ix];
					continue;
				}
		
				if (olChars[ix] == '<') {
					break;
				}
		
				nlChars[++cx] = olChars[ix];
			}
			
			// cx is the last written index, so cx+1 characters are kept.
			String cleanedNewLicenseString = new String (Arrays.copyOf(nlChars, cx+1)).trim();
			License newLicense = toLicense(cleanedNewLicenseString);

			this.originalLicense = newLicense;
			// With activation cleared, checkLicense judges the new license alone, and a license
			// that needs activation fails until activateLicense runs.
			this.activatedLicense = null; // always deactivate
			checkLicense();
		} else {
			MessageDialog.openError(null, messages.licenseHandlerDialogTitleError, messages.licenseHandlerDialogNoValidLicenseKey);
		}
	}
	
	@Override
	public void activateLicense(final Object parm) {
		// activateOriginalLicense has already cleared activatedLicense on failure, so the
		// persisted state and the published license both follow the outcome.
		activateOriginalLicense();
		persistPreferences();

		// set actual license for license handler
		this.configuration.getContext().set(de.obvitix.common.bundles.license.License.class,
				activatedLicense == null ? null : L4jLicense.make(activatedLicense, this.configuration.getContext()));
	}

	@Override
	public void deactivateLicense(final Object parm) {
		// Afterwards activatedLicense is null, so persisting removes the stored activation; the
		// context is cleared even if the server call failed.
		deactivateActivatedLicense();
		persistPreferences();

		// reset actual license for license handler
		this.configuration.getContext().set(de.obvitix.common.bundles.license.License.class, null);
	}

	@Override
	public String checkForUpdateVersion() {
		// originalLicense must be set before any of the three update and message queries.
		return this.originalLicense.checkForUpdate(null, BundleVersion.getVersionNumber(),
				getTechLicenseServer());
	}

	@Override
	public String checkForUpdateMessage(final String updateVersion) {
		return this.originalLicense.checkForUpdateMessage(null, updateVersion, getTechLicenseServer());
	}

	@Override
	public String[] checkForNewMessage() {
		return this.originalLicense.checkForNewMessage(getTechLicenseServer());
	}

	public String getTechLicenseServer() {
		return this.licenseServer;
	}

	public void setTechLicenseServer(final String licenseServer) {
		this.licenseServer = licenseServer;
	}

	public License getOriginalLicense() {
		return this.originalLicense;
	}

	public void setOriginalLicense(final License originalLicense) {
		this.originalLicense = originalLicense;
	}

	public License getActivatedLicense() {
		return this.activatedLicense;
	}

	public void setActivatedLicense(final License activatedLicense) {
		this.activatedLicense = activatedLicense;
	}

	public long getLastActivationEpoch() {
		return this.lastActivationEpoch;
	}

	public void setLastActivationEpoch(final long lastActivationEpoch) {
		this.lastActivationEpoch = lastActivationEpoch;
	}

	@Override
	public CmdArgument[] commandLineArguments() {
		// The help text comes from messages, so init must have run first.
		return new CmdArgument[] { 
				new CmdArgument(LICENSE_FILE_ARG, true, true,
				messages.licenseHandlerCmdArgLicenseFile)};
	}

	@Override
	public de.obvitix.common.bundles.license.ValidationStatus checkValidationStatus(final de.obvitix.common.bundles.license.License license) {
		return null;
	}

	/**
	 * Fluent builder returned by configBuilder; each setter returns the same instance and build
	 * returns it unchanged, so init receives this very object.
	 */
	public class L4jConfiguration implements LicenseHandlerConfiguration {

		private IEclipseContext context;
		private Map<LicenseTypes, String> productIds;
		private Map<LicenseTypes, Products> products;
		private String productName;
		private String supportEMail;
		private String publicKey;

		public IEclipseContext getContext() {
			return this.context;
		}

		@Override
		public LicenseHandlerConfiguration setContext(final IEclipseContext context) {
			this.context = context;
			return this;
		}

		public Map<LicenseTypes, String> getProductIds() {
			return this.productIds;
		}

		@Override
		public LicenseHandlerConfiguration setProductIds(final Map<LicenseTypes, String> productIds) {
			this.productIds = productIds;
			return this;
		}

		public String getProductName() {
			return this.productName;
		}

		@Override
		public LicenseHandlerConfiguration setProductName(final String productName) {
			this.productName = productName;
			return this;
		}

		@Override
		public LicenseHandlerConfiguration setProducts(final Map<LicenseTypes, Products> products) {
			this.products = products;
			return this;
		}

		@Override
		public LicenseHandlerConfiguration setSupportEMail(final String supportEMail) {
			this.supportEMail = supportEMail;
			return this;
		}

		public String getPublicKey() {
			return this.publicKey;
		}

		@Override
		public LicenseHandlerConfiguration setPublicKey(final String publicKey) {
			this.publicKey = publicKey;
			return this;
		}

		@Override
		public LicenseHandlerConfiguration build() {
			return this;
		}

	}

	@Inject
	public void setProxyData(@Optional final ProxyData proxyData) {
		if (proxyData != null) {
			proxyData.getUserAgent();
		}
	}

	/*
	 * ----------- ++ PREFERENCE ++ -------
	 */
	
	@Override
	public boolean loadPreferences() {
		// The server falls back to its current value, while missing license entries give null
		// through toLicense.
		setTechLicenseServer(globalPreferences.get(CONFIG_KEY_LICENSE_SERVER, getTechLicenseServer()));
		setOriginalLicense(toLicense(globalPreferences.get(CONFIG_KEY_ORIGINAL_LICENSE, null)));
		setActivatedLicense(toLicense(globalPreferences.get(CONFIG_KEY_ACTIVATED_LICENSE, null)));

		// Returns true only when both licenses are stored and the stored hash equals the hash of
		// the values just loaded; lastActivationEpoch is read only in that case and otherwise
		// keeps its previous value.
		if (getOriginalLicense() != null) {
			if (getActivatedLicense() == null) {
				return false;
			} else {
				setLastActivationEpoch(globalPreferences.getLong(CONFIG_KEY_LAST_ACTIVATION, 0));
				final String secureHashString = globalPreferences.get(CONFIG_KEY_SECURE_HASH, "");
				// An absent hash reads as the empty string, which never equals a generated one
				// because those start with '1'.
				return secureHashString.equals(generateSecureHashString());
			}
		}else {
			// no stored license (the TRIAL entry of the configuration is a product id, not a license text)
			return false;
		}
	}

	@Override
	public void persistPreferences() {
		// A null license or license string removes its key, so a later load sees it as absent; the
		// hash is computed from the same values written here. A failed flush is ignored.
		try {
			globalPreferences.put(CONFIG_KEY_LICENSE_SERVER, getTechLicenseServer());
			if (getOriginalLicense() != null && getOriginalLicense().getLicenseString() != null) {
				globalPreferences.put(CONFIG_KEY_ORIGINAL_LICENSE, getOriginalLicense().getLicenseString());
			} else {
				globalPreferences.remove(CONFIG_KEY_ORIGINAL_LICENSE);
			}
			if (getActivatedLicense() != null && getActivatedLicense().getLicenseString() != null) {
				globalPreferences.put(CONFIG_KEY_ACTIVATED_LICENSE, getActivatedLicense().getLicenseString());
			} else {
				globalPreferences.remove(CONFIG_KEY_ACTIVATED_LICENSE);
			}
			globalPreferences.putLong(CONFIG_KEY_LAST_ACTIVATION, getLastActivationEpoch());
			globalPreferences.put(CONFIG_KEY_SECURE_HASH, generateSecureHashString());
			globalPreferences.flush();
		} catch (final BackingStoreException e) {
			// nothing to do here
		}
	}

	@Override
	public boolean isShowMessages() {
		// Messages are shown unless false has been stored.
		return globalPreferences.getBoolean(CONFIG_KEY_SHOW_MESSAGES, true);
	}

	@Override
	public void setShowMessages(final boolean showMessages) {
		try {
			globalPreferences.putBoolean(CONFIG_KEY_SHOW_MESSAGES, showMessages);
			globalPreferences.flush();
		} catch (final BackingStoreException e) {
			// nothing to do here
		}
	}

	@Override
	public String generateSecureHashString() {
		// Concatenates the hex hashCode of each present license string and of the epoch text,
		// prefixes '1' and pads to an even length with 'f'. Example: no licenses and epoch 0 give
		// "0".hashCode() 48, hex "30", so "130", padded to "130f". Changing the inputs or their
		// order makes hashes already stored fail in loadPreferences.
		final List<String> objectsToHash = new ArrayList<>();
		String hash = "";
		// add license keys if not null
		if (getOriginalLicense() != null) {
			objectsToHash.add(getOriginalLicense().getLicenseString());
		}
		if (getActivatedLicense() != null) {
			objectsToHash.add(getActivatedLicense().getLicenseString());
		}
		// add last activation
		objectsToHash.add(Long.toString(getLastActivationEpoch()));
		// build hash string
		for (final String hs : objectsToHash) {
			if (hs != null) {
				hash += Integer.toHexString(hs.hashCode());
			}
		}
		// prefix '1' for "license handler security parameters"
		hash = '1' + hash;
		// pad to an even number of characters with 'f'
		if (hash.length() % 2 > 0) {
			hash += 'f';
		}
		return hash;
	}

}
