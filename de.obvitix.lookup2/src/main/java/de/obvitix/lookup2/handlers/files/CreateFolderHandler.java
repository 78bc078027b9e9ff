/*
 * Creates a sub-folder inside the selected folder of the file tree. CanExecute allows this only
 * when the first selected element is a writable folder node. Execute asks for the name in a
 * blocking dialog, creates the folder, then reloads the node and refreshes the file tree part so
 * that the new folder appears. Errors from the creation are logged and do not stop the refresh.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.parts.files.FileTreePart;

import jakarta.inject.Inject;
import jakarta.inject.Named;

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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CreateFolderHandler {

   /**
    * Failures are logged under the "FileSystem" category.
    */
   private static final CdoLogger LOGGER = new CdoLogger("FileSystem");

   /**
    * Dialog title, prompt and validation text come from the injected, translated messages.
    */
   @Inject
   @Translation
   Messages messages;

   @Execute
   public void execute(//
         @Active MPart filePart //
         , @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection //
         , Display display //
         , L2FileTree fileTree //
         , @Active MTrimmedWindow window //
         , UISynchronize synchronizer //
         , Shell shell //
   ) {
      // The cast depends on canExecute having confirmed that the first element is a folder node.
      L2FileTreeNodeFile target = (L2FileTreeNodeFile) selection.getFirstElement();
      InputDialog inputDialog = new InputDialog(shell//
            , messages.fileTreeContextMenuCreateFolderTitle//
            , messages.fileTreeContextMenuCreateFolderDialog//
            , "New Folder"//
            , newText -> {
               return newText.isEmpty() ? messages.fileTreeContextMenuCreateFolderError : null;
            });
      // Blocking makes open() return only after the dialog closes, so its return code and
      // getValue() reflect the user's choice.
      inputDialog.setBlockOnOpen(true);
      if (inputDialog.open() == Window.OK) {
         try {
            target.createFolder(inputDialog.getValue());
         } catch (Exception e) {
            // The error is logged with the window's hash code and execution continues, so the tree
            // is still refreshed after a failed create.
            LOGGER.error(window.hashCode(), e.getLocalizedMessage(), e);
         }
         // The node is reloaded before the part refreshes it, so the view shows the node's new
         // children.
         target.reload();
         ((FileTreePart) filePart.getObject()).refresh(target);
      }
   }

   @CanExecute
   public boolean canExecute(Display display //
         , @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection //
         , L2FileTree fileTree //
   ) {
      // The instanceof test comes before both casts, so a selection whose first element is not a
      // file node returns false without a cast.
      if (!selection.isEmpty() //
            && selection.getFirstElement() instanceof L2FileTreeNodeFile //
            && ((L2FileTreeNodeFile) selection.getFirstElement()).isFolder() //
            && ((L2FileTreeNodeFile) selection.getFirstElement()).isWritable()) {
         return true;
      }
      return false;
   }
}
