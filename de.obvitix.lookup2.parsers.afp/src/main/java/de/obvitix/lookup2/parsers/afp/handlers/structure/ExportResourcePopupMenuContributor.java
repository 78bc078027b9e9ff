/*
 * Adds an export-resource item to the popup menu just before it appears, but only when the first
 * selected element belongs to a tree whose root parser is a ModcaParser. It looks for a BRS record
 * above the element, then below it, and offers the item only if that record has an
 * ObjTypeT21ROTTpl triplet. If no BRS exists in either direction, any BOC record above or below is
 * accepted instead. The item's contribution URI names ExportResourcePopupMenuHandler in this
 * bundle, and the framework instantiates that class to handle the item.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.afp.modca.records.BOC;
import de.obvitix.lookup2.parsers.afp.modca.records.BRS;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT21ROTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;

import jakarta.inject.Named;

import java.util.List;

import org.eclipse.e4.ui.di.AboutToShow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuElement;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.osgi.framework.FrameworkUtil;

public class ExportResourcePopupMenuContributor {

	/**
	 * The symbolic name of the OSGi bundle that loaded this class. Both URIs below are built from
	 * it.
	 */
	private final String bundleName = FrameworkUtil.getBundle(this.getClass()).getSymbolicName();
	private final String popupHandler = ExportResourcePopupMenuHandler.class.getCanonicalName();
	private final String	contributorID = "platform:/plugin/" + bundleName;	// unique id of this bundle like in MANIFEST.MF or plugin.xml
	private final String	contributionID = "bundleclass://" + bundleName + "/" + popupHandler;	// unique id of handler class like in plugin.xml

	@AboutToShow
	public void aboutToShow(List<MMenuElement> items, @Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection)	{
		if(selection != null && selection.getFirstElement() instanceof L2ParentElement)	{
			L2ParentElement firstElement = (L2ParentElement) selection.getFirstElement();
			if(firstElement.getRootParser() instanceof ModcaParser)	{
				boolean found = false;
				L2RichParentElement<?> element = (L2RichParentElement<?>) firstElement;
				// The upward search comes first, and the downward search runs only if nothing is
				// found above. A BRS found without the triplet gives no item, and the BOC search
				// is then not tried.
				BeginRecord bxx = (BeginRecord) element.findUp(BRS.class);
				if(bxx == null)	{
					bxx = (BeginRecord) element.findDown(BRS.class);
				}
				if(bxx != null)	{
					RichField t21ObjectType = (RichField) bxx.findDownTpl(ObjTypeT21ROTTpl.class);
					if(t21ObjectType != null)	{
						found = true;
					}
				} else	{
					bxx = (BeginRecord) element.findUp(BOC.class);
					if(bxx == null)	{
						bxx = (BeginRecord) element.findDown(BOC.class);
					}
					if(bxx != null)	{
						found = true;
					}
				}
				if(found)	{
					MDirectMenuItem menuEntry = MMenuFactory.INSTANCE.createDirectMenuItem();
					// %1 in the localized label is replaced with the long name of the BRS or BOC
					// record that was found.
					menuEntry.setLabel(Messages.getString("popup.structure.label.exportResource").replace("%1", bxx.getLongName()));
					menuEntry.setContributorURI(contributorID);
					menuEntry.setContributionURI(contributionID);
					items.add(menuEntry);
				}
			}
		}
	}
}
