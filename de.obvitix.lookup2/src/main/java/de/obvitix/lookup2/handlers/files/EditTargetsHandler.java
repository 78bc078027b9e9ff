/*
 * Opens the preference page with the id "TargetsPreferencePage" in the active shell through the
 * injected page handler; the command is always enabled.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.lookup2.prefpages.MyPrefPageHandler;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.swt.widgets.Shell;

public class EditTargetsHandler {

   @Execute
   public void execute(@Active Shell shell, MyPrefPageHandler prefPageHandler) {
      prefPageHandler.openPreferencePage("TargetsPreferencePage", shell);
   }

   @CanExecute
   public boolean canExecute() {
      return true;
   }
}
