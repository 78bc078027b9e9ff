package de.obvitix.lookup2.handlers;

import de.obvitix.common.bundles.PathUtils;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.view.ViewPart;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Saves the active file in a view
 *
 */
public class SaveFileHandler extends SaveElementAsFileHandler {
	
	private static final CdoLogger LOGGER = new CdoLogger("Structure");

	@Execute
	public void execute(Shell shell,
			MTrimmedWindow window,
			L2FileData currentFileData,
			EModelService modelService,
			GlobalAppManager globalAppManager,
			L2ProgressMonitor progressMonitor,
			@Translation Messages messages) {

		MPart viewPart = findPart(modelService, window, "de.obvitix.lookup2.part.view");

		// A dirty view saves its text directly; otherwise the model is serialized after the user
		// confirms overwriting.
		if(viewPart.isDirty()) {
			
			//we do not reload the file here, as we have just written this file
			//so no parser is started
			((ViewPart) viewPart.getObject()).saveFile();

		} else {
						
			boolean saveFile = MessageDialog.openQuestion(
					shell, 
					messages.overrideFileOnSaveFileActionTitle, 
					messages.overrideFileOnSaveFileActionMessage.replace("%1", currentFileData.getFile().getFileName().toString())); //$NON-NLS-1$
			
			if(saveFile) {
				
				//create a temp file
				//write the serialization output to the temp file
				//close the current file
				//now move the temp file to the last opened file
				
				L2FileData tempFile = null;
				try {
					// The name comes from the nanosecond clock so repeated saves get distinct temp
					// files; the format is kept so the serializer writes the same format.
					tempFile = new FileData(PathUtils.getTempDir().resolve(Long.toString(System.nanoTime())+".tmp"), currentFileData.isWritable(), currentFileData.getFormat()); //$NON-NLS-1$
					
					L2RootElement rootElement = window.getContext().get(L2RootElement.class);
					save(rootElement, tempFile);
									
					//reset the dirty flag of the tree parts
					MPart structureTreePart = findPart(modelService, window, "de.obvitix.lookup2.perspective.structure.part.tree");
					if(structureTreePart != null) {
						structureTreePart.setDirty(false);
					}
					MPart objectsTreePart = findPart(modelService, window, "de.obvitix.lookup2.perspective.objects.part.tree");
					if(objectsTreePart != null) {
						objectsTreePart.setDirty(false);
					}
					
					//cancel running operations
					progressMonitor.setCanceled(true);
					
					globalAppManager.closeFile(window, false);
					
					//now move the temp file to the final location
					Files.move(tempFile.getFile(), currentFileData.getFile(), StandardCopyOption.REPLACE_EXISTING);
					
					//and now (re)load the file
					globalAppManager.openInWindow(window, currentFileData, SwitchPerspectiveTargetTypes.NONE);

				} catch (IOException e) {
					LOGGER.fatal(e.getLocalizedMessage(), e);
				}
			}
		}
	}

	/**
	 * Same dirty check as SaveFileAsHandler.
	 */
	@CanExecute
	public boolean canExecute(EModelService modelService, MTrimmedWindow window, @Active MPart part) {

		MPart viewPart = findPart(modelService, window, "de.obvitix.lookup2.part.view");
		MPart structureTreePart = findPart(modelService, window, "de.obvitix.lookup2.perspective.structure.part.tree");
		MPart objectsTreePart = findPart(modelService, window, "de.obvitix.lookup2.perspective.objects.part.tree");

		boolean dirty = false;

		if(viewPart != null) {
			dirty |= viewPart.isDirty();
		}

		if(structureTreePart != null) {
			dirty |= structureTreePart.isDirty();
		}

		if(objectsTreePart != null) {
			dirty |= objectsTreePart.isDirty();
		}

		return dirty;
	}
}
