/*
 * Copies the selected file-tree nodes to the system clipboard as plain text. Execute writes the
 * toString() form of each selected file node, skipping file-system nodes, as one line per entry.
 * CanExecute enables the command when at least one such node is a file or a folder.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFileSystem;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;

public class CopyFileHandler {

   @Execute
   public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, Display display) {
      List<String> files = new ArrayList<>();
      for (Object s : selection.toArray()) {
         // File-system nodes are left out even though they are file nodes; every other file node's
         // text is copied.
         if (s instanceof L2FileTreeNodeFile && !(s instanceof L2FileTreeNodeFileSystem)) {
            L2FileTreeNodeFile thisFile = (L2FileTreeNodeFile) s;
            files.add(thisFile.toString());
         }
      }
      Clipboard clipboard = new Clipboard(display);
      // The line separator is used both between entries and after the last one. For nodes "a" and
      // "b" this gives "a", separator, "b", separator. With no matching node, the empty stream
      // still yields the suffix, so the clipboard receives a lone line separator.
      clipboard.setContents(new String[] { files.stream().collect(Collectors.joining(System.lineSeparator(), "", System.lineSeparator())) }, new Transfer[] { TextTransfer.getInstance() });
   }

   @CanExecute
   public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection) {
      if (selection != null) {
         for (Object s : selection.toArray()) {
            if (s instanceof L2FileTreeNodeFile && !(s instanceof L2FileTreeNodeFileSystem)) {
               // A single matching node is enough, so the loop returns at the first one found.
               if ((((L2FileTreeNodeFile) s)).isFile() || (((L2FileTreeNodeFile) s)).isFolder()) {
                  return true;
               }
            }
         }
      }
      return false;
   }
}
