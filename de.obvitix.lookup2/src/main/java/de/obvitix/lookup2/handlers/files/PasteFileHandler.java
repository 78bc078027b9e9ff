/*
 * Pastes clipboard entries into the folder selected in the file tree. Both execute and canExecute
 * read the clipboard in two forms, as text split into lines and as a file-transfer list, and
 * resolve each entry through the L2FileTree, keeping only existing file nodes. execute copies each
 * kept node into the target folder, asks for another name whenever a child of that name already
 * exists, then reloads the folder and refreshes the FileTreePart. canExecute stops at the first
 * entry that resolves, so one usable entry is enough to enable the command.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.parts.files.FileTreePart;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PasteFileHandler {

	private	static	final	CdoLogger	LOGGER	= new CdoLogger("FileSystem");

	@Inject
	@Translation
	Messages	messages;

	@Execute
	public void execute(@Active MPart filePart, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, Display display, L2FileTree fileTree, @Active MTrimmedWindow window, UISynchronize synchronizer, Shell shell) {
		// The target must be a writable folder node; any other selection ends the command before
		// the clipboard is opened.
		if (selection.isEmpty() || !(selection.getFirstElement() instanceof L2FileTreeNodeFile) || !((L2FileTreeNodeFile)selection.getFirstElement()).isFolder() || !((L2FileTreeNodeFile)selection.getFirstElement()).isWritable())
			return;

		// get access to clipboard
		Clipboard	clipboard	= new Clipboard(display);

		// get clipboard text as string array
		String		clipboardText	= (String)clipboard.getContents(TextTransfer.getInstance());
		// Each line of the text content is treated as a path; with no text on the clipboard the
		// array is empty and only the file list is searched.
		String[]	textSplit		= clipboardText == null ? new String[] {} : clipboardText.split(System.lineSeparator());

		// get clipboard files as string array
		Object		clipboardFiles	= clipboard.getContents(FileTransfer.getInstance());
		// Any content that is not a String array, including null, becomes an empty array.
		String[]	fileTransferFiles	= clipboardFiles instanceof String[] ? (String[])clipboardFiles : new String[] {};
		// The clipboard is released right after both reads, before any copy or dialog starts.
		clipboard.dispose();

		// ----- find valid FileTreeNodeFiles
		List<L2FileTreeNodeFile>	files	= new ArrayList<>();
		// Text lines are searched before file-transfer paths, and that is the order of copying; a
		// path found in both lists is added twice.
		for (String[] filesToLook : new String[][] {textSplit, fileTransferFiles}) {
			for (String f : filesToLook) {
				try {
					L2FileTreeNode	node	= fileTree.getNode(f);
					// Entries that do not resolve to a file node or do not exist are skipped, and
					// an IOException from getNode skips just that entry.
					if (node instanceof L2FileTreeNodeFile && node.exists())
						files.add((L2FileTreeNodeFile)node);
				} catch (IOException ex) {
					// ignore
				}
			}
		}

		// nothing to paste -> return
		if (files.isEmpty())
			return;

		L2FileTreeNodeFile target	= (L2FileTreeNodeFile)selection.getFirstElement();

		// target cannot be procesed
		if (!target.canBeCopiedTo(target))
			return;

		// Each file starts with its own name. Cancelling the dialog or an error ends only this
		// file's attempt, and the loop moves on to the next file.
		for (L2FileTreeNodeFile f : files) {
			boolean	copied	= false;
			String	newName	= f.getName();
			// Retries until a free name is found. For example, pasting "a.txt" where "a.txt"
			// exists opens the dialog prefilled with "a.txt"; entering "b.txt" retries, and the
			// copy happens only once the child does not exist.
			while (!copied) {
				try {
					L2FileTreeNodeFile	node	= target.resolveChild(newName);
					if (!node.exists()) {
						// copy to new file
						f.copyTo(node);
						copied = true;
					} else {
						// get new name for this file
						InputDialog		inputDialog	= new InputDialog(
								shell,
								messages.fileTreeContextMenuPasteTitle,
								messages.fileTreeContextMenuPasteDialog.replace("%1", newName),
								newName,
								(newText) -> {
									// The validator blocks only an empty name by returning the
									// error text; any other text, even an existing name, is
									// accepted and checked again on the next pass.
									return newText.isEmpty()
											? messages.fileTreeContextMenuPasteError
											: null;
								});
						// With blocking on, open() returns only after the dialog is closed, so
						// getValue below reads the final text.
						inputDialog.setBlockOnOpen(true);
						if (inputDialog.open() != InputDialog.OK)
							break;
						newName	= inputDialog.getValue();
					}
				} catch (Exception ex) {
					// A failure while resolving or copying is logged with the window's hash code
					// and ends the loop for this file only.
					LOGGER.error(window.hashCode(), ex.getLocalizedMessage(), ex);
					break;
				}
			}
		}
		// The reload runs even when nothing was copied, so the tree shows the folder's current
		// contents.
		target.reload();
		((FileTreePart)filePart.getObject()).refresh(target);
	}

	@CanExecute
	public boolean canExecute(Display display, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, L2FileTree fileTree) {
		// Same preconditions as execute, and a null selection also disables the command.
		if (selection==null || selection.isEmpty() || !(selection.getFirstElement() instanceof L2FileTreeNodeFile) || !((L2FileTreeNodeFile)selection.getFirstElement()).isFolder() || !((L2FileTreeNodeFile)selection.getFirstElement()).isWritable())
			return false;

		// get access to clipboard
		Clipboard	clipboard	= new Clipboard(display);

		// get clipboard text as string array
		String		clipboardText	= (String)clipboard.getContents(TextTransfer.getInstance());
		String[]	textSplit		= clipboardText == null ? new String[] {} : clipboardText.split(System.lineSeparator());

		// get clipboard files as string array
		Object		clipboardFiles	= clipboard.getContents(FileTransfer.getInstance());
		String[]	fileTransferFiles	= clipboardFiles instanceof String[] ? (String[])clipboardFiles : new String[] {};
		clipboard.dispose();

		// Same search as execute, but it returns at the first existing file node without building
		// a list.
		for (String[] filesToLook : new String[][] {textSplit, fileTransferFiles}) {
			for (String f : filesToLook) {
				try {
					L2FileTreeNode	node	= fileTree.getNode(f);
					if (node instanceof L2FileTreeNodeFile && node.exists())
						// at least one could be found -> return true 
						return true;
				} catch (IOException ex) {
					// ignore
				}
			}
		}

		// nothing found -> return false
		return false;
	}
}
