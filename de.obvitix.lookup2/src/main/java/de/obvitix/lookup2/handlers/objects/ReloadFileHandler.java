package de.obvitix.lookup2.handlers.objects;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parts.objects.ObjectsTreePart;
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
 * This handler reloads the whole file and tries to re-select the DOM object that was selected before in the objects tree part.
 * After the file was reopened, the handler tries every 500 ms to find the same object again until it is found.
 */
public class ReloadFileHandler {

	@Execute
	public void execute(final GlobalAppManager globalAppManager, L2ProgressMonitor progressMonitor, final L2FileData fileData, EPartService partService,
			final MApplication application, @Active final MTrimmedWindow window, final UISynchronize synchronizer) {
		// The flag marks that a reload is in progress while the file is closed and reopened.
		application.getContext().set("RELOAD MODE", Boolean.TRUE);

		ObjectsTreePart objectsTree = (ObjectsTreePart) partService.findPart("de.obvitix.lookup2.perspective.objects.part.tree").getObject();
		L2DOMObject selection = (L2DOMObject) objectsTree.getSelection().getFirstElement();
		// The selection is captured as an index path because the object instances are replaced on
		// reopen.
		final int[] indexPath = selection != null ? ((L2DOMObject) objectsTree.getSelection().getFirstElement()).getTreePathIndex() : null;

		// Running tasks are cancelled before the file is closed.
		progressMonitor.setCanceled(true);
		globalAppManager.closeFile(window, false);
		globalAppManager.openInWindow(window, fileData, SwitchPerspectiveTargetTypes.NONE);
		if (indexPath != null) {
			// The tree input is read after openInWindow, so it refers to the newly opened file.
			final L2RootElement rootElement = (L2RootElement) objectsTree.getTreeViewer().getInput();
			Timer timer = new Timer(true);
			// Polling starts after 500 ms and repeats every 500 ms until the path resolves; then the
			// timer and its thread end.
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					L2DOMObject domObject = rootElement.getRootParser().getRootObject().getTreePathObject(indexPath);
					if (domObject != null) {
						timer.cancel();
						// The context and the parser are changed on the UI thread.
						synchronizer.asyncExec(() -> {
							window.getContext().set(L2DOMObject.class, domObject);
							rootElement.getRootParser().selectionChanged(domObject);
							// The flag is removed again here, although it is already removed right
							// after scheduling.
							application.getContext().remove("RELOAD MODE");
						});
					}
				}
			}, 500, 500);
		}
		// This runs immediately, without waiting for the timer, so the flag is only set for the
		// duration of the synchronous close and reopen.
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
