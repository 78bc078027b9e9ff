/*
 * Each timer run re-checks the floating license by wrapping the inherited getLicense() result with
 * L4jLicense.make and the injected context; a valid result is published to the context, an invalid
 * one ends the session.
 */
package de.obvitix.common.bundles.license.l4j;

import com.license4j.FloatingLicenseCheckTimerHandler;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * This is a special Floating Pool timer handler for license check.
 */
@SuppressWarnings("restriction")
public class FloatingCheckTimerHandler extends FloatingLicenseCheckTimerHandler {

	@Inject
	IEclipseContext context;

	@Inject
	LicenseHandler licenseHandler;

	/**
	 * Optional, so this stays null where no workbench is available, and run then falls back to
	 * System.exit(0).
	 */
	@Inject  @Optional
	IWorkbench workbench;

	@Inject @Translation 
	Messages messages;
	
	/**
	 * Check license. If check failed, then application will be shutdown.
	 */
	@Override
	public void run() {
		License license = L4jLicense.make(getLicense(), context);
		if(license.isValid() ) {
			// Setting under License.class replaces any earlier value, so context consumers see the
			// latest checked license.
			context.set(License.class, license);
		} else {
		    licenseHandler.releaseFloatingLicenseHandler();
		    
		    // The dialog is modal with no parent shell, so shutdown waits until the user dismisses
		    // it.
		    MessageDialog.openInformation(null, messages.floatingCheckTimerHandlerDialogTitle, messages.floatingCheckTimerHandlerDialogMessage);  
		    
		    if( workbench != null) {
		    	workbench.close();
		    } else {
		    	System.exit(0);
		    }
		}
	}

}
