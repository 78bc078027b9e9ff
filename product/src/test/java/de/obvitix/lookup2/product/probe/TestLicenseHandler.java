package de.obvitix.lookup2.product.probe;

import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

import de.obvitix.common.bundles.cmd.CmdArgument;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.ValidationStatus;

/**
 * The test's way behind the licence check (never shipped): registered by the probe with the
 * highest ranking, so LifeCycle gets it as its LicenseHandler. Everything is the program's own licence
 * handler (the DS component), except that reading and checking succeed and the check puts the test's
 * {@link TestLicense} into the configured context, where the real check puts the licence it found.
 */
final class TestLicenseHandler implements LicenseHandler {

	private final BundleContext bundleContext;
	/**
	 * One licence per handler: every checkLicense puts this same instance into the context.
	 */
	private final License license = new TestLicense();
	/**
	 * Looked up on first use rather than in the constructor, so the DS component only has to be
	 * registered by the first delegated call.
	 */
	private LicenseHandler real;

	TestLicenseHandler(BundleContext bundleContext) {
		this.bundleContext = bundleContext;
	}

	/** The program's licence handler: the DS component. */
	private LicenseHandler real() {
		if (real == null) {
			try {
				// Only services carrying component.name match, the property Declarative Services
				// sets on its components. If none match, next() throws NoSuchElementException. If
				// several match, the first in the returned collection is taken.
				ServiceReference<LicenseHandler> reference = bundleContext
						.getServiceReferences(LicenseHandler.class, "(component.name=*)").iterator().next();
				real = bundleContext.getService(reference);
			} catch (InvalidSyntaxException e) {
				// The filter is fixed and well-formed; this only turns the checked exception into
				// an unchecked one.
				throw new IllegalStateException(e);
			}
		}
		return real;
	}

	@Override
	public boolean readLicense() {
		// Reads nothing and does not reach the DS component.
		return true;
	}

	@Override
	public boolean checkLicense() {
		// Goes through getConfiguration to the DS component, so the licence lands in the context
		// of the configuration that component got in init. The component's own readLicense and
		// checkLicense are never called.
		getConfiguration().getContext().set(License.class, license);
		return true;
	}

	@Override
	public CmdArgument[] commandLineArguments() {
		return real().commandLineArguments();
	}

	@Override
	public LicenseHandlerConfiguration configBuilder() {
		return real().configBuilder();
	}

	@Override
	public void init(LicenseHandlerConfiguration configuration) {
		real().init(configuration);
	}

	@Override
	public LicenseHandlerConfiguration getConfiguration() {
		return real().getConfiguration();
	}

	@Override
	public void setNewLicenseString(String licenseString) {
		real().setNewLicenseString(licenseString);
	}

	@Override
	public void openEnterLicenseDialog(Shell parentShell) {
		real().openEnterLicenseDialog(parentShell);
	}

	@Override
	public void openLicenseUsageDialog(Shell parentShell) {
		real().openLicenseUsageDialog(parentShell);
	}

	@Override
	public void activateLicense(Object parm) {
		real().activateLicense(parm);
	}

	@Override
	public void deactivateLicense(Object parm) {
		real().deactivateLicense(parm);
	}

	@Override
	public String checkForUpdateVersion() {
		return real().checkForUpdateVersion();
	}

	@Override
	public String checkForUpdateMessage(String updateVersion) {
		return real().checkForUpdateMessage(updateVersion);
	}

	@Override
	public String[] checkForNewMessage() {
		return real().checkForNewMessage();
	}

	@Override
	public ValidationStatus checkValidationStatus(License license) {
		return real().checkValidationStatus(license);
	}

	@Override
	public boolean loadPreferences() {
		return real().loadPreferences();
	}

	@Override
	public void persistPreferences() {
		real().persistPreferences();
	}

	@Override
	public String generateSecureHashString() {
		return real().generateSecureHashString();
	}

	@Override
	public boolean isShowMessages() {
		return real().isShowMessages();
	}

	@Override
	public void setShowMessages(boolean showMessages) {
		real().setShowMessages(showMessages);
	}
}
