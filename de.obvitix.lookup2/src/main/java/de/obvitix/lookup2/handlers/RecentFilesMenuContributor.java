/*
 * Fills the recent-files menu each time it is about to show, adding one direct item per path in
 * the global file history and labelling each item with its path.
 */
package de.obvitix.lookup2.handlers;

import de.obvitix.lookup2.GlobalAppManager;

import java.nio.file.Path;
import java.util.List;

import org.eclipse.e4.ui.di.AboutToShow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.osgi.framework.FrameworkUtil;

public class RecentFilesMenuContributor {

	private final String bundleName = FrameworkUtil.getBundle(getClass()).getSymbolicName();
	private final String rfHandler = RecentFilesHandler.class.getCanonicalName();
	private final String contributorID = "platform:/plugin/" + bundleName;
	/**
	 * The bundleclass URI names RecentFilesHandler in this bundle, so clicking any generated item
	 * runs that handler, which reads the label back as the path to open.
	 */
	private final String contributionID = "bundleclass://" + bundleName + "/" + rfHandler;

	@AboutToShow
	public void aboutToShow(List<MMenuElement> items, GlobalAppManager globalAppManager) {

		List<Path> recentFiles = globalAppManager.loadFileHistory();

		MDirectMenuItem menuEntry;
		for(Path file : recentFiles) {

			menuEntry = MMenuFactory.INSTANCE.createDirectMenuItem();
			menuEntry.setLabel(file.toString());
			menuEntry.setContributorURI(contributorID);
			menuEntry.setContributionURI(contributionID);

			items.add(menuEntry);
		}
	}

}
