/*
 * Hands each selected element's path to the operating system, which opens it with the program
 * associated with it. CanExecute enables the command when any selected node that is not a
 * file-system node is a file or a folder.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFileSystem;

import jakarta.inject.Named;

import java.io.IOException;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.program.Program;

public class OpenExternallyHandler {

   /**
    * Launch failures are logged under the "FileSystem" category.
    */
   private static final CdoLogger LOGGER = new CdoLogger("FileSystem");

   @Execute
   public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, @Active MTrimmedWindow window) {
      for (Object s : selection.toArray()) {
         try {
            // An IOException here is logged as fatal with the window's hash code, and the loop
            // goes on with the next element.
            Program.launch(((L2FileTreeNodeFile) s).getPath().toString());
         } catch (IOException e) {
            LOGGER.fatal(window.hashCode(), e.getLocalizedMessage(), e);
         }
      }
   }

   @CanExecute
   public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
      // One matching node is enough to enable the command.
      for (Object s : selection.toArray()) {
         if (s instanceof L2FileTreeNodeFile && !(s instanceof L2FileTreeNodeFileSystem)) {
            if (((L2FileTreeNodeFile) s).isFile() || ((L2FileTreeNodeFile) s).isFolder()) {
               return true;
            }
         }
      }
      return false;
   }
}
