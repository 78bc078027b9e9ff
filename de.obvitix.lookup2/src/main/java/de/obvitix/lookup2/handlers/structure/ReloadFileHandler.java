package de.obvitix.lookup2.handlers.structure;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.structure.StructureTreePart;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

/**
 * This handler reloads the whole file and tries to re-select the element that was selected before in the structure tree part.
 * After the file was reopened, the handler tries every 500 ms to find the same element again until it is found.
 */
public class ReloadFileHandler {

	@Execute
	public void execute(GlobalAppManager globalAppManager, L2ProgressMonitor progressMonitor, L2FileData fileData, EPartService partService,
			MApplication application, @Active MTrimmedWindow window, UISynchronize synchronizer) {
		// The flag marks the reload; with a selection it is removed by the timer task once the
		// element is found.
		application.getContext().set("RELOAD MODE", Boolean.TRUE);
		StructureTreePart structureTree = (StructureTreePart) partService.findPart("de.obvitix.lookup2.perspective.structure.part.tree").getObject();
		L2ParentElement selection = (L2ParentElement) structureTree.getSelection().getFirstElement();
		// The selection is captured as an index path because the elements are replaced on reopen.
		final int[] indexPath = selection != null ? ((L2ParentElement) structureTree.getSelection().getFirstElement()).getTreePathIndex() : null;

		// Running tasks are cancelled before the file is closed.
		progressMonitor.setCanceled(true);
		globalAppManager.closeFile(window, false);
		globalAppManager.openInWindow(window, fileData, SwitchPerspectiveTargetTypes.NONE);
		if (indexPath != null) {
			// The tree input is read after openInWindow, so it refers to the newly opened file.
			final L2RootElement rootElement = (L2RootElement) structureTree.getTreeViewer().getInput();
			Timer timer = new Timer(true);
			// Polling starts after 500 ms and repeats every 500 ms until the path resolves; then the
			// timer and its thread end.
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					L2ParentElement parentElement = rootElement.getTreePathElement(indexPath);
					if (parentElement != null) {
						timer.cancel();
						// The context and the parser are changed on the UI thread.
						synchronizer.asyncExec(() -> {
							window.getContext().set(L2ParentElement.class, parentElement);
							rootElement.getRootParser().selectionChanged(parentElement);
							application.getContext().remove("RELOAD MODE");
						});
					}
				}
			}, 500, 500);
		} else
			application.getContext().remove("RELOAD MODE");
	}

	@CanExecute
	public boolean canExecute(@Optional L2FileData fileData, @Optional L2RootElement rootElement) {
		if ((fileData == null) || (rootElement == null)) {
			return false;
		}
		return true;
	}
}
