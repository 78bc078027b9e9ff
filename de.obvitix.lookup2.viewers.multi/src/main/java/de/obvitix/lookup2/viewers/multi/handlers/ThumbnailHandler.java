/*
 * Toggles the thumbnail panel of the active MultiView and shows its state on the thumbnails tool
 * button by choosing between the icon URIs kept in the button's persisted state. execute flips the
 * view's flag and paints the button from the value read back afterwards. setSelection handles
 * MULTIVIEW_SET_THUMBNAIL_STATE_EVENT, whose map gives the state under Boolean.class and the
 * target window under MTrimmedWindow.class, and repaints only in that window.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import jakarta.inject.Inject;

import java.util.Map;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class ThumbnailHandler {

	@Execute
	public void execute(MHandledToolItem handledItem, EPartService partService, L2Viewer viewer) {

		if (viewer == null || !(viewer instanceof MultiView)) return;
		MultiView multiView = (MultiView) viewer;
		
		try {
			
			multiView.showThumbnails(!multiView.isShowThumbnails());
			// The icon follows the flag the view reports after the toggle, not the value
			// requested.
			selectButton(handledItem, multiView.isShowThumbnails());
			
		} catch (ViewEngineException e) {
		}
		
	}

	@CanExecute
	public boolean canExecute() {
		
		return true;
		
	}
	
	@Inject
	@Optional
	public void setSelection(	@UIEventTopic("MULTIVIEW_SET_THUMBNAIL_STATE_EVENT") Map<Class<?>, Object> values,
			EModelService modelService, 
			@Active MTrimmedWindow window) {
		
		// @Optional lets injection succeed with no event yet; that first call sees null and
		// returns.
		if (values == null) return;
		
		// Unboxing needs a Boolean entry in the map; an event without one throws here.
		boolean thumbNailState = (Boolean) values.get(Boolean.class);
		MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);
		
		if (window.equals(desiredWindow)) {
			// The button is looked up by its fixed element id inside the active window.
			MHandledToolItem thumbnailButton = (MHandledToolItem) modelService.find(
					"de.obvitix.lookup2.viewers.multi.handledtoolitem.thumbnails", 
					window);
			selectButton(thumbnailButton, thumbNailState);
		}
	}
	
	private void selectButton(MHandledToolItem button, boolean select) {
		
		button.setIconURI(select
				? button.getPersistedState().get("selectedIconURI")
						: button.getPersistedState().get("unselectedIconURI"));
		
	}

}
