/*
 * Opens selected files with an explicit format chosen from a generated menu. Each menu item's
 * label is a format name set by OpenAsTypeMenuContributor, and the handler looks the format up
 * again by that label. The item's "openInNewWindow" tag decides between a new window and the
 * active window. For each file node it first posts the parent's full name to the quick-select
 * list.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import jakarta.inject.Named;

import java.io.IOException;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class OpenAsTypeHandler {

   @Execute
   public void execute(MDirectMenuItem menuItem, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, IEventBroker eventBroker,
         @Active MTrimmedWindow window, GlobalAppManager globalAppManager, ModulesHandler modulesHandler, L2FileTree fileTree) {
      for (Object s : selection.toArray()) {
         if (s instanceof L2FileTreeNodeFile) {
            // The parent folder's full name is posted before the file is opened, once for each
            // selected file node.
            eventBroker.post("ADD_TO_QUICK_SELECT_LIST_EVENT", ((L2FileTreeNodeFile) s).getParent()
                  .getFullName());
            try {
               // The format is found by the menu label, which the contributor set to the format's
               // name.
               FileData fileData = new FileData(((L2FileTreeNodeFile) s).getPath(), ((L2FileTreeNodeFile) s).isWritable(), //
                     modulesHandler.getFormat(menuItem.getLabel()));
               // Only items built by the new-window contributor carry this tag.
               if (menuItem.getTags().contains("openInNewWindow")) {
                  globalAppManager.openInNewWindow(fileData, false, SwitchPerspectiveTargetTypes.ANY);
               } else {
                  // In the active window the perspective switches only when the file tree has
                  // auto-switch turned on; a new window always allows a switch.
                  globalAppManager.openInWindow(window, fileData, //
                        fileTree.isAutoSwitchPerspective() ? SwitchPerspectiveTargetTypes.ANY : SwitchPerspectiveTargetTypes.NONE);
               }
            } catch (IOException e) {
            }
         }
      }
   }

   @CanExecute
   public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
      // Enabled when at least one selected node is a file; folders alone leave the command
      // disabled.
      for (Object s : selection.toArray()) {
         if (s instanceof L2FileTreeNodeFile && ((L2FileTreeNodeFile) s).isFile()) {
            return true;
         }
      }
      return false;
   }
}
