/*
 * Opens the about page through the injected preference page handler, with the active shell as
 * parent; canExecute returns true unconditionally, so the command is always enabled.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.prefpages.AboutPreferencePage;
import de.obvitix.lookup2.prefpages.MyPrefPageHandler;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.widgets.Shell;

/**
 * This handler will execute the about dialog
 */
public class AboutDialogHandler
{
  @Execute
  public void execute(@Active Shell shell, MyPrefPageHandler prefPageHandler)
  {
    prefPageHandler.showDialog(shell, AboutPreferencePage.class);
  }

  @CanExecute
  public boolean canExecute()
  {
    return true;
  }
}
