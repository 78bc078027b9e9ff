/*
 * Saves a selected tree element below the root as a new file. askForNewFilename proposes a copy
 * name in the last used folder and returns the chosen target, and save serializes the element with
 * the serializer from the element's own context. The chosen folder is kept in instance-scope
 * preferences between calls. Subclasses reuse askForNewFilename, findPart and save to save whole
 * files.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;

import jakarta.inject.Named;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Saves an element as file in the same format as the parsed root element
 *
 */
public class SaveElementAsFileHandler {

	private static final CdoLogger LOGGER = new CdoLogger("Structure");
	private static final String MRU_FOLDER = "Most recently used file folder";
	private static final String NEW_NAME_SUFFIX = "___Copy"; //$NON-NLS-1$

	//use the InstanceScope as this is user dependent
	private static final IEclipsePreferences USER_PREFERENCES = InstanceScope.INSTANCE.getNode(SaveFileHandler.class.getName());

	@Execute
	public void execute(Shell shell,
			@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
			L2FileData currentFileData) {

		// A null result means the dialog was cancelled, so nothing is written.
		L2FileData fileData = askForNewFilename(shell, currentFileData);
		if(fileData != null) {
			save((L2Element) selection.getFirstElement(), fileData);
		}
	}
	
	/**
	 * Returns the target as FileData carrying the current file's writable flag, or null when the
	 * dialog is cancelled. The proposed name inserts the copy suffix before the last dot: data.xml
	 * gives data___Copy.xml, archive.tar.gz gives archive.tar___Copy.gz, and README gives
	 * README___Copy.
	 */
	public L2FileData askForNewFilename(Shell shell, L2FileData currentFileData) {
		
		String parentFolder = currentFileData.getFile().getParent().toString();
		FileDialog fileDialog = new FileDialog (shell, SWT.SAVE);
		// The dialog opens in the remembered folder and falls back to the current file's folder
		// when none is stored.
		fileDialog.setFilterPath(USER_PREFERENCES.get(MRU_FOLDER, parentFolder));
		Path fileNamePath = currentFileData.getFile().getFileName();
		String fileName = fileNamePath.toString();
    	int lastDotIndex = fileName.lastIndexOf('.');
    	if(lastDotIndex == -1) {
    		fileName += NEW_NAME_SUFFIX;
    	} else {
    		fileName = fileName.substring(0, lastDotIndex) + NEW_NAME_SUFFIX + fileName.substring(lastDotIndex);
    	}
		fileDialog.setFileName(fileName);
		// With overwrite set, the SWT dialog asks for confirmation when the chosen file already
		// exists.
		fileDialog.setOverwrite(true);
		String fileToOpen = fileDialog.open();
		if (fileToOpen != null && fileDialog.getFileNames().length > 0) {
			
			//save the most recently used folder to the user prefs
			Path basePath = Paths.get(fileToOpen).getParent();
			// A failure to store the folder is ignored; the save itself still goes ahead.
			try {
				USER_PREFERENCES.put(MRU_FOLDER, basePath.toAbsolutePath().toString());
				USER_PREFERENCES.flush();
			} catch (BackingStoreException e) {
				//do nothing here
			}
						
			// The target joins the chosen folder with the selected file name.
			return new FileData(basePath.resolve(fileDialog.getFileName()), currentFileData.isWritable());
		}
		
		return null;
	}

	/** The window's part of this id, in whichever perspective it sits (the part service looks in the active one only). */
	protected static MPart findPart(EModelService modelService, MWindow window, String id) {
		List<MPart> parts = modelService.findElements(window, id, MPart.class, null);
		return parts.isEmpty() ? null : parts.get(0);
	}

	/**
	 * The element's context supplies the serializer, which fixes the output format. A
	 * serialization failure is logged and rethrown as IllegalStateException. The else branch is
	 * reached only for a null element, because instanceof is false only for null here.
	 */
	protected void save(L2Element element2Save, L2FileData fileData) {
		if(element2Save instanceof L2Element) {
			try {
				L2Serializer serializer = element2Save.getContext().get(L2Serializer.class);
				serializer.serialize(fileData, element2Save, null);
			} catch (L2Exception e) {
				LOGGER.fatal(e.getLocalizedMessage(), e);
				throw new IllegalStateException(e.getLocalizedMessage(), e);
			}
		} else {
			System.out.println(" canceled!"); //$NON-NLS-1$
		}
	}

	/**
	 * Enabled only when exactly one element is selected and a file is loaded, and only if that
	 * element is a parent element that is neither the root element nor a parser.
	 */
	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
			L2FileData fileData) {

		if(selection != null && selection.size() == 1 && fileData != null) {

			Object object = selection.getFirstElement();

			if(object instanceof L2ParentElement 
					&& !(object instanceof L2RootElement || object instanceof L2Parser)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
