/*
 * Adds an entry to a popup menu just before it is shown, but only when the first selected element
 * is an L2ParentElement parsed by XMPParser. The entry is a direct menu item whose contribution
 * URI names Sample2DynamicPopupMenuHandler in this bundle, so the framework creates that handler
 * when the item is chosen. Both URIs are built once per contributor instance from the bundle's
 * symbolic name.
 */
package de.obvitix.lookup2.parsers.xmp.handlers;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.xmp.Messages;
import de.obvitix.lookup2.parsers.xmp.XMPParser;

import jakarta.inject.Named;

import java.util.List;

import org.eclipse.e4.ui.di.AboutToShow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.osgi.framework.FrameworkUtil;

public class Sample2DynamicPopupMenuContributor {
	// contributor and contribution URIs are derived from the bundle's symbolic name
	private final String bundleName = FrameworkUtil.getBundle(getClass()).getSymbolicName();
	private final String gsPopupHandler = Sample2DynamicPopupMenuHandler.class.getCanonicalName();
	private final String contributorID = "platform:/plugin/" + bundleName;
	private final String contributionID = "bundleclass://" + bundleName + "/" + gsPopupHandler;

	@AboutToShow
	public void aboutToShow(List<MMenuElement> items,
							@Named(IServiceConstants.ACTIVE_SELECTION)
							ITreeSelection selection) {
		if (selection != null && selection.getFirstElement() instanceof L2ParentElement) {
			// we're only on the valid tree
			L2ParentElement parent = (L2ParentElement) selection.getFirstElement();
			if (parent.getRootParser() instanceof XMPParser) {
				// pop-up menu activated on our tree, so add the menu handled by 
				// Sample2DynamicPopupMenuHandler
				MDirectMenuItem menuEntry = MMenuFactory.INSTANCE.createDirectMenuItem();
				menuEntry.setLabel(Messages.getString("popup.handledmenuitem.label.sample2")); //$NON-NLS-1$
				menuEntry.setContributorURI(contributorID);
				menuEntry.setContributionURI(contributionID);
				items.add(menuEntry);
			}
		}
	}
}
