/*
 * Opens a file chosen from the recent-files menu, whose entries RecentFilesMenuContributor routes
 * to this handler with the file path as their label. The path is read back from the clicked item's
 * label, and a file that no longer exists is ignored.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;

/**
 * Handler for the recent files menu
 *
 */
public class RecentFilesHandler {
	@Execute
	public void execute(@Optional MDirectMenuItem menuItem,
			@Optional L2FileData openFile,
			@Active MTrimmedWindow window,
			GlobalAppManager globalAppManager) {

		Path fileToOpen = Paths.get(menuItem.getLabel());

		if(Files.exists(fileToOpen)) {

			//open the file in writable mode if possible
			L2FileData fileData = new FileData(fileToOpen, Files.isWritable(fileToOpen));

			// A window with no file loaded opens the file itself; otherwise the file opens in a
			// new window, so the current one keeps its content.
			if(openFile == null || openFile.getFile() == null) {
				globalAppManager.openInWindow(window, fileData, SwitchPerspectiveTargetTypes.ANY);
			} else {
				globalAppManager.openInNewWindow(fileData, true, SwitchPerspectiveTargetTypes.ANY);
			}
		}
	}
}
