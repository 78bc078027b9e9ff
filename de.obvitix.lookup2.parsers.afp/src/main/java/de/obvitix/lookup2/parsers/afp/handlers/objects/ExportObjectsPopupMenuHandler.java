package de.obvitix.lookup2.parsers.afp.handlers.objects;

import de.obvitix.lookup2.parsers.afp.handlers.structure.ExportResourcePopupMenuHandler;
import de.obvitix.lookup2.parsers.afp.modca.records.BOC;
import de.obvitix.lookup2.parsers.afp.modca.records.BRS;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.objects.DataResource;
import de.obvitix.lookup2.parsers.afp.objects.EmbeddedResource;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import jakarta.inject.Named;

import java.util.List;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MDirectMenuItem;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.widgets.Shell;

/**
 * <i>ExportObjects Popup-Menu Handler</i> definition class.<br>
 * <b>AFP Objects Parser</b>, AFP Objects plugin for Lookup2.
 * 
 * <p>
 * Handles the menu action of the ExportObjects Popup-Menu entry.
 * 
 * @see #execute(MDirectMenuItem, ITreeSelection, L2FileData, MTrimmedWindow, Shell)
 * @see ExportObjectsPopupMenuContributor
 */
public class ExportObjectsPopupMenuHandler
{
	/** Default implementation constructor */
	public ExportObjectsPopupMenuHandler()
	{
		// default implementation ignored
	}

	/**
	 * Handles the menu action of the ExportObjects Popup-Menu entry. Scans for
	 * selected elements of the Eclipse tree object and handles them. This method
	 * can either export a single AFP object, or export all selected MO:DCA
	 * resources.
	 * 
	 * @param menuItem
	 *            The clicked menu item
	 * @param selection
	 *            The tree selection existing in Eclipse
	 * @param fileData
	 *            The L2FileData provided by platform to the handler entry
	 *            function.
	 * @param window
	 *            Current eclipse window in which the active menu entry exists.
	 * @param shell
	 *            The shell to open the file dialog with
	 *
	 * @see ExportResourcePopupMenuHandler#exportResource(BeginRecord, String, MTrimmedWindow, Shell)
	 * @see ExportObjectsPopupMenuContributor
	 */
	@Execute
	public void execute(
		MDirectMenuItem menuItem,
		@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection,
		L2FileData fileData,
		@Active MTrimmedWindow window,
		Shell shell)
	{
		List<L2DOMObject> processList = ExportObjectsPopupMenuContributor.createProcessList(selection);
		for (L2DOMObject obj : processList)
		{
			// "*" comes from the export-all entry and exports every resource. Otherwise only
			// objects whose label equals the stored label are exported, so several selected
			// objects sharing that label are all exported.
			if (menuItem.getContainerData().equals("*"))
			{
				exportObject(obj, fileData, window, shell);
			}
			else if (menuItem.getContainerData().equals(obj.getLabel()))
			{
				exportObject(obj, fileData, window, shell);
			}
		}
	}

	/** Export an EmbeddedResource or a DataResource */
	private void exportObject(L2DOMObject obj, L2FileData fileData, MTrimmedWindow window, Shell shell)
	{
		BeginRecord beginRecord = null;
		if (obj instanceof EmbeddedResource)
		{
			// An EmbeddedResource starts with a BRS record and a DataResource with a BOC record.
			// createProcessList guarantees one of the two types.
			beginRecord = (BRS) ((EmbeddedResource) obj).getStartElement();
		}
		else if (obj instanceof DataResource)
		{
			beginRecord = (BOC) ((DataResource) obj).getStartElement();
		}

		// The exported file goes by default next to the parsed input file's directory.
		ExportResourcePopupMenuHandler.exportResource(beginRecord, fileData.getFile().getParent(), window, shell);
	}
}
