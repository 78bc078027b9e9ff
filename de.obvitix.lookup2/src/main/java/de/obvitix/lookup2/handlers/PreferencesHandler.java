/*
 * Opens the preferences dialog through MyPrefPageHandler; when the dialog closes with anything but
 * OK, it checks the license again and closes the workbench if that check fails.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.lookup2.prefpages.MyPrefPageHandler;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Handler for opening the preferences dialog
 */
public class PreferencesHandler {

	@Execute
	public void execute(
			@Optional Shell shell,
			MyPrefPageHandler prefPageHandler,
			LicenseHandler licenseHandler,
			@Optional IWorkbench workbench) {

		// Only a non-OK close triggers the recheck; confirming the dialog skips it.
		if(prefPageHandler.showDialog(shell) != Window.OK) {
			//recheck the license
			if(!licenseHandler.checkLicense()) {
				workbench.close();
			}
		}
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}
}
