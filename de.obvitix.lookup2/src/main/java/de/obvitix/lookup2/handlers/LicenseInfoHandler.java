package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.prefpages.MyPrefPageHandler;

import jakarta.inject.Inject;

import java.time.ZonedDateTime;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Handler of the license info button in case the license is about to expire
 * within 30 days. It takes care about enabling the button in the right color.
 * 
 */
public class LicenseInfoHandler
{
  /**
   * Context key caching the visibility decision, so the check and dialog run only once per
   * context.
   */
  private static final String LICENSE_INFO_SET_ONCE = "LicenseInfoButtonSetOnceAlready";
  /**
   * Persisted-state keys on the tool item that hold the icon URIs for each warning level.
   */
  private static final String LICENSE_INFO_YELLOW_BUTTON = "yellowIconURI";
  private static final String LICENSE_INFO_RED_BUTTON = "redIconURI";

  @Inject
  UISynchronize synchronizer;

  @Inject
  @Translation
  Messages messages;

  @Execute
  public void execute(@Active Shell shell, MyPrefPageHandler prefPageHandler)
  {
    // here the preference page must be opened to display the licenses with
    // their remaining terms
    prefPageHandler.openPreferencePage("LicensePreferencePage", shell);
  }

  /**
   * Enablement is used as a one-time setup hook: it decides visibility, sets the icon and may show
   * a warning dialog.
   */
  @CanExecute
  public boolean canExecute(MHandledToolItem button, IEclipseContext context, Shell shell,
      MyPrefPageHandler prefPageHandler, License license, LicenseHandler licenseHandler)
  {
    // if the button has already been set to visible or invisible once we return now
    // the result saved in the 'context'
    if(context.containsKey(LICENSE_INFO_SET_ONCE))
    {
      // Returns the cached decision; without it every enablement update would reopen the dialog.
      return (boolean) context.get(LICENSE_INFO_SET_ONCE);
    }

    boolean returnValue = true; // the default is to show the button as the license is about
                                // to expire within 30 days
    // get number of days left for the license maintenance to expire
    int daysLeft = license.getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime.now());

    // Under 7 days remaining gives the red icon, 7 to 30 days yellow; for example 10 days gives
    // yellow and 3 days red. Already expired licenses (negative days) also get red.
    if (daysLeft < 7)
    {
      button.setIconURI(button.getPersistedState().get(LICENSE_INFO_RED_BUTTON));
      showWarningDialog(shell, prefPageHandler, license, licenseHandler);
    }
    else if (daysLeft < 31)
    {
      button.setIconURI(button.getPersistedState().get(LICENSE_INFO_YELLOW_BUTTON));
      showWarningDialog(shell, prefPageHandler, license, licenseHandler);
    }
    else
    {
      returnValue = false; // no button visible if the license is not about to expire
    }

    // save the result to check this only once
    context.set(LICENSE_INFO_SET_ONCE, returnValue);
    // Visibility is set alongside enablement so that the button is hidden entirely when not
    // needed.
    button.setVisible(returnValue);

    // the return value indirectly enables the button, because it becomes visible
    return returnValue;
  }

  private void showWarningDialog(Shell shell, MyPrefPageHandler prefPageHandler, License license,
      LicenseHandler licenseHandler)
  {
    // Respects the user's earlier "don't show again" choice.
    if (!licenseHandler.isShowMessages())
    {
      return;
    }

    // asynchronously show the warning dialog
    Job.create("License expiration message", (IProgressMonitor monitor) -> synchronizer.asyncExec(() ->
    {
      // The dialog must be built on the UI thread, hence the job hands off to asyncExec;
      // subscription license types get a different message text.
      MessageDialog dialog = new MessageDialog(shell, messages.licenseAboutToExpireDialogTitle, null,
          ((license.getLicenseType() == LicenseTypes.NODE_LOCKED_SUBSCRIPTION || license.getLicenseType() == LicenseTypes.USER_BASED_SUBSCRIPTION)? 
              messages.licenseAboutToExpireDialogMessageSubscription : messages.licenseAboutToExpireDialogMessagePurchase),
          MessageDialog.WARNING, new String[] { messages.licenseAboutToExpireDialogButtonOK,
              messages.licenseAboutToExpireDialogButtonDontShowAgain, messages.licenseAboutToExpireDialogButtonCancel },
          0);

      dialog.setBlockOnOpen(true);

      // Button indices follow the label array: 0 OK, 1 don't show again; closing the dialog or
      // pressing cancel falls to default.
      switch (dialog.open())
      {
        // OK
      case 0:
        // open the preference page
        prefPageHandler.openPreferencePage("LicensePreferencePage", shell);
        break;

        // don't show again
      case 1:
        licenseHandler.setShowMessages(false);
        break;

      // user cancelled the dialog
      default:
        break;
      }

    })).schedule();
  }
}
