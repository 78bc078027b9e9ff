/*
 * Refreshes the structure tree viewer: only the selected nodes when a non-empty tree selection
 * exists, otherwise the whole tree. The command is enabled only while the part service finds the
 * structure tree part.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.parts.structure.StructureTreePart;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.TreeViewer;

public class RefreshTreeViewerHandler {

	@Execute
	public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
			EPartService partService) {

		if(partService.findPart("de.obvitix.lookup2.perspective.structure.part.tree") != null) {

			StructureTreePart structureTree = (StructureTreePart) partService.findPart("de.obvitix.lookup2.perspective.structure.part.tree").getObject();
			TreeViewer treeViewer = structureTree.getTreeViewer();

			//with a selection only the selected objects are refreshed
			if(selection != null && !selection.isEmpty()) {

				//now refresh every selected object
				for(Object object : selection) {
					treeViewer.refresh(object);
				}
			} else {
				treeViewer.refresh();
			}
		}
	}

	@CanExecute
	public boolean canExecute(EPartService partService) {
		// A missing part service or a missing structure tree part disables the command.
		if(partService != null && partService.findPart("de.obvitix.lookup2.perspective.structure.part.tree") != null) {
			return true;
		} else {
			return false;
		}

	}
}
