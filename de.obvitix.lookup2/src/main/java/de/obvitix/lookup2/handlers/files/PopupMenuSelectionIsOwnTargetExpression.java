/*
 * Passes when the license allows the file tree and any selected element is a file-system node
 * placed directly under the own-targets category. A null selection fails.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.filetree.api.L2FileTreeCategoryOwnTargets;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFileSystem;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class PopupMenuSelectionIsOwnTargetExpression {

	@Evaluate
	public boolean evaluate(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection	selection, License license) {
		if (!license.isTrial() && !license.getFeatures().contains(Features.FILETREE))
			return false;

		if (selection == null)
			return false;

		// The cast to L2FileTreeNodeFile runs only after the element matched
		// L2FileTreeNodeFileSystem, and one such element anywhere in the selection suffices.
		for (Object	s : selection.toArray())
			if (s instanceof L2FileTreeNodeFileSystem && ((L2FileTreeNodeFile)s).getParent() instanceof L2FileTreeCategoryOwnTargets)
				return true;
		return false;
	}
}
