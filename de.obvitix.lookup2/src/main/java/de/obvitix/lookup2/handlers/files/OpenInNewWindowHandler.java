/*
 * Opens each selected file node in its own new window with the default format. For each node it
 * first posts the parent folder's full name to the quick-select list, then builds the file data
 * from the node's path and writability. CanExecute requires at least one selected node that is a
 * file.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.plugins.impl.FileData;

import jakarta.inject.Named;

import java.io.IOException;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class OpenInNewWindowHandler {

   @Execute
   public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, IEventBroker eventBroker, @Active MTrimmedWindow window,
         GlobalAppManager globalAppManager) {
      for (Object s : selection.toArray()) {
         if (s instanceof L2FileTreeNodeFile) {
            // The parent's full name is posted before the file opens, once for each file node.
            eventBroker.post("ADD_TO_QUICK_SELECT_LIST_EVENT", ((L2FileTreeNodeFile) s).getParent()
                  .getFullName());
            try {
               // No format is passed here, unlike in the "open as" handler, which passes the
               // format chosen from its menu.
               FileData fileData = new FileData(((L2FileTreeNodeFile) s).getPath(), ((L2FileTreeNodeFile) s).isWritable());
               // Each file gets a separate new window, and the perspective may switch to any
               // target type.
               globalAppManager.openInNewWindow(fileData//
                     , false //
                     , SwitchPerspectiveTargetTypes.ANY//
               );
            } catch (IOException e) {
            }
         }
      }
   }

   @CanExecute
   public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
      // A null selection disables the command instead of causing a failure.
      if (selection != null) {
         for (Object s : selection.toArray()) {
            if (s instanceof L2FileTreeNodeFile && ((L2FileTreeNodeFile) s).isFile()) {
               return true;
            }
         }
      }
      return false;
   }
}
