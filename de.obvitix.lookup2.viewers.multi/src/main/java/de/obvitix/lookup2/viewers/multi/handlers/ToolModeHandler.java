/*
 * Chooses the MultiView's mouse tool (point measure, rectangle measure, colour picker or
 * point-and-click) and marks the chosen button in the ToolmodeGroup by swapping icons. execute
 * maps the clicked item's id to a DBViewToolMode and sets it, then paints the buttons from the
 * mode the view reports. setSelection handles MULTIVIEW_TOOLMODE_SELECTION_EVENT, which carries a
 * DBViewToolMode and a target window in a class-keyed map, so a mode change made elsewhere also
 * updates the buttons of the named window. Both paths share selectButton, which finds the buttons
 * by tag and takes the icon URIs from each button's persisted state.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.common.bundles.cpview.DBViewToolMode;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.MultiView;

import jakarta.inject.Inject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class ToolModeHandler {

	@Execute
	private void execute(MHandledToolItem handledItem, IEventBroker eventBroker, EPartService partService, EModelService modelService, @Active MTrimmedWindow window, L2Viewer viewer) {

		MultiView multiView = (MultiView) viewer;
		try {
			
			switch (handledItem.getElementId()) {
			
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.point":
					multiView.setToolMode(DBViewToolMode.TOOLMODE_MEASURE_POINT);
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.measure":
					multiView.setToolMode(DBViewToolMode.TOOLMODE_MEASURE_RECTANGLE);
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.colorpicker":
					multiView.setToolMode(DBViewToolMode.TOOLMODE_COLOR_PICKER);
					break;
					
				case "de.obvitix.lookup2.viewers.multi.handledtoolitem.hand":
				// The hand id and any unknown id both give point-and-click mode.
				default:
					multiView.setToolMode(DBViewToolMode.TOOLMODE_POINT_AND_CLICK);
					break;
			}
			
			// Reading the mode back from the view keeps the icons on the mode it actually holds.
			selectButton(multiView.getToolMode(), modelService, window);
			
		} catch (ViewEngineException e) {
		}
		
	}
	
	@Inject
	@Optional
	public void setSelection(	@UIEventTopic("MULTIVIEW_TOOLMODE_SELECTION_EVENT") Map<Class<?>, Object> values,
			EModelService modelService, 
			@Active MTrimmedWindow window) {
		
		// @Optional lets injection succeed before any event exists; that call sees null and
		// returns.
		if (values == null) return;
		
		DBViewToolMode toolMode = (DBViewToolMode) values.get(DBViewToolMode.class);
		MTrimmedWindow desiredWindow = (MTrimmedWindow) values.get(MTrimmedWindow.class);
		
		// Events for other windows, or without a mode, leave the buttons unchanged.
		if (window.equals(desiredWindow) && toolMode != null) {
			selectButton(toolMode, modelService, desiredWindow);
		}
	}
	
	/**
	 * Shows the selected icon on the button tagged with the given tool mode
	 * and the unselected icon on the other buttons of the group.
	 */
	private void selectButton(DBViewToolMode toolMode, EModelService modelService, MTrimmedWindow window) {
		
		List<MHandledToolItem> toolModeButtons = modelService.findElements(window, null, MHandledToolItem.class, Arrays.asList(new String[]{"ToolmodeGroup"}));
		for (MHandledToolItem button : toolModeButtons) {
			// A button counts as selected when one of its tags equals the mode's constant name,
			// e.g. TOOLMODE_COLOR_PICKER; every other button in the group gets its unselected
			// icon.
			button.setIconURI(button.getTags().contains(toolMode.name())
					? button.getPersistedState().get("selectedIconURI")
					: button.getPersistedState().get("unselectedIconURI"));
		}
		
	}
	
}
