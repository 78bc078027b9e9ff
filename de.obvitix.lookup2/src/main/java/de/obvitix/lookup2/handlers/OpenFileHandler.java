/*
 * Lets the user pick one or more files, remembers their folder as the start folder for the next
 * dialog, and opens each chosen file. The first file goes into the current window when that window
 * has no file yet; every other file opens in a new window. Each enablement check also records the
 * current file in the file history.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.PathUtils;
import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Opens a file
 */
public class OpenFileHandler
{
  private static final String MRU_FOLDER = "Most recently used file folder";
  private static final IEclipsePreferences userPreferences = InstanceScope.INSTANCE
      .getNode(OpenFileHandler.class.getName());

  @Execute
  public void execute(Shell shell, GlobalAppManager globalAppManager, IEventBroker eventBroker,
      @Optional L2FileData openFile, @Active MTrimmedWindow window)
  {
    FileDialog fileDialog = new FileDialog(shell, SWT.OPEN | SWT.MULTI);
    // Starts in the last stored folder, or in the user directory when none has been stored yet.
    fileDialog
        .setFilterPath(userPreferences.get(MRU_FOLDER, PathUtils.getUserDir().toAbsolutePath().toString()));
    String fileToOpen = fileDialog.open();

    // open returns null when the dialog is cancelled, and otherwise the full path of the first
    // selected file, whose parent is the folder of all selections.
    if (fileToOpen != null)
    {
      if (fileDialog.getFileNames().length > 0)
      {
        Path basePath = Paths.get(fileToOpen).getParent();

        try
        {
          userPreferences.put(MRU_FOLDER, basePath.toAbsolutePath().toString());
          userPreferences.flush();
        }
        catch (BackingStoreException e)
        {
          // do nothing if MRU path can't be stored. This is not a real problem.
        }

        // iterate over all files selected
        for (int i = 0; i < fileDialog.getFileNames().length; i++)
        {
          Path filePath = basePath.resolve(fileDialog.getFileNames()[i]);

          L2FileData fileData = new FileData(filePath, Files.isWritable(filePath));

          // Example: picking a.txt and b.txt with no file open puts a.txt in this window and b.txt
          // in a new window; with a file already open, both go to new windows.
          if (i == 0 && (openFile == null || openFile.getFile() == null))
          {
            globalAppManager.openInWindow(window, fileData, SwitchPerspectiveTargetTypes.ANY);
          }
          else
          {
            // open all other selected files in a new window
            globalAppManager.openInNewWindow(fileData, true, SwitchPerspectiveTargetTypes.ANY);
          }
        }
      }
    }
  }

  /**
   * Runs on every enablement check, storing the current file, which may be null, in the history,
   * and always returns true.
   */
  @CanExecute
  public boolean canExecute(@Optional L2FileData fileData, GlobalAppManager globalAppManager)
  {
    globalAppManager.storeFileHistory(fileData);
    return true;
  }
}
