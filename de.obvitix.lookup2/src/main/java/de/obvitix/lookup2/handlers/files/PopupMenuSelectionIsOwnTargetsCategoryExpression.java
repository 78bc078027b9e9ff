/*
 * Passes only when the license is a trial or includes the file tree feature and the first selected
 * element is the own-targets category. Elements after the first one are not looked at.
 */
package de.obvitix.lookup2.handlers.files;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.filetree.api.L2FileTreeCategoryOwnTargets;

import jakarta.inject.Named;

import org.eclipse.e4.core.di.annotations.Evaluate;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class PopupMenuSelectionIsOwnTargetsCategoryExpression {

	@Evaluate
	public boolean evaluate(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection	selection, License license) {
		if ((!license.isTrial() && !license.getFeatures().contains(Features.FILETREE)) || selection == null || selection.isEmpty() || !(selection.getFirstElement() instanceof L2FileTreeCategoryOwnTargets))
			return false;
		return true;
	}
}
