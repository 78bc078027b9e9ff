/*
 * Prints the active MultiView through an SWT print dialog, using print options held by the view's
 * MultiViewFactory. The dialog is preset to the document's page count, the factory's scope and
 * collated output. After the user confirms, a file name is asked for when printing to file without
 * one, and the page range is normalised by scope. A Printer is then built from the PrinterData and
 * the view prints into it, either as one range or page by page; the job is then ended and the
 * printer disposed. Failures while printing are logged at fatal level under the window's hash
 * code.
 */
package de.obvitix.lookup2.viewers.multi.handlers;

import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.multi.Messages;
import de.obvitix.lookup2.viewers.multi.MultiView;
import de.obvitix.lookup2.viewers.multi.MultiViewFactory;

import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class PrintHandler {
	
	/**
	 * Logger of this bundle, named {@code MultiView}.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("MultiView");

	@Execute
	public void execute(
			EPartService partService,
			Shell shell,
			@Translation Messages messages,
			@Active MTrimmedWindow window,
			L2Viewer viewer) {
		
		if (viewer == null || !(viewer instanceof MultiView)) return;
		MultiView multiView = (MultiView) viewer;
		
		final PrintDialog printDialog = new PrintDialog(shell);
		
		try {
			printDialog.setStartPage(1);
			printDialog.setEndPage(multiView.getNumberOfPages());
			printDialog.setScope(((MultiViewFactory) multiView.getFactory()).getScope());
			// Collate starts on, but the user may switch it off in the dialog.
			printDialog.getPrinterData().collate = true;
		} catch (ViewEngineException e) {
		}

		// open returns null when the dialog is cancelled, which ends the command.
		PrinterData printerData = printDialog.open();
		if (printerData != null) {
			
			// When print to file is chosen without a name, a file dialog proposes print.out;
			// cancelling it leaves fileName null.
			if (printerData.printToFile && printerData.fileName == null) {
				
				FileDialog fileDialog = new FileDialog(shell);
				fileDialog.setFileName("print.out");
				
				printerData.fileName = fileDialog.open();
			}
			// Printing goes ahead unless output is still meant for a file that has no name.
			if (!printerData.printToFile || (printerData.printToFile && printerData.fileName != null)) {
			
				switch (printerData.scope) {
				
					case PrinterData.ALL_PAGES:
					// SELECTION is handled like ALL_PAGES: the range becomes 1 to the page count,
					// e.g. 1 to 12 for a 12-page document.
					case PrinterData.SELECTION:
					try {
						printerData.startPage = 1;
						printerData.endPage = multiView.getNumberOfPages();
					} catch (ViewEngineException e) {
					}
					break;
					
					case PrinterData.PAGE_RANGE:
						// order the range and clamp it to the document
						if (printerData.endPage < printerData.startPage) {
							// Example: a range of 9 to 3 becomes 3 to 9 before clamping.
							int temp = printerData.startPage;
							printerData.startPage = printerData.endPage;
							printerData.endPage = temp;
						}
						try {
							// A start below 1 becomes 1, and an end above the page count becomes
							// the count, so 0 to 15 on a 12-page document prints 1 to 12.
							printerData.startPage = printerData.startPage > 0 ? printerData.startPage : 1;
							printerData.endPage = printerData.endPage > multiView.getNumberOfPages() ? multiView.getNumberOfPages() : printerData.endPage;
						} catch (ViewEngineException e) {
						}
					break;
				}
				
				
				
				final Printer printer = new Printer(printerData);
				
				try {
					// For collated output, or a single copy, the whole range is sent once.
					// Otherwise each page is sent on its own, once. The printer makes the copies
					// from its PrinterData (copyCount and collate), so no range is sent twice.
					if ((printerData.copyCount == 1) || (printerData.collate)) {
						// The view's file name travels with the range, the copy count and each
						// print option read from the factory.
						multiView.print(
								printer, 
								multiView.getPath().getFileName().toString(), 
								printerData.startPage, 
								printerData.endPage,
								printerData.copyCount,
								((MultiViewFactory) multiView.getFactory()).getPageOffset(), 
								((MultiViewFactory) multiView.getFactory()).getPageAreaMode(), 
								((MultiViewFactory) multiView.getFactory()).isScaleOversize(), 
								((MultiViewFactory) multiView.getFactory()).isCenterPage(), 
								((MultiViewFactory) multiView.getFactory()).isAutoRotate(), 
								((MultiViewFactory) multiView.getFactory()).isDefaultScaleToGray(), 
								((MultiViewFactory) multiView.getFactory()).isDefaultRasteredText(), 
								((MultiViewFactory) multiView.getFactory()).isPrintAnnotations());
					} else {
						// uncollated: each page is printed on its own
						for (int page = printerData.startPage; page <= printerData.endPage; page++) {
							// Example: pages 2 to 4 with 3 uncollated copies gives three calls,
							// one each for pages 2, 3 and 4, each with copyCount 3.
							multiView.print(
									printer, 
									multiView.getPath().getFileName().toString(), 
									page, 
									page,
									printerData.copyCount,
									((MultiViewFactory) multiView.getFactory()).getPageOffset(), 
									((MultiViewFactory) multiView.getFactory()).getPageAreaMode(), 
									((MultiViewFactory) multiView.getFactory()).isScaleOversize(), 
									((MultiViewFactory) multiView.getFactory()).isCenterPage(), 
									((MultiViewFactory) multiView.getFactory()).isAutoRotate(), 
									((MultiViewFactory) multiView.getFactory()).isDefaultScaleToGray(), 
									((MultiViewFactory) multiView.getFactory()).isDefaultRasteredText(), 
									((MultiViewFactory) multiView.getFactory()).isPrintAnnotations());
						}
					}
				} catch (Exception e) {
					// The window's hash code serves as the log entry's identifier.
					LOGGER.fatal(
							window.hashCode(), 
							e.getLocalizedMessage(), 
							e);
				} finally {
					// endPage and endJob sit in finally, so the job is closed even when print
					// throws.
					printer.endPage();
					printer.endJob();
				}
				printer.dispose();
				
			}
		}
		
	}

	@CanExecute
	public boolean canExecute() {
		
		return true;
		
	}

}
