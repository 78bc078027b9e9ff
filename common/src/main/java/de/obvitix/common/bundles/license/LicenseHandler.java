package de.obvitix.common.bundles.license;

import de.obvitix.common.bundles.cmd.CmdParmsProvider;
import de.obvitix.common.db.customers.model.Products;

import java.util.Map;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Shell;

/**
 * Reads, checks, activates and stores the application's licence and publishes the licence in
 * force as {@link License} in the configured context. Offered as an OSGi service; it contributes
 * its own command line arguments.
 */
public interface LicenseHandler extends CmdParmsProvider {

	/**
	 * Licence settings shared by all users of this installation.
	 */
	IEclipsePreferences globalPreferences = ConfigurationScope.INSTANCE.getNode(LicenseHandler.class.getName());

	/**
	 * What the application tells the licence handler before {@link LicenseHandler#init}; every
	 * setter returns the configuration itself.
	 */
	interface LicenseHandlerConfiguration {

		IEclipseContext getContext();

		/**
		 * The context where checkLicense publishes the licence in force as License.
		 */
		LicenseHandlerConfiguration setContext(IEclipseContext context);

		/**
		 * One licence product id per licence kind; a kind without an entry has no id.
		 */
		Map<LicenseTypes, String> getProductIds();

		LicenseHandlerConfiguration setProductIds(Map<LicenseTypes, String> productIds);

		LicenseHandlerConfiguration setProducts(Map<LicenseTypes, Products> products);

		String getProductName();

		LicenseHandlerConfiguration setProductName(String productName);

		LicenseHandlerConfiguration setSupportEMail(String supportEMail);

		String getPublicKey();

		LicenseHandlerConfiguration setPublicKey(String publicKey);

		/**
		 * @return the finished configuration, to be passed to {@link LicenseHandler#init}
		 */
		LicenseHandlerConfiguration build();
	}

	/**
	 * Start of a configuration: chain the setters, call build and pass the result to init.
	 */
	LicenseHandlerConfiguration configBuilder();

	void init(LicenseHandlerConfiguration configuration);

	/**
	 * The configuration passed to init.
	 */
	LicenseHandlerConfiguration getConfiguration();

	/**
	 * Loads the stored licence or the one named on the command line.
	 *
	 * @return true when a licence was read
	 */
	boolean readLicense();

	/**
	 * Checks the current licence and publishes the result as {@link License} in the context.
	 *
	 * @return true when the licence is valid
	 */
	boolean checkLicense();

	void setNewLicenseString(String licenseString);

	void openEnterLicenseDialog(Shell parentShell);

	void openLicenseUsageDialog(Shell parentShell);

	void activateLicense(Object parm);

	void deactivateLicense(Object parm);

	String checkForUpdateVersion();

	String checkForUpdateMessage(String updateVersion);

	String[] checkForNewMessage();

	ValidationStatus checkValidationStatus(License license);

	boolean loadPreferences();

	void persistPreferences();

	String generateSecureHashString();

	/**
	 * @return false once the user chose not to be warned about the licence's end again
	 */
	boolean isShowMessages();

	/**
	 * False stops the warnings about the licence's end; see isShowMessages.
	 */
	void setShowMessages(boolean showMessages);
}
