/*
 * Handles the close-application command by closing the shell injected for it; whatever follows the
 * close is left to that shell's own close handling.
 */
package de.obvitix.lookup2.handlers;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.IWorkbench;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.widgets.Shell;

public class CloseAppHandler<IHandlerService>
{
  @Execute
  public void execute(IWorkbench workbench, Shell shell, EPartService partService,
      @Active MTrimmedWindow window)
  {
    shell.close();
  }
}
