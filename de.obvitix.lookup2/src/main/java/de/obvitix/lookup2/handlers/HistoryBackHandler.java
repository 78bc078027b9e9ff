/*
 * Steps the navigation history one entry back and shows that entry: the element is placed in the
 * active window's context, and the matching perspective is activated if another one is showing.
 * Structure elements go to the structure perspective and DOM objects to the objects perspective.
 * Afterwards all handlers re-check their enablement, since moving back changes whether back and
 * forth are still possible.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.common.trees.ITreeParentNode;
import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.History;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.impl.PerspectiveTypes;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

/**
 * 
 * History back button handler
 *
 */
public class HistoryBackHandler
{

  @Execute
  public void execute(History history, GlobalAppManager globalAppManager,
      @Active MTrimmedWindow window, IEventBroker eventBroker, EModelService modelService)
  {
    ITreeParentNode<?, ?> currentObject = history.replayBack();
    
    // Any other kind of entry, including null, leaves the context and the perspective untouched;
    // only the enablement refresh below still happens.
    if(currentObject instanceof L2ParentElement)
    {
      window.getContext().set(L2ParentElement.class, (L2ParentElement)currentObject);
      
      //check that we are in the structure perspective
      if(PerspectiveTypes.from(modelService.getActivePerspective(window).getElementId()) != PerspectiveTypes.STRUCTURE)
      {
        // The switch comes after the context is set, so the structure perspective opens with the
        // replayed element already available.
        globalAppManager.switchPerspective(window, PerspectiveTypes.STRUCTURE);
      }
    }
    else if(currentObject instanceof L2DOMObject)
    {
      window.getContext().set(L2DOMObject.class, (L2DOMObject)currentObject);

      //check that we are in the objects perspective
      if(PerspectiveTypes.from(modelService.getActivePerspective(window).getElementId()) != PerspectiveTypes.OBJECTS)
      {
        globalAppManager.switchPerspective(window, PerspectiveTypes.OBJECTS);
      }
    }
    
    //update handler state
    eventBroker.send(UIEvents.REQUEST_ENABLEMENT_UPDATE_TOPIC, UIEvents.ALL_ELEMENT_ID);
  }

  @CanExecute
  public boolean canExecute(@Optional History history)
  {
    //if the field is null (not injected) or there are no previous objects the button should be disabled
    if(history != null)
    {
      return history.hasPastElements();
    }
    
    return false;
  }
}
