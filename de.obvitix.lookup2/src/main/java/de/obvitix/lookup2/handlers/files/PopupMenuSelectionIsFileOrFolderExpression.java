/*
 * Menu visibility test that needs a trial or file-tree license and at least one selected node that
 * is a writable file or folder.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFileSystem;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class PopupMenuSelectionIsFileOrFolderExpression {

	@Evaluate
	public boolean evaluate(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection	selection, License license) {
		if (!license.isTrial() && !license.getFeatures().contains(Features.FILETREE))
			return false;

		if (selection == null)
			return false;

		// File-system nodes are excluded even when writable. One matching element decides the
		// result, so in a mixed selection the others are not checked.
		for (Object	s : selection.toArray())
			if (s instanceof L2FileTreeNodeFile && !(s instanceof L2FileTreeNodeFileSystem) &&
					((((L2FileTreeNodeFile)s).isFile() || ((L2FileTreeNodeFile)s).isFolder())) && ((L2FileTreeNodeFile)s).isWritable())
				return true;
		return false;
	}
}
