/*
 * Switches the MultiView between continuous single-page and continuous facing layout, and marks
 * the chosen toolbar button by swapping its icon. execute sets the layout from the clicked item's
 * id. setSelection handles MULTIVIEW_SET_PAGE_LAYOUT_EVENT, whose payload maps PageLayout.class
 * and MTrimmedWindow.class to values, and repaints only in the window named there. Both paths end
 * in selectButton, which finds the buttons by the PagelayoutGroup tag and takes the icon URIs from
 * each button's persisted state.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;
import ch.ixleno.jviewengine.enums.PageLayout;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import jakarta.inject.Inject;

import java.util.Arrays;
import java.util.List;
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

public class PageLayoutHandler {

	@Execute
	private void execute(MHandledToolItem handledItem, EPartService partService, EModelService modelService, @Active MTrimmedWindow window, L2Viewer viewer) {

		MultiView multiView = (MultiView) viewer;
		try {
			
			switch (handledItem.getElementId()) {
			
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.facingpages":
					multiView.setPageLayout(PageLayout.CONTINUOUS_FACING);
					break;
				
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.singlepage":
				// Any id other than facingpages, including singlepage, gives plain CONTINUOUS
				// layout.
				default:
					multiView.setPageLayout(PageLayout.CONTINUOUS);
					break;
			}
			
			// The icons follow the layout the view reports after the call, not the requested
			// value.
			selectButton(multiView.getPageLayout(), modelService, window);
			
		} catch (ViewEngineException e) {
		}
		
	}
	

	@CanExecute
	public boolean canExecute() {
		
		return true;
		
	}
	
	@Inject
	@Optional
	public void setSelection(	@UIEventTopic("MULTIVIEW_SET_PAGE_LAYOUT_EVENT") Map<Class<?>, Object> values,
			EModelService modelService, 
			@Active MTrimmedWindow window) {
		
		// @Optional lets injection succeed before any event has been sent; the method then runs
		// with null and returns here.
		if (values == null) return;
		
		PageLayout pageLayout = (PageLayout) values.get(PageLayout.class);
		MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);
		
		// Events for other windows are ignored, and an event without a layout leaves the icons
		// unchanged.
		if (window.equals(desiredWindow) && pageLayout != null) {
			selectButton(pageLayout, modelService, desiredWindow);
		}
	}
	
	/**
	 * Shows the selected icon on the button tagged with the given layout
	 * and the unselected icon on the other buttons of the group.
	 */
	private void selectButton(PageLayout pageLayout, EModelService modelService, MTrimmedWindow window) {
		
		List<MHandledToolItem> pageLayoutButtons = modelService.findElements(window, null, MHandledToolItem.class, Arrays.asList(new String[]{"PagelayoutGroup"}));
		for (MHandledToolItem button : pageLayoutButtons) {
			// A button counts as selected when one of its tags equals the constant's name, e.g.
			// CONTINUOUS_FACING.
			button.setIconURI(button.getTags().contains(pageLayout.name())
					? button.getPersistedState().get("selectedIconURI")
							: button.getPersistedState().get("unselectedIconURI"));
		}
		
	}
	
}
