package de.obvitix.lookup2.handlers.structure;

import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.structure.StructureTreePart;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * This handler starts a search in the structure tree part and afterwards requests an enablement update of all UI elements. It
 * can only be executed if no tasks are running and the root parser allows searching the structure.
 */
public class SearchHandler {

	@Execute
	public void execute(EPartService partService, IEventBroker eventBroker) {
		StructureTreePart treePart = (StructureTreePart) partService.findPart("de.obvitix.lookup2.perspective.structure.part.tree").getObject();
		treePart.doSearch();
		// send is synchronous, so enablement of all UI elements is refreshed before execute
		// returns.
		eventBroker.send("org/eclipse/e4/ui/renderer/requestEnablementUpdate", "ALL");
	}

	@CanExecute
	public boolean canExecute(L2ProgressMonitor progressMonitor, L2RootElement rootElement) {
		// The handler needs an injected root element; without a parser, or while tasks run, it
		// stays disabled.
		if (rootElement.getRootParser() == null || progressMonitor.tasksRunning()) {
			return false;
		}
		// The parser has the final say on whether structure searching is supported.
		return rootElement.getRootParser().canSearchStructure();
	}
}
