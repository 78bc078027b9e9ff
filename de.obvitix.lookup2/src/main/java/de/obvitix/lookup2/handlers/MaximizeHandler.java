package de.obvitix.lookup2.handlers;

import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.MElementContainer;
import org.eclipse.e4.ui.model.application.ui.MUIElement;
import org.eclipse.e4.ui.model.application.ui.advanced.MPlaceholder;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledMenuItem;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public class MaximizeHandler {

	/**
	 * A menu click injects the item already toggled; other triggers toggle it here, so its checked
	 * state always decides the outcome.
	 */
	@Execute
	public void execute(@Optional MHandledMenuItem menuItem, EModelService modelService, EPartService partService,
			MWindow window) {
		if (menuItem == null) {
			// no menu item injected: look it up and toggle its selection state
			menuItem = (MHandledMenuItem) modelService.find("de.obvitix.lookup2.handledmenuitem.maximize",
					window.getMainMenu());
			menuItem.setSelected(!menuItem.isSelected());
		}

		// the view part is shared: its stack is the parent of the placeholder that shows it (none: no view shown)
		MPlaceholder placeholder = partService.findPart("de.obvitix.lookup2.part.view").getCurSharedRef();
		if (placeholder == null)
			return;
		MElementContainer<MUIElement> partStack = placeholder.getParent();

		// Tags are only added when absent and removed when present, so repeated toggles never
		// stack duplicate "Maximized" entries on the part stack.
		if (menuItem.isSelected()) {
			if (!partStack.getTags().contains("Maximized")) {
				partStack.getTags().add("Maximized");
			}
		} else {
			if (partStack.getTags().contains("Maximized")) {
				partStack.getTags().remove("Maximized");
			}
		}
	}
}
