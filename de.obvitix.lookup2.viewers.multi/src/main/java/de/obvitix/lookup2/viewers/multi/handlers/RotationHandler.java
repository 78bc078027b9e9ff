/*
 * Turns the current page of the active MultiView by a quarter turn, left or right according to the
 * clicked tool item's id. The rotation is read for the current page number, and the next
 * RotationValue is written back for that same page, so other pages keep their own rotation. Ids
 * other than the two cases, a viewer that is not a MultiView, or a ViewEngineException leave the
 * page as it was.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.RotationValue;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class RotationHandler {

	@Execute
	public void execute(EPartService partService, MHandledToolItem handledItem, L2Viewer viewer) {
		
		if (viewer == null || !(viewer instanceof MultiView)) return;
		MultiView multiView = (MultiView) viewer;
		
		try {
			
			switch (handledItem.getElementId()) {
			
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.rotateleft":
					// rotateleft steps ROT_0 to ROT_90 to ROT_180 to ROT_270 and back to ROT_0, so
					// four clicks return to the start.
					switch (multiView.getPageRotation(multiView.getCurrentPageNumber())) {
					
						case ROT_0:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_90);
							break;
							
						case ROT_90:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_180);
							break;
							
						case ROT_180:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_270);
							break;
							
						case ROT_270:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_0);
							break;
					}
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.rotateright":
					// rotateright walks the same cycle backwards; e.g. ROT_0 becomes ROT_270,
					// which undoes one rotateleft.
					switch (multiView.getPageRotation(multiView.getCurrentPageNumber())) {
					
						case ROT_0:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_270);
							break;
							
						case ROT_90:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_0);
							break;
							
						case ROT_180:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_90);
							break;
							
						case ROT_270:
							multiView.setPageRotation(multiView.getCurrentPageNumber(), RotationValue.ROT_180);
							break;
					}
					break;
			}
		} catch (ViewEngineException e) {
		}
		
	}

}
