/*
 * Closes the file open in the active window after giving each part in it the chance to save
 * unsaved edits; the command is enabled only while an L2FileData is present in the context.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.plugins.api.L2FileData;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * 
 * Handler which closes the open file 
 *
 */
public class CloseFileHandler
{

  @Execute
  public void execute(GlobalAppManager globalAppManager, @Active MTrimmedWindow window, EPartService partService,
      EModelService modelService)
  {
    // unsaved edits are asked for as when the window closes; cancel keeps the file open
    for (MPart part : modelService.findElements(window, null, MPart.class, null))
      if (!partService.savePart(part, true))
        return;
    // Reached only when no save prompt was cancelled, so the file is never closed while an edit is
    // still waiting for a decision.
    globalAppManager.closeFile(window, true);
  }

  @CanExecute
  public boolean canExecute(@Optional L2FileData fileData)
  {
    if (fileData != null)
    {
      return true;
    }
    return false;
  }
}
