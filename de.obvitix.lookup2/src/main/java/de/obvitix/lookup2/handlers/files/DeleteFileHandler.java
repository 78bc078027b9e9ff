/*
 * Deletes the selected file and folder nodes after the user confirms. Execute gathers every
 * selected file node except file-system nodes, asks one yes/no question naming them all, then
 * closes any open files and deletes each node. Afterwards it selects the parent of the first node
 * processed in the file tree part. CanExecute uses the same filter and needs at least one file or
 * folder.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFileSystem;
import de.obvitix.lookup2.parts.files.FileTreePart;

import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

public class DeleteFileHandler {

   /**
    * Delete failures are logged under the "FileSystem" category.
    */
   private static final CdoLogger LOGGER = new CdoLogger("FileSystem");
   @Inject
   @Translation
   Messages messages;

   @Execute
   public void execute(@Active MPart filePart, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, Shell shell, @Active MTrimmedWindow window) {
      List<L2FileTreeNodeFile> files = new ArrayList<>();
      for (Object s : selection.toArray()) {
         // File-system nodes are never deleted, even when selected with other nodes.
         if (s instanceof L2FileTreeNodeFile && !(s instanceof L2FileTreeNodeFileSystem)) {
            L2FileTreeNodeFile thisFile = (L2FileTreeNodeFile) s;
            files.add(thisFile);
         }
      }
      if (!files.isEmpty()) {
         // The plural prompt is used for two or more nodes and the singular prompt for exactly
         // one.
         String msg = files.size() > 1 ? messages.fileTreeContextMenuDeleteFileDialog2 : messages.fileTreeContextMenuDeleteFileDialog1;
         // The quotes wrap the whole list rather than each name. For names a.txt and b.txt, "%1"
         // becomes 'a.txt, b.txt'.
         msg = msg.replace("%1", files.stream().map(L2FileTreeNode::getName).collect(Collectors.joining(", ", "'", "'")));
         // Nothing is deleted unless the user answers yes.
         if (MessageDialog.openQuestion(shell, messages.fileTreeContextMenuDeleteFileTitle, msg)) {
            FileTreePart fileTreePart = (FileTreePart) filePart.getObject();
            // The parent of the first node reached in the loop is kept so that the tree can
            // reselect it after its children are gone.
            L2FileTreeNode firstParent = null;
            for (L2FileTreeNodeFile f : files) {
               try {
                  if (firstParent == null) {
                     firstParent = f.getParent();
                  }
                  // Only files are closed in the part before deletion; folders are deleted without
                  // closing anything.
                  if (f.isFile()) {
                     fileTreePart.closeFile(f.getPath());
                  }
                  f.delete();
               } catch (Exception e) {
                  LOGGER.error(window.hashCode(), e.getLocalizedMessage(), e);
               }
            }
            // The parent is reselected only if it is itself a file node; a null parent also fails
            // this test.
            if (firstParent instanceof L2FileTreeNodeFile) {
               try {
                  L2FileTreeNodeFile fileTreeNodeFileParent = (L2FileTreeNodeFile) firstParent;
                  fileTreePart.selectInFileTree(fileTreeNodeFileParent.getPath().toString(), false);
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }
         }
      }
   }

   /**
    * Enabled when at least one selected non-file-system node is a file or a folder.
    */
   @CanExecute
   public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
      if (selection != null) {
         for (Object s : selection.toArray()) {
            if (s instanceof L2FileTreeNodeFile && !(s instanceof L2FileTreeNodeFileSystem)) {
               if ((((L2FileTreeNodeFile) s)).isFile() || (((L2FileTreeNodeFile) s)).isFolder()) {
                  return true;
               }
            }
         }
      }
      return false;
   }
}
