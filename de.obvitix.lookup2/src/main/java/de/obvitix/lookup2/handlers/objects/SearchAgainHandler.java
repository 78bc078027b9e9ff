package de.obvitix.lookup2.handlers.objects;

import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.objects.ObjectsTreePart;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * This handler repeats the last search with the given search criteria in the objects tree part. It can only be executed if no
 * tasks are running, the search mode is not {@code COUNT} and the root parser allows searching the objects again.
 */
public class SearchAgainHandler {

	@Execute
	public void execute(EPartService partService, L2SearchCriteria searchCriteria) {
		ObjectsTreePart treePart = (ObjectsTreePart) partService.findPart("de.obvitix.lookup2.perspective.objects.part.tree").getObject();
		// The criteria come from the context, so this repeats the last search that was stored
		// there.
		treePart.doSearchAgain(searchCriteria);
	}

	@CanExecute
	public boolean canExecute(L2ProgressMonitor progressMonitor, @Optional L2RootElement rootElement, @Optional L2SearchCriteria searchCriteria) {
		// COUNT searches are never repeated, and nothing is repeated while a task is running;
		// missing criteria also disable the command.
		if (searchCriteria == null || searchCriteria.getSearchMode() == L2SearchCriteria.L2SearchMode.COUNT || progressMonitor.tasksRunning()) {
			return false;
		}
		// Both the root element and its parser are optional here; with either absent the command
		// stays disabled.
		if (rootElement != null && rootElement.getRootParser() != null) {
			return rootElement.getRootParser().canSearchObjectsAgain(searchCriteria);
		}
		return false;
	}
}
