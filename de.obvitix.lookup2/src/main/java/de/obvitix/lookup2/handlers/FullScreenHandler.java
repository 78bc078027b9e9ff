package de.obvitix.lookup2.handlers;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledMenuItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.widgets.Shell;

/**
 * Handler for the full screen mode
 */
public class FullScreenHandler
{
  @Execute
  public void execute(EModelService modelService, EPartService partService, Shell shell,
      MWindow window, @Optional MHandledMenuItem menuItem)
  {
    // With no menu item injected, the item is looked up by its id in the main menu and flipped
    // here, so its check state and the shell stay in step.
    if (menuItem == null)
    {
      menuItem = (MHandledMenuItem) modelService
          .find("de.obvitix.lookup2.handledmenuitem.fullscreen", window.getMainMenu());
      menuItem.setSelected(!menuItem.isSelected());
    }

    // activate the view part
    MPart viewPart = partService.findPart("de.obvitix.lookup2.part.view");
    if (viewPart != null)
    {
      partService.activate(viewPart);
    }

    // Maximizes the shell when the item is selected and restores it otherwise, after the view part
    // has been brought to the front.
    shell.setMaximized(menuItem.isSelected());
  }
  
}
