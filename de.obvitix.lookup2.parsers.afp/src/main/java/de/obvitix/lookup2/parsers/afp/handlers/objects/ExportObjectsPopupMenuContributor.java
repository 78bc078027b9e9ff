package de.obvitix.lookup2.parsers.afp.handlers.objects;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.afp.objects.DataResource;
import de.obvitix.lookup2.parsers.afp.objects.EmbeddedResource;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.di.AboutToShow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.osgi.framework.FrameworkUtil;

/**
 * <i>ExportObjects Popup-Menu Contributor</i> definition class.<br>
 * <b>AFP Objects Parser</b>, AFP Objects plugin for Lookup2.
 * 
 * <p>
 * Contributes popup menu entries with a dynamic content:
 * <ul>
 * 	<li>If more than one exportable resource is selected, a single
 * 		"export all" entry is added.</li>
 * 	<li>If exactly one exportable resource is selected, an entry carrying
 * 		the resource's label is added.</li>
 * </ul>
 * The entries are handled by {@link ExportObjectsPopupMenuHandler}.
 */
public class ExportObjectsPopupMenuContributor
{
	/**
	 * Both URIs point at the handler class in this bundle, so the e4 runtime instantiates
	 * ExportObjectsPopupMenuHandler for the entries.
	 */
	private final String bundleName = FrameworkUtil.getBundle(getClass()).getSymbolicName();
	private final String popupHandler = ExportObjectsPopupMenuHandler.class.getCanonicalName();
	private final String contributorID = "platform:/plugin/" + bundleName;
	private final String contributionID = "bundleclass://" + bundleName + "/" + popupHandler;

	@AboutToShow
	public void aboutToShow(
		List<MMenuElement> items,
		@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection)
	{
		// Without a tree selection no entry is contributed.
		if (selection == null)
			return;

		List<L2DOMObject> processList = createProcessList(selection);
		if (processList.size() > 1)
		{
			// Export All option
			MDirectMenuItem menuEntry = MMenuFactory.INSTANCE.createDirectMenuItem();
			menuEntry.setLabel(Messages.getString("popup.objects.label.exportAll"));

			menuEntry.setContributorURI(contributorID);
			menuEntry.setContributionURI(contributionID);
			// The container data tells the handler what to export: "*" means every resource in the
			// selection.
			menuEntry.setContainerData("*");
			items.add(menuEntry);
		}
		else if (!processList.isEmpty())
		{
			String objName = processList.get(0).getLabel();
			if (objName != null)
			{
				MDirectMenuItem menuEntry = MMenuFactory.INSTANCE.createDirectMenuItem();
				// "%1" in the localized label is replaced by the object's label.
				menuEntry.setLabel(Messages.getString("popup.objects.label.exportObjects").replace("%1", objName));

				menuEntry.setContributorURI(contributorID);
				menuEntry.setContributionURI(contributionID);
				// The label is stored so the handler can pick the matching object; an object
				// without a label gets no entry.
				menuEntry.setContainerData(objName);
				items.add(menuEntry);
			}
		}
	}

	/**
	 * Scans the selection for objects of type {@link EmbeddedResource} or {@link DataResource},
	 * and returns a list of those objects.
	 *
	 * @param selection
	 *            The tree selection existing in Eclipse
	 * 
	 * @return The list of found EmbeddedResource or DataResource objects
	 */
	static List<L2DOMObject> createProcessList(ITreeSelection selection)
	{
		// Only resources parsed by the ModcaParser are kept, in selection order. The handler calls
		// this too, so both sides see the same list.
		List<L2DOMObject> processList = new ArrayList<>();
		for (Object s : selection)
		{
			if (s instanceof L2DOMObject && ((L2DOMObject) s).getParser() instanceof ModcaParser)
			{
				if (s instanceof EmbeddedResource)
					processList.add((L2DOMObject) s);
				else if (s instanceof DataResource)
					processList.add((L2DOMObject) s);
			}
		}

		return processList;
	}
}
