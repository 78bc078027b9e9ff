/*
 * Switches whether the file tree shows hidden files, from either a toolbar button or a checkable
 * menu item, and keeps both controls in step. Each execute variant stores the value in L2FileTree,
 * sends a selection event synchronously, and posts a tree refresh asynchronously. setSelection
 * receives that event and updates the button icon and the menu check mark.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.lookup2.filetree.api.L2FileTree;

import jakarta.inject.Inject;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

public class ShowHiddenHandler {

	private	boolean	selected;
	@Execute
	public void execute(L2FileTree fileTree, IEventBroker eventBroker) {
		// The toolbar variant toggles the file tree's setting (restored at start), which the
		// selection event then shows in the button and the menu.
		selected = !fileTree.isShowHiddenFiles();
		fileTree.setShowHiddenFiles(selected);
		// send delivers synchronously, so the button and menu change before the posted refresh
		// runs.
		eventBroker.send("SHOWHIDDEN_SET_SELECTION_EVENT", selected);
		eventBroker.post("REFRESH_FILE_TREE_EVENT", fileTree);
	}

	@Execute
	public void execute(MMenuItem menu, L2FileTree fileTree, IEventBroker eventBroker) {
		// The menu variant takes the state from the menu item's own check mark instead of
		// inverting the tree's setting.
		selected = menu.isSelected();
		fileTree.setShowHiddenFiles(selected);
		eventBroker.send("SHOWHIDDEN_SET_SELECTION_EVENT", selected);
		eventBroker.post("REFRESH_FILE_TREE_EVENT", fileTree);
	}

	@CanExecute
	public boolean canExecute() {
		return true;
	}

	@Inject
	@Optional
	public void setSelection(@UIEventTopic("SHOWHIDDEN_SET_SELECTION_EVENT") Boolean selectedState, EModelService modelService, @Active MWindow window) {
		// A null state leaves both controls unchanged.
		if (selectedState != null) {
			selected = selectedState;
			selectButton(selectedState, window, modelService);
			selectMenu(selectedState, window, modelService);
		}
	}

	private	void selectButton(boolean select, MWindow window, EModelService modelService) {
		// The tool item is found by its model id within the window, and the cast assumes a match
		// of that type.
		MHandledToolItem	button	= (MHandledToolItem)modelService.find("de.obvitix.lookup2.perspective.files.handledtoolitem.showhidden", window);
		selectButton(button, select);
	}

	private	void selectButton(MHandledToolItem	button, boolean	select) {
		// The icon for each state is read from the button's persisted state under
		// "selectedIconURI" or "unselectedIconURI".
		button.setIconURI(select
				? button.getPersistedState().get("selectedIconURI")
						: button.getPersistedState().get("unselectedIconURI"));
	}

	private	void selectMenu(boolean select, MWindow window, EModelService modelService) {
		// The menu item is searched only within the window's main menu.
		MMenuItem	menu	= (MMenuItem)modelService.find("de.obvitix.lookup2.perspective.files.handledmenuitem.showhidden", window.getMainMenu());
		selectMenu(menu, select);
	}

	private	void selectMenu(MMenuItem	menu, boolean	select) {
		menu.setSelected(select);
	}
}
