/*
 * Passes when the license is a trial or includes the file tree feature, and at least one selected
 * element is a writable folder node; a null or empty selection fails.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class PopupMenuSelectionIsFolderExpression {

	@Evaluate
	public boolean evaluate(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection	selection, License license) {
		if (!license.isTrial() && !license.getFeatures().contains(Features.FILETREE))
			return false;

		if (selection == null)
			return false;

		for (Object	s : selection.toArray())
			if (s instanceof L2FileTreeNodeFile && ((L2FileTreeNodeFile)s).isFolder() && ((L2FileTreeNodeFile)s).isWritable())
				return true;
		return false;
	}
}
