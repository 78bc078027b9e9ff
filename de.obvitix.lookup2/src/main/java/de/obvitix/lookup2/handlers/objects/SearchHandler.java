package de.obvitix.lookup2.handlers.objects;

import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.objects.ObjectsTreePart;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * This handler starts a search in the objects tree part and afterwards requests an enablement update of all UI elements. It can
 * only be executed if no tasks are running and the root parser allows searching the objects.
 */
public class SearchHandler {

	@Execute
	public void execute(EPartService partService, IEventBroker eventBroker) {
		ObjectsTreePart treePart = (ObjectsTreePart) partService.findPart("de.obvitix.lookup2.perspective.objects.part.tree").getObject();
		treePart.doSearch();
		// send is synchronous, so enablement of all UI elements is refreshed before execute
		// returns, for example to disable commands while the search task runs.
		eventBroker.send("org/eclipse/e4/ui/renderer/requestEnablementUpdate", "ALL");
	}

	@CanExecute
	public boolean canExecute(L2ProgressMonitor progressMonitor, L2RootElement rootElement) {
		// rootElement is not marked @Optional, so the handler is not run without a root element in
		// the context.
		if (rootElement.getRootParser() == null || progressMonitor.tasksRunning()) {
			return false;
		}
		// The parser has the final say on whether object searching is supported.
		return rootElement.getRootParser().canSearchObjects();
	}
}
