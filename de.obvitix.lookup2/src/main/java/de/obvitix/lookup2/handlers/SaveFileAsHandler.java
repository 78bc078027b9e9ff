/*
 * Saves the loaded file under a new name and is enabled while the window's view part, structure
 * tree part or objects tree part is dirty. After the inherited filename dialog, a dirty view part
 * writes its own content to the new path; otherwise the root element from the active part's
 * context is serialized there.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.view.ViewPart;
import de.obvitix.lookup2.plugins.api.L2FileData;

import jakarta.inject.Named;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.swt.widgets.Shell;

/**
 * Saves the active file in a view as new file in the same format as the parsed root element
 *
 */
public class SaveFileAsHandler extends SaveElementAsFileHandler {

	@Execute
	public void execute(Shell shell,
			@Named(IServiceConstants.ACTIVE_PART) MPart part,
			L2FileData currentFileData,
			EModelService modelService,
			MTrimmedWindow window) {

		// Cancelling the dialog returns null and leaves everything unchanged.
		L2FileData fileData = askForNewFilename(shell, currentFileData);
		
		if(fileData != null) {
	
			MPart viewPart = findPart(modelService, window, "de.obvitix.lookup2.part.view");
	
			if(viewPart.isDirty()) {
				
				((ViewPart) viewPart.getObject()).saveFileAs(fileData.getFile());
				
			} else {
				L2RootElement rootElement = part.getContext().get(L2RootElement.class);
				save(rootElement, fileData);
			}
		}
	}



	/**
	 * Parts missing from the window count as clean; for example, a window with no view part and a
	 * dirty structure tree still enables the command.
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
