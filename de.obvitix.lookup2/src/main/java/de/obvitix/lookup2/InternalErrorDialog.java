/*
 * An error dialog for an unhandled Throwable. The constructor captures an annotated screenshot of
 * the parent shell, and createDialogArea fills a browser with HTML built from message templates
 * while building the stack-trace report. Buttons close the dialog, open a mailto link carrying the
 * report, toggle an inline read-only report field, or open a nested dialog that shows the
 * screenshot and can copy or save it. The fields report, mailtoCommand and reportTextField are
 * shared: the first mail or report click appends the messages log once, then rebuilds the mailto
 * command. The outer dialog owns the screenshot image and disposes it in close().
 */
package de.obvitix.lookup2;

import de.obvitix.common.bundles.version.BundleVersion;
import de.obvitix.lookup2.parts.MessagePart;

import jakarta.inject.Inject;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.widgets.WidgetFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.ImageTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

public class InternalErrorDialog extends TitleAreaDialog {

	private static final String BUTTON_LABEL_SCREENSHOT = "Screenshot";
	private static final String BUTTON_LABEL_OK = "OK";
	/**
	 * The %s is filled with screenshotDateTime, which is set in the constructor, so every save
	 * offers the same name.
	 */
	private static final String DEFAULT_FILENAME_SCREENSHOT = "Error_Screenshot_%s.png";
	
	/**
	 * A non-static inner class, so it reads the outer screenshot and screenshotDateTime directly
	 * instead of holding its own copies.
	 */
	private class ScreenshotDialog extends TitleAreaDialog {

		public ScreenshotDialog(Shell parentShell) {
			super(parentShell);
			
			this.setHelpAvailable(false);
			this.setShellStyle(SWT.RESIZE | SWT.CLOSE);
		}
		
		@Override
		protected Control createDialogArea(Composite parent) {
			getShell().setText(BUTTON_LABEL_SCREENSHOT);
			this.setMessage(Messages.getString("LIFE_CYCLE___SCREENSHOT_DIALOG___MESSAGE"));
			this.setTitle(BUTTON_LABEL_SCREENSHOT);

			Composite area = (Composite) super.createDialogArea(parent);

			GridLayout gl_area = new GridLayout(1, false);

			gl_area.verticalSpacing = 0;
			gl_area.horizontalSpacing = 0;
			gl_area.marginWidth = 5;
			gl_area.marginHeight = 5;

			// The layout goes on parent, not on area; area is the composite created by the
			// superclass and receives the label.
			parent.setLayout(gl_area);

			GridLayout gridLayout = new GridLayout(1, true);
			gridLayout.marginWidth = 0;
			gridLayout.marginHeight = 0;
			
			Label label = new Label(area, SWT.NONE);
			label.setImage(screenshot);
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			gridData.verticalSpan = 0;
			gridData.horizontalSpan = 0;
			label.setLayoutData(gridData);
			
			return area;
		}

		protected void createButtonsForButtonBar(Composite parent) {

			// button ids follow IDialogConstants.CLIENT_ID
			int i = 1;
			
			//Close Button
			Button OKButton	= createButton(parent, IDialogConstants.CLIENT_ID + i++, BUTTON_LABEL_OK, true);
			// This only closes the nested dialog. Its inherited close() does not dispose the
			// shared screenshot, so the image stays usable from the outer dialog.
			OKButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					close();
				}
			});
			
			//Copy Button
			Button copyButton	= createButton(parent, IDialogConstants.CLIENT_ID + i++, Messages.getString("LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY"), false);
			copyButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// screenshot is null when captureScreenshot failed, so copying does nothing
					// and shows no message.
					if (screenshot != null) {
						Clipboard clipboard = new Clipboard(ScreenshotDialog.this.getShell().getDisplay());
						clipboard.setContents(
								new Object[] { screenshot.getImageData() }, 
								new Transfer[] { ImageTransfer.getInstance() });
						MessageDialog.openInformation(getShell(), 
								Messages.getString("LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY___TITLE"), 
								Messages.getString("LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_COPY___INFO"));
					}
				}
			});
			
			//Save as file Button
			Button saveAsFileButton	= createButton(parent, IDialogConstants.CLIENT_ID + i++, Messages.getString("LIFE_CYCLE___SCREENSHOT_DIALOG___BUTTON_SAVE"), false);
			saveAsFileButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					FileDialog fileDialog = new FileDialog(getShell(), SWT.SAVE);
					fileDialog.setFileName(String.format(DEFAULT_FILENAME_SCREENSHOT, screenshotDateTime));
					// With overwrite true the SWT file dialog asks for confirmation when the
					// chosen file already exists.
					fileDialog.setOverwrite(true);
					String file = fileDialog.open();
				    // open() returns null when the user cancels. Nothing is written then, or when
				    // there is no screenshot.
				    if (file != null && screenshot != null){
				    	ImageLoader imageLoader = new ImageLoader();
				    	imageLoader.data = new ImageData[] {screenshot.getImageData()};
				    	imageLoader.save(file, SWT.IMAGE_PNG);
					 }
				}
			});
		}
	}
	
	/**
	 * Evaluated when the class loads. Display.getCurrent() is only non-null on a UI thread, so the
	 * class must first be touched there.
	 */
	private static final Color COLOR_WIDGET_BACKGROUND = Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
	public static final Color RED = new Color(255, 0, 0);
	private static final String REPORT_SEPARATOR = "\n\n--------------------\n\n";
	private static final int FRAME_HALF_WIDTH = 3;
	/**
	 * FRAME_HALF_WIDTH doubles as the line width and the marker radius. FRAME_WIDTH is derived
	 * from it.
	 */
	private static final int FRAME_WIDTH = 2*FRAME_HALF_WIDTH;

	@Inject
	private EPartService partService;
	private MessagePart messagePart;
	private Button buttonShowReport;
	private Composite area;
	private Text reportTextField;

	private Throwable exception;
	private Image screenshot;
	private String screenshotDateTime;
	private String exceptionReport;
	private String report;
	private String mailtoCommand;
	private Event[] lastEvents;
	/**
	 * Ensures addMessagesLogToExceptionReport appends the messages log to the report only once.
	 */
	private boolean firstTimeAddMessagesLogToExceptionReport = true;

	public InternalErrorDialog(Shell parentShell, Throwable exception, Event[] lastEvents) {
		super(parentShell);
		this.setHelpAvailable(false);
		this.setShellStyle(SWT.RESIZE | SWT.CLOSE);

		this.exception = exception;
		this.lastEvents = lastEvents;
		// Captured before the dialog opens, so the image shows the parent shell as it was when the
		// error arrived rather than with this dialog on top.
		this.screenshot = captureScreenshot();
		this.screenshotDateTime = MessagePart.FILE_FORMATTER.format(Instant.now());
	}

	/**
	 * Copies the parent shell into an image and marks each recent event on it with a numbered red
	 * dot or rectangle. It then creates a taller image with a text block below that lists the
	 * version data and events. Any exception, including a null lastEvents array, is printed, and
	 * null is returned.
	 */
	private Image captureScreenshot() {
		Shell shell = getParentShell();
		Display display = shell.getDisplay();
		Rectangle bounds = shell.getBounds();
		GC gc = new GC(shell);
		try {
			Image image = new Image(display, bounds.width - 16, bounds.height-60);
			gc.copyArea(image, 0, 0);
			GC gcEvents = new GC(image);
			Color originalBackground = gcEvents.getBackground();
			gcEvents.setForeground(RED);
			gcEvents.setBackground(RED);
			gcEvents.setLineWidth(FRAME_HALF_WIDTH);
			int i = 1;
			// Event coordinates are relative to their control. This origin converts them to
			// shell-relative positions in the copied image.
			Point shellOrigin = shell.toDisplay(0, 0);
			String labels = String.format("Version: %s\nBuild time: %s\nProduct: %s\nShell: %s\n", 
					BundleVersion.getVersionNumber(), 
					BundleVersion.getBuildTime().toString(), 
					BundleVersion.getProductName(), 
					bounds.toString());
			// Null entries are dropped, and the rest are ordered by event.time ascending, so the
			// marker numbers follow the order the events happened.
			List<Event> sortedLastEvents = Arrays.stream(lastEvents)
					.filter(event -> event != null)
					.sorted((leftEvent, rightEvent) -> Integer.compare(leftEvent.time, rightEvent.time))
					.toList();
			for (Event event: sortedLastEvents) {
				// Events on disposed widgets are skipped and do not use up a number, so the
				// numbers on the image and in the text stay aligned.
				if (event != null && ! event.widget.isDisposed()) {
					int posX = event.x;
					int posY = event.y;
					Widget widget = event.widget;
					labels += i + ") ";
					if (widget instanceof Control) {
						Point controlPos = ((Control)widget).toDisplay(0, 0);
						// Example: control origin on the display (300,200), shell origin (100,50),
						// event at (10,5) gives (210,155) in the image.
						posX += controlPos.x - shellOrigin.x;
						posY += controlPos.y - shellOrigin.y;
						// With a half width of 3 the oval is 8×8 pixels, from pos-4 to pos+4, so
						// it is centred on the event point.
						gcEvents.fillOval(posX - FRAME_HALF_WIDTH - 1, posY - FRAME_HALF_WIDTH - 1, 2 * FRAME_HALF_WIDTH + 2, 2 * FRAME_HALF_WIDTH + 2);
						// The number label is drawn with the original background rather than red,
						// then red is restored for the next oval.
						gcEvents.setBackground(originalBackground);
						gcEvents.drawText(i + ")", posX - 5 - 10, posY - 16 - 4);
						gcEvents.setBackground(RED);
						labels += getEventText(event, posX, posY) + "\n";
					} else {
						// Non-Control widgets, such as menu items, cannot be converted to display
						// coordinates. Their raw event position gets a 12×12 outline, and the
						// widget text is cut to 50 characters.
						String widgetString = widget.toString();
						labels += widgetString.substring(0, Math.min(50, widgetString.length())) + " " + getEventText(event) + "\n";
						Rectangle rect = new Rectangle(posX, posY, 2* FRAME_HALF_WIDTH + 6, 2* FRAME_HALF_WIDTH + 6);
						gcEvents.drawRectangle(rect);
					}
					i++;
				}
			}
			// Removes the newline that ends the last line, so the measured extent has no empty
			// trailing row.
			labels = labels.trim();
			Point textExtent = gcEvents.textExtent(labels);
			Rectangle imageBounds = image.getBounds();
			// Example: an 800×600 capture with text measuring 400×90 gives an 800×690 result. The
			// width grows only if the text is wider than the capture.
			Image resultImage = new Image(display, Math.max(imageBounds.width, textExtent.x), imageBounds.height + textExtent.y);
			// Copies the annotated capture into the top of the result. The capture and its GC can
			// then be disposed.
			gcEvents.copyArea(resultImage, 0, 0);
			gcEvents.dispose();
			image.dispose();
			gcEvents = new GC(resultImage);
			gcEvents.setForeground(RED);
			gcEvents.setLineWidth(FRAME_HALF_WIDTH);
			// Drawn at y equal to the capture height, so the text sits in the added strip below
			// the screenshot.
			gcEvents.drawText(labels, 0, imageBounds.height);
			gcEvents.dispose();
			return resultImage;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both paths, so the GC on the shell is released whether or not capture
			// succeeded.
			gc.dispose();
		}
		return null;			
	}

	private String getEventText(Event event) {
		return getEventText(event, event.x, event.y);
	}
	
	/**
	 * Unlisted event types get an empty name, but event.toString() is still appended, so no event
	 * is lost from the list.
	 */
	private String getEventText(Event event, int posX, int posY) {
		String eventName = "";
		switch (event.type) {
		case SWT.KeyDown:
			eventName = "KeyDown(keyCode: " + event.keyCode + ", keyLocation: " + event.keyLocation + ", character: '" + event.character + "')";
			break;
		case SWT.MouseDoubleClick:
			eventName = "MouseDoubleClick";
			break;
		case SWT.MouseDown:
			eventName = "MouseDown";
			break;
		case SWT.MouseEnter:
			eventName = "MouseEnter";
			break;
		case SWT.FocusIn:
			eventName = "FocusIn";
			break;
		case SWT.Resize:
			eventName = "Resize";
			break;
		case SWT.Modify:
			eventName = "Modify";
			break;
		case SWT.Verify:
			eventName = "Verify";
			break;
		case SWT.Selection :
			eventName = "Selection";
			break;

		default:
			break;
		}
		// event.time is a signed int. Masking with 0xFFFFFFFFL reads it as unsigned milliseconds,
		// so -1 becomes 4294967295 instead of a negative instant.
		return String.format("Event: %s, time: %s, pos: (%d,%d), %s", eventName, MessagePart.TIME_FORMATTER.format(Instant.ofEpochMilli(event.time & 0xFFFFFFFFL)), posX, posY, event.toString());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Fetches the messages part by id. It is kept for addMessagesLogToExceptionReport, which
		// reads its log later.
		messagePart = (MessagePart) partService.findPart("de.obvitix.lookup2.part.messages").getObject();
		String title = Messages.getString("LIFE_CYCLE___ERROR_DIALOG___TITLE");
		this.setMessage(Messages.getString("LIFE_CYCLE___ERROR_DIALOG___MESSAGE"));
		this.setTitle(title);
		getShell().setText(title);

		area = (Composite) super.createDialogArea(parent);
		GridLayout gl_area = new GridLayout(1, false);
		gl_area.verticalSpacing = 0;
		gl_area.horizontalSpacing = 0;
		gl_area.marginWidth = 5;
		gl_area.marginHeight = 5;
		parent.setLayout(gl_area);

		GridData gd_browser = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		Browser browser = WidgetFactory.browser(SWT.NONE)
				.background(COLOR_WIDGET_BACKGROUND)
				.html(getBrowserText())
				.layoutData(gd_browser)
				.create(area);
		// A null menu removes the browser's context menu.
		browser.setMenu(null);
		return area;
	}

	@Override
	public boolean close() {
		// The screenshot is null if capture failed. It is disposed here because the nested
		// dialog's close leaves it alive.
		if (this.screenshot != null) {
			this.screenshot.dispose();
		}
		return super.close();
	}

	private String getBrowserText() {
		String emailAddress = "support@helpdesk.example";
		// Get exception text from exception object
		StringWriter writer = new StringWriter();
		exception.printStackTrace(new PrintWriter(writer));

		// Add environment information to report
		this.exceptionReport = Messages.getString("LIFE_CYCLE___ERROR_DIALOG___REPORT___5_ARGS", 
				DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG).format(new Date()), 
				BundleVersion.getVersionNumber(), 
				BundleVersion.getBuildTime().toString(), 
				BundleVersion.getProductName(), 
				writer.toString());
		
		// The report starts as the bare exception report. The messages log is appended on the
		// first mail or report click.
		this.report = exceptionReport;
		updateMailtoCommand();
		
		// The same contact string fills three of the six placeholders, alongside the two button
		// labels and the screenshot label, so the HTML can refer to the buttons below it.
		String result = Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BROWSER_TEXT___6_ARGS", 
				emailAddress,
				Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_MAIL"), 
				Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_REPORT"), 
				emailAddress,
				emailAddress,
				BUTTON_LABEL_SCREENSHOT);

		return result;
	}
	
	/**
	 * Rebuilds mailtoCommand from the current report. It must run again whenever report changes,
	 * or the mail would carry stale text.
	 */
	private void updateMailtoCommand() {

		String emailAddress = "support@helpdesk.example";
		String mailtoText = Messages.getString("LIFE_CYCLE___ERROR_DIALOG___EMAIL_MESSAGE___1_ARG", report);
		String reportHtml = URLEncoder.encode(mailtoText, StandardCharsets.UTF_8);
		// URLEncoder uses form encoding, which turns spaces into +. Mail clients read a mailto
		// body as percent-encoded, so "a b" goes "a+b" then "a%20b". A literal plus was already
		// encoded as %2B and is not affected.
		reportHtml = reportHtml.replaceAll("[+]", "%20"); // replace + by %20
		mailtoCommand = Messages.getString("LIFE_CYCLE___ERROR_DIALOG___MAILTO_COMMAND___3_ARGS", 
				emailAddress, 
				Messages.getString("LIFE_CYCLE___ERROR_DIALOG___EMAIL_SUBJECT"), 
				reportHtml);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// button ids follow IDialogConstants.CLIENT_ID
		int i = 1;
		
		//Close Button
		Button buttonOK			= createButton(parent, IDialogConstants.CLIENT_ID + i++, BUTTON_LABEL_OK, false);
		buttonOK.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});

		Button buttonSendEmail	= createButton(parent, IDialogConstants.CLIENT_ID + i++, Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_MAIL"), true);
		buttonSendEmail.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The log must be appended before launching, so the mailto command includes it.
				addMessagesLogToExceptionReport();
				Program.launch(mailtoCommand);
			}
		});

		buttonShowReport	= createButton(parent, IDialogConstants.CLIENT_ID + i++, Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_REPORT"), false);
		buttonShowReport.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				addMessagesLogToExceptionReport();
				showReport();
			}
		});

		Button buttonShowScreenshot	= createButton(parent, IDialogConstants.CLIENT_ID + i++, BUTTON_LABEL_SCREENSHOT, false);
		buttonShowScreenshot.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				new ScreenshotDialog(getShell()).open();
			}
		});

		getShell().layout(true);
	}

	/**
	 * The messages log is written into a buffer and trimmed. An empty log adds nothing, otherwise
	 * it is joined after a separator. If writeLog throws, the error is printed and whatever was
	 * written is still used. An open report field and the mailto command are refreshed to match.
	 */
	private void addMessagesLogToExceptionReport() {
		if (firstTimeAddMessagesLogToExceptionReport) {
			firstTimeAddMessagesLogToExceptionReport = false;
			StringWriter writer = new StringWriter();
			try {
				messagePart.writeLog(writer);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			String messagesLog = writer.toString().trim();
			messagesLog = messagesLog.isEmpty() ? "" : REPORT_SEPARATOR + messagesLog;
			report = exceptionReport + messagesLog;
			if (reportTextField != null) {
				reportTextField.setText(report);
			}
			updateMailtoCommand();
		}
	}

	/**
	 * Toggles the report field. It is created as a sibling of area inside the shared parent, or
	 * disposed and set to null, and the button text follows. The shell is then packed. The old
	 * width is restored, and the height may grow only when opening and shrink only when closing.
	 */
	private void showReport() {

		boolean opened = false;
		Point windowSize = getShell().getSize();
		if (reportTextField != null) {
			reportTextField.dispose();
			reportTextField = null;
			buttonShowReport.setText(Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BUTTON_OPEN_REPORT"));
			opened = false;
		} else {
			reportTextField = new Text(area.getParent(), SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.READ_ONLY);
			reportTextField.setText(report);
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			// The width hint takes the current area width, so the wrapped report does not make the
			// dialog wider.
			gridData.widthHint = area.getSize().x;
			gridData.heightHint = 320;
			gridData.horizontalSpan = 3;
			reportTextField.setLayoutData(gridData);
			buttonShowReport.setText(Messages.getString("LIFE_CYCLE___ERROR_DIALOG___BUTTON_CLOSE_REPORT"));
			opened = true;
			getShell().layout();
		}
		getShell().pack();
		Point newSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT);
		int diffY = newSize.y - windowSize.y;
		// Example: a 500×500 window whose computed height after opening is 820 gives diffY 320, so
		// the shell is set to 500×820.
		if ((opened && diffY > 0) || (! opened && diffY < 0)) {
			getShell().setSize(new Point(windowSize.x, windowSize.y + diffY));
		}
	}
	@Override
	protected Point getInitialSize() {
		// The superclass result is discarded in favour of a fixed 500×500 start size.
		Point initialSize = super.getInitialSize();
		initialSize.x = 500;
		initialSize.y = 500;
		return initialSize;
	}

}
