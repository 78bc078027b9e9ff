/*
 * Renames selected file tree nodes by moving each one to a sibling with the name typed into a
 * dialog. execute shows one dialog per selected file node, closes an open editor for plain files,
 * performs the move, then reloads and refreshes the parent. canExecute only tests the first
 * selected element, by asking whether a move to a derived sibling name would be allowed.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.parts.files.FileTreePart;

import jakarta.inject.Named;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

public class RenameFileHandler {

	private	static	final	CdoLogger	LOGGER	= new CdoLogger("FileSystem");

	@Execute
	public void execute(@Active MPart filePart, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection	selection, Shell shell, @Translation Messages messages,
			@Active MTrimmedWindow	window) {
		// The active part's object is cast to FileTreePart, which closes open files before a move.
		FileTreePart	fileTreePart	= (FileTreePart)filePart.getObject();
		// Each file node in the selection gets its own dialog; other objects are skipped.
		for (Object	s : selection.toArray())
			if (s instanceof L2FileTreeNodeFile) {
				L2FileTreeNodeFile	thisFile	= (L2FileTreeNodeFile)s;
				InputDialog			inputDialog	= new InputDialog(
						shell,
						messages.fileTreeContextMenuRenameTitle,
						messages.fileTreeContextMenuRenameDialog.replace("%1", ((L2FileTreeNodeFile)s).getName()),
						thisFile.getName(),
						(newText) -> {
							// Only an empty name is rejected here; the name is not compared with
							// existing siblings.
							return newText.isEmpty()
									? messages.fileTreeContextMenuRenameError
									: null;
						});
				inputDialog.setBlockOnOpen(true);

				// Cancel leaves this node unchanged and the loop continues with the next selected
				// node.
				if (inputDialog.open()==InputDialog.OK) {
					try {
						// Only plain files are closed before the move; folders are moved without
						// closing anything.
						if (thisFile.isFile())
							// close any opened file
							fileTreePart.closeFile(thisFile.getPath());

						// move file (within its own folder: under Home or Desktop the tree parent is a category)
						thisFile.moveTo(thisFile.resolveSibbling(inputDialog.getValue()));

						// refresh structure on file system
						thisFile.getParent().reload();

						// refresh 
						((FileTreePart)filePart.getObject()).refresh(((L2FileTreeNode)s).getParent());
					}  catch (Exception e) {
						// An error is logged with the window's hash code and does not stop the
						// remaining selected nodes.
						LOGGER.error(window.hashCode(), e.getLocalizedMessage(), e);
					}
				}
			}
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection	selection) {
		if (selection == null || selection.isEmpty() || !(selection.getFirstElement() instanceof L2FileTreeNodeFile))
			return false;
		L2FileTreeNodeFile	firstFile	= (L2FileTreeNodeFile)selection.getFirstElement();
		try {
			// For "report.txt" this asks whether a move to the sibling "new_report.txt" is
			// allowed; any exception disables the command.
			return firstFile.canBeMovedTo(firstFile.resolveSibbling("new_" + firstFile.getName()));
		} catch (Exception e) {
			return false;
		}
	}
}
