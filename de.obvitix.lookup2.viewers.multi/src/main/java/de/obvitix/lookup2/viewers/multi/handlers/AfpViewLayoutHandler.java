/*
 * Switches the input interpretation mode of the active AFP and FDP profiles from radio menu items,
 * and keeps those items in step with the stored mode. Each SelectableAfpViewLayouts constant pairs
 * a menu item id with a mode. execute maps the clicked item to its layout by id and writes that
 * mode into both profiles, then persists the preferences. showProfileLayout runs at injection and
 * reads the mode back from the FDP profile alone, so that profile decides which item starts out
 * selected.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.lookup2.viewers.multi.prefpages.SelectableAfpViewLayouts;

import jakarta.inject.Inject;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledMenuItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class AfpViewLayoutHandler {

	@Execute
	public void execute(MHandledMenuItem handledItem,
			ProfilesHandler profilesHandler, EPartService partService) {
		
		// Only a selected item changes the profiles; an item reported while unselected leaves them
		// as they are.
		if (!handledItem.isSelected()) return;
		
		// find the layout belonging to the selected menu item
		SelectableAfpViewLayouts viewLayout = null;
		for (SelectableAfpViewLayouts vl : SelectableAfpViewLayouts.values()) {
			if (vl.getMenuItemId().equals(handledItem.getElementId())) {
				viewLayout = vl;
				break;
			}
		}
		
		AfpProfile afpProfile = profilesHandler.getActiveUniProfile(AfpProfile.class);
		// The profile's own page size calculation is passed back in, so only the mode changes; the
		// FDP call below also keeps its printer type.
		afpProfile.setInputInterpretationMode(viewLayout.getInputInterpretationMode(), afpProfile.getPageSizeCalculation());

		FdpProfile fdpProfile = profilesHandler.getActiveUniProfile(FdpProfile.class);
		fdpProfile.setInputInterpretationMode(viewLayout.getInputInterpretationMode(), fdpProfile.getPageSizeCalculation(), fdpProfile.getPrinterType());
		
		// Persisting after both setters stores the AFP and FDP modes together.
		profilesHandler.persistPreferences();
	}
	
	/**
	 * Shows the layout the profile holds in the window's radio items; the model's selection is only
	 * where they start.
	 */
	@Inject
	public void showProfileLayout(ProfilesHandler profilesHandler, EModelService modelService, MTrimmedWindow window) {
		SelectableAfpViewLayouts profileLayout = SelectableAfpViewLayouts.from(profilesHandler.getActiveUniProfile(FdpProfile.class).getInputInterpretationMode());
		for (SelectableAfpViewLayouts vl : SelectableAfpViewLayouts.values()) {
			for (MHandledMenuItem item : modelService.findElements(window, vl.getMenuItemId(), MHandledMenuItem.class, null, EModelService.IN_MAIN_MENU)) {
				// Items of every other layout are set unselected, so at most the profile's layout
				// appears chosen.
				item.setSelected(vl == profileLayout);
			}
		}
	}
	
	@CanExecute
	public boolean canExecute() {
		
		return true;
		
	}

}
