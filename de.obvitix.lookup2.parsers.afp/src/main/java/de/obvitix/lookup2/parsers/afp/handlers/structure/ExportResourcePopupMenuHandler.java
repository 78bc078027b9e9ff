/*
 * Exports the bytes of a MO:DCA resource or object container, found from the element selected in
 * the structure tree, to a file the user picks. execute locates a BRS record, or failing that a
 * BOC record, and hands it to exportResource with the loaded file's folder as the starting
 * directory. exportResource takes the file extension and description from the record's type
 * triplet, then asks for a target path. For a BOC it writes only the data fields of the OCD
 * records next to it; otherwise it writes every sibling of the BRS except the BRS and ERS records.
 * Success and failure are logged against the window's hash code, and failures are also shown in an
 * error dialog.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjCDatTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BOC;
import de.obvitix.lookup2.parsers.afp.modca.records.BRS;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.ERS;
import de.obvitix.lookup2.parsers.afp.modca.records.OCDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjTypeT21ROTTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RegObjIdTpl;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.BufferedTreeInputStream;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.values.ByteBufferValue;
import de.obvitix.lookup2.parsers.impl.streams.RandomAccessDataStream;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import jakarta.inject.Named;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class ExportResourcePopupMenuHandler {

	private static final CdoLogger LOGGER = new CdoLogger("ExportResourceHandler");

	@Execute
	public void execute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, L2FileData fileData,
			@Active MTrimmedWindow window, Shell shell) {
		// Acts only when the first selected element is a parent element parsed by a ModcaParser;
		// any other selection does nothing, without a message.
		if (selection.getFirstElement() instanceof L2ParentElement) {
			L2ParentElement parent = (L2ParentElement)selection.getFirstElement();
			if (parent.getRootParser() instanceof ModcaParser) {
				L2ParentElement workParent = parent;
				BeginRecord workBeginRecord = null;
				// Searching upward first means a selection inside a resource exports its enclosing
				// resource; only when there is none above is the subtree below the selection
				// searched.
				workBeginRecord = (BeginRecord)workParent.findUp(BRS.class);
				if (workBeginRecord == null)
					workBeginRecord = (BeginRecord)workParent.findDown(BRS.class);
				if (workBeginRecord != null)
					exportResource(workBeginRecord, fileData.getFile().getParent(), window, shell);
				else {
					// The BOC search runs only when no BRS exists in either direction; if no BOC
					// is found either, nothing is exported.
					workBeginRecord = (BeginRecord)workParent.findUp(BOC.class);
					if (workBeginRecord == null)
						workBeginRecord = (BeginRecord)workParent.findDown(BOC.class);
					if (workBeginRecord != null)
						exportResource(workBeginRecord, fileData.getFile().getParent(), window, shell);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	public static void exportResource(BeginRecord beginRecord, Path initialFileName, MTrimmedWindow window, Shell shell) {
		RichField workRichField;
		// A null record returns at once, before any dialog is shown.
		if (beginRecord != null) {
			// Default settings
			String fileName = beginRecord.getLongName();
			String extension = null;
			String fileType = null;
			// Check  resources:
			// If object from ResourceHeader use properties from ResourceObjectType inside ObjectTypeTpl
			if (beginRecord instanceof BRS) {
				workRichField = (RichField)beginRecord.findDownTpl(ObjTypeT21ROTTpl.class);
				ResourceObjectTypes rot = (ResourceObjectTypes)workRichField.matchingEntity();
				extension = rot.getFileExtension();
				fileType = rot.getDescription();
				// For an OBJECT resource the first BOC below the BRS's parent replaces the record,
				// so the next block overrides extension and file type from its registered object
				// id, and the export writes OCD payloads instead of raw records.
				if (rot == ResourceObjectTypes.OBJECT)
					beginRecord = (BeginRecord)beginRecord.getParent().findDown(BOC.class);
			}
			// BOC: Use properties from RegisteredObjectType inside RegObjIdTpl
			if (beginRecord instanceof BOC) {
				workRichField = (RichField)beginRecord.findDownTpl(RegObjIdTpl.class);
				RegisteredObjectTypes rot = (RegisteredObjectTypes)workRichField.matchingEntity();
				fileType = rot.getDescription();
				extension = rot.getFileExtension();
			}
			// A null path means the dialog was cancelled, so no file is touched.
			Path saveAsFile = askForFilename(initialFileName, fileName, extension, fileType, shell);
			if (saveAsFile == null)
				return;
			try {
				// Deleting first makes the target start empty, so no earlier content of a chosen
				// existing file is kept.
				Files.deleteIfExists(saveAsFile);
				L2DataStream targetFile = new RandomAccessDataStream(saveAsFile);
				targetFile.open(L2DataStream.L2FileDataStreamMode.READ_WRITE);
				if (beginRecord instanceof BOC) {
					BOC boc = (BOC)beginRecord;
					// The OCD records are searched below the BOC's parent, i.e. among the BOC's
					// siblings, and findNextTpl walks the following ones until none is left; only
					// each ObjCDat payload is written, so three OCDs carrying 8000, 8000 and 1200
					// bytes give a 17200-byte file.
					RichRecord ocd = (RichRecord)((L2RichParentElement)boc.getParent()).findDownTpl(OCDTpl.class);
					while (ocd != null) {
						workRichField = (RichField)ocd.findDownTpl(ObjCDatTpl.class);
						ByteBufferValue workArray = (ByteBufferValue)workRichField.getValue();
						targetFile.writeBytes(workArray.getNativeValue());
						ocd = (RichRecord)ocd.findNextTpl(OCDTpl.class);
					}
				} else {
					// Each remaining sibling is written in tree order as the bytes returned by
					// getElementBytes.
					for (L2Element element : beginRecord.getParent().getChildren()) {
						if (!(element instanceof BRS) && !(element instanceof ERS)) {
							targetFile.writeBytes(getElementBytes(element));
						}
					}
				}
				targetFile.close();
				// The "%1" placeholder in the message text is replaced by the target's file name.
				LOGGER.info(window.hashCode(), Messages.getString("FILE_SAVE_SUCCESS").replace("%1", saveAsFile.getFileName().toString()));
			} catch (L2Exception | IOException e) {
				LOGGER.error(window.hashCode(), Messages.getString("FILE_SAVE_ERROR_MESSAGE").replace("%1", saveAsFile.getFileName().toString()) +	e.getLocalizedMessage());
				MessageDialog.openError(shell, Messages.getString("FILE_SAVE_ERROR_TITLE"),
						Messages.getString("FILE_SAVE_ERROR_MESSAGE").replace("%1", saveAsFile.getFileName().toString()) + System.lineSeparator() +
						e.getLocalizedMessage());
			}
		}
	}

	/**
	 * The dialog opens in the given folder with the record's long name suggested, and offers two
	 * filters: all files and one for the type. Index 1 preselects the type filter; for example
	 * extension "tif" gives the pattern "*.tif", labelled with the description followed by "
	 * (*.tif)". setOverwrite(true) makes the dialog ask before replacing an existing file. Returns
	 * null when the user cancels.
	 */
	private static Path askForFilename(Path initialFileName, String name, String extenstion, String type, Shell shell) {
		FileDialog fileDialog = new FileDialog(shell, SWT.SAVE);
		fileDialog.setFilterPath(initialFileName.toString());
		fileDialog.setFileName(name);
		fileDialog.setFilterExtensions(new String[] {"*.*", "*." + extenstion});
		fileDialog.setFilterNames(new String[] {Messages.getString("FILE_SAVE_DIALOG_ALL_FILES"), type + " (*." + extenstion + ")"});
		fileDialog.setFilterIndex(1);
		fileDialog.setOverwrite(true);
		String resultFile = fileDialog.open();
		return resultFile != null ? Paths.get(resultFile) : null;
	}

	/**
	 * Reads the raw bytes of one element.
	 */
	private static byte[] getElementBytes(L2Element workElement) {
		long workLong = ((L2RichElement)workElement).getLength().getFullLength();
		// The cap keeps the int cast below from overflowing.
		workLong = Math.min(workLong, Integer.MAX_VALUE);
		int workInt = (int)workLong;
		byte[] workBytes = null;
		try (BufferedTreeInputStream bufferedInputStream = new BufferedTreeInputStream(workElement, new byte[workInt])){
			// readNBytes reads at most the full length and returns fewer bytes if the element's
			// stream ends earlier.
			workBytes = bufferedInputStream.readNBytes(workInt);
		} catch (IOException e) {
			e.printStackTrace();
			// On a read error this element contributes no bytes and the export goes on with the
			// next sibling.
			workBytes =  new byte[] {};
		}
		return workBytes;
	}
}
