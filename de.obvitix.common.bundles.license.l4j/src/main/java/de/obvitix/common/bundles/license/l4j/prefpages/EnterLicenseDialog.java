/*
 * Shows a resizable dialog where the user pastes license text into a multi-line monospaced field
 * or loads it from a file. The Load button opens a file chooser and reads the chosen file into the
 * field. Pressing OK copies the field's text into licenseKey, which getEnteredLicenseKey returns
 * once the dialog has closed. All visible labels except the standard OK and Cancel come from the
 * injected messages.
 */
package de.obvitix.common.bundles.license.l4j.prefpages;

import de.obvitix.common.bundles.license.l4j.Messages;

import jakarta.inject.Inject;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EnterLicenseDialog extends TitleAreaDialog {
	private Text licenseText;
	/**
	 * Set only in okPressed, so it stays null when the dialog is cancelled or closed.
	 */
	private String licenseKey;

	@Inject
	@Translation
	Messages messages;

	@Inject
	public EnterLicenseDialog(final Shell parentShell) {
		super(parentShell);
		// Adds SWT.RESIZE to the inherited style bits so the text area can be enlarged.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(messages.enterLicenseDialogTitle);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(480, 580);
	}

	@Override
	public void create() {
		super.create();
		setTitle(""); //$NON-NLS-1$
		setMessage(messages.enterLicenseDialogMessage);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout());
		licenseText = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		// Fills and grabs space both ways, so the field grows with the resizable shell.
		licenseText.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		licenseText.setFont(JFaceResources.getTextFont());
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// The Load button reuses OPEN_ID, and buttonPressed intercepts that id.
		createButton(parent, IDialogConstants.OPEN_ID, messages.enterLicenseDialogLoadButton, false);
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void buttonPressed(final int buttonId) {
		if (buttonId == IDialogConstants.OPEN_ID) {
			final FileDialog fileDialog = new FileDialog(getShell());
			fileDialog.setFilterPath(System.getProperty("user.home") //$NON-NLS-1$
					+ (System.getProperty("os.name").contains("Windows") ? "\\Desktop" : "")); //$NON-NLS-1$ //$NON-NLS-2$
			fileDialog.setFilterExtensions(new String[] { "*.txt;*.l4j", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
			final String licenseFile = fileDialog.open();
			if (licenseFile != null) {
				try (final BufferedReader br = Files.newBufferedReader(Paths.get(licenseFile))) {
					// Joining the file's lines with "\n" turns CRLF endings into LF and drops any
					// trailing line break.
					licenseText.setText(br.lines().collect(Collectors.joining("\n"))); //$NON-NLS-1$
				} catch (final IOException e) {
					// %1 and %2 in the localized text are replaced by the file path and the
					// exception message.
					MessageDialog.openError(getShell(), messages.enterLicenseDialogErrorMessageTitle,
							messages.enterLicenseDialogProblemWhileReadingFile.replace("%1", licenseFile.toString()).replace("%2", //$NON-NLS-1$ //$NON-NLS-2$
									e.getLocalizedMessage()));
				}
			}
			// Makes OK the default button again after the file chooser, so Enter confirms.
			getShell().setDefaultButton(getButton(IDialogConstants.OK_ID));
		}
		// The base Dialog acts only on the OK and Cancel ids, so the dialog stays open after a
		// load.
		super.buttonPressed(buttonId);
	}

	@Override
	protected void okPressed() {
		// Read before super.okPressed closes the dialog and disposes the Text widget.
		licenseKey = licenseText.getText();
		super.okPressed();
	}

	public String getEnteredLicenseKey() {
		return licenseKey;
	}
}
