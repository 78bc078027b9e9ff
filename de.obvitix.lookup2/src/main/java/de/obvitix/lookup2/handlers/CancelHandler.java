package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.workbench.UIEvents;

/**
 * This handler is for cancelling a started action (e.g. opening of a file which
 * takes longer time)
 */
public class CancelHandler
{

  /**
   * Only sets the cancel flag; the running task must poll the monitor to stop.
   */
  @Execute
  public void execute(IEventBroker eventBroker, L2ProgressMonitor progressMonitor)
  {
    progressMonitor.setCanceled(true);

    // update all possibly disabled handlers
    eventBroker.send(UIEvents.REQUEST_ENABLEMENT_UPDATE_TOPIC, UIEvents.ALL_ELEMENT_ID);
  }

  /**
   * Enabled only while the monitor reports running tasks.
   */
  @CanExecute
  public boolean canExecute(L2ProgressMonitor progressMonitor)
  {
    return progressMonitor.tasksRunning();
  }
}
