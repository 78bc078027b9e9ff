/*
 * Moves the active MultiView to its first, previous, next or last page, picking the move from the
 * clicked tool item's element id. Ids outside the four cases do nothing, a viewer that is not a
 * MultiView is skipped, and a ViewEngineException from the move is caught and dropped.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class NavigatorHandler {

	@Execute
	public void execute(MHandledToolItem handledItem, EPartService partService, L2Viewer viewer) {

		if (viewer == null || !(viewer instanceof MultiView)) return;
		MultiView multiView = (MultiView) viewer;
		
		try {
			
			switch (handledItem.getElementId()) {
			
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.navigatebeginning":
					multiView.goToFirstPage();
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.navigateleft":
					multiView.goToPreviousPage();
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.navigateright":
					multiView.goToNextPage();
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.navigateend":
					multiView.goToLastPage();
					break;
			}
		} catch (ViewEngineException e) {
		}
		
	}

	@CanExecute
	public boolean canExecute() {
		
		// Always enabled; execute alone decides whether anything happens.
		return true;
		
	}
	
}
