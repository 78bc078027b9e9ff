package de.obvitix.lookup2.handlers.structure;

import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.structure.StructureTreePart;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * This handler repeats the last search with the given search criteria in the structure tree part. It can only be executed if no
 * tasks are running, the search mode is not {@code COUNT} and the root parser allows searching the structure again.
 */
public class SearchAgainHandler {

	@Execute
	public void execute(EPartService partService, L2SearchCriteria searchCriteria) {
		StructureTreePart treePart = (StructureTreePart) partService.findPart("de.obvitix.lookup2.perspective.structure.part.tree").getObject();
		treePart.doSearchAgain(searchCriteria);
	}

	@CanExecute
	public boolean canExecute(L2ProgressMonitor progressMonitor, L2RootElement rootElement, @Optional L2SearchCriteria searchCriteria) {
		// COUNT searches are never repeated, and nothing is repeated while a task is running;
		// missing criteria also disable the command.
		if (searchCriteria == null || searchCriteria.getSearchMode() == L2SearchCriteria.L2SearchMode.COUNT || progressMonitor.tasksRunning()) {
			return false;
		}
		// rootElement is required here, unlike in the objects variant; only the parser may be
		// missing.
		if (rootElement.getRootParser() != null) {
			return rootElement.getRootParser().canSearchStructureAgain(searchCriteria);
		}
		return false;
	}
}
