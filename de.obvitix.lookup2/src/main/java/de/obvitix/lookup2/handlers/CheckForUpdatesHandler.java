/*
 * Asks the license handler whether a newer version exists and reports the outcome in a dialog; the
 * command is offered only while the license's maintenance period has not expired.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.lookup2.Messages;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Checks for updates if available
 */
public class CheckForUpdatesHandler
{
  @Execute
  public void execute(Shell shell, LicenseHandler licenseHandler,
      @Translation Messages messages)
  {
    String updateVersion = licenseHandler.checkForUpdateVersion();
    // A non-null result is the available version, which replaces every %1 in the message text;
    // null means no update was found and is shown as an error dialog.
    if (updateVersion != null)
    {
      MessageDialog.openInformation(shell,
          messages.checkForUpdatesHandlerUpdateMessageTitle,
          messages.checkForUpdatesHandlerUpdateMessage.replace("%1", updateVersion));
    }
    else
    {
      MessageDialog.openError(shell, messages.checkForUpdatesHandlerNoUpdateMessageTitle,
          messages.checkForUpdatesHandlerNoUpdateMessage);
    }
  }

  /**
   * @param license
   * @return true if the maintenance time of the license is not expired yet
   */
  @CanExecute
  public boolean canExecute(License license)
  {
    return !license.isMaintenanceExpired();
  }
}
