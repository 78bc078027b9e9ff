/*
 * Handles the multi view's zoom toolbar items: the clicked tool item's element id chooses between
 * stepping the zoom factor down or up by 25 and switching to one of three fitted or original-size
 * zoom modes. The injected viewer is cast to MultiView, and any ViewEngineException raised while
 * setting the zoom is swallowed, so a failed change leaves the view as it was.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.ZoomValue;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class ZoomFactorHandler {

  @Execute
  public void execute(MHandledToolItem handledItem, EPartService partService, L2Viewer viewer) {
    MultiView multiView = (MultiView) viewer;
    try {
      // An element id that matches no case falls through and leaves the zoom unchanged.
      switch (handledItem.getElementId()) {
        case "de.obvitix.lookup2.viewers.multi.handledtoolitem.zoomout":
          // Zoom out never goes below 25: at 60 the result is 35, and at 40 it is clamped to 25.
          if (multiView.getZoomFactor() >= 50) {
            multiView.setZoomFactor(multiView.getZoomFactor() - 25);
          } else {
            multiView.setZoomFactor(25);
          }
          break;
        case "de.obvitix.lookup2.viewers.multi.handledtoolitem.zoomin":
          // Worked example: at 110 the sum is 135, plus 12.5 gives 147.5, divided by 25 gives 5.9,
          // and truncation leaves 5, so 125 is set.
          double newFactor = multiView.getZoomFactor() + 25;
          // round to the nearest multiple of 25
          newFactor = (int) ((newFactor + 12.5) / 25) * 25;
          multiView.setZoomFactor(newFactor);
          break;
        case "de.obvitix.lookup2.viewers.multi.handledtoolitem.fittowidth":
          multiView.setZoomFactor(ZoomValue.ZOOM_PAGEWIDTH);
          break;
        case "de.obvitix.lookup2.viewers.multi.handledtoolitem.fittoheight":
          multiView.setZoomFactor(ZoomValue.ZOOM_WINDOWSIZE);
          break;
        case "de.obvitix.lookup2.viewers.multi.handledtoolitem.zoom100":
          multiView.setZoomFactor(ZoomValue.ZOOM_ORIGINALSIZE);
          break;
      }
    } catch (ViewEngineException e) {
      // ignore
    }
  }

  @CanExecute
  public boolean canExecute() {
    // The zoom items are always enabled.
    return true;
  }
}
