/*
 * Shows the current license's details on a preferences page, with buttons to enter a license, view
 * license usage, and activate or deactivate the license. createContents builds a two-column grid
 * of read-only text fields and a row of buttons, then fills them by calling updateGUI with the
 * injected license. updateGUI is also an injection method, so the container can call it again when
 * the License in the context changes; it does nothing until the widgets exist. It clears every
 * field, then sets texts, colours and which buttons are enabled from the license's validation and
 * activation status. performOk tries activation and keeps the page open when the license check
 * fails.
 */
package de.obvitix.common.bundles.license.l4j.prefpages;

import com.license4j.ActivationStatus;
import com.license4j.ValidationStatus;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.l4j.L4jLicense;
import de.obvitix.common.bundles.license.l4j.Messages;
import de.obvitix.common.bundles.preferencepages.MyPrefPage;

import jakarta.inject.Inject;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.component.annotations.Component;

/**
 * Registered as an OSGi Declarative Services component; its dependencies arrive through the
 * injected fields and methods below.
 */
@Component
public class LicensePreferencePage extends PreferencePage implements MyPrefPage {

	/**
	 * Supplies the system colours that mark each status as green, red or dark yellow.
	 */
	@Inject
	Display display;
	
	@Inject
	LicenseHandler licenseHandler;
	
	/**
	 * May be null when no license is in the context; updateGUI and performOk both handle that
	 * case.
	 */
	@Inject
	@Optional
	License license;

	@Inject
	@Translation
	Messages messages;

	/**
	 * Formats the maintenance expiry as a long localized date, using the default locale at the
	 * time the page is built.
	 */
	private DateTimeFormatter dtf = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG);
	/**
	 * All widget fields stay null until createContents runs; updateGUI checks licenseIDText to
	 * tell whether the page has been built yet.
	 */
	private Text licenseIDText;
	private Text validationStatusText;
	private Text activationStatusText;
	private Text maintenanceExpireDateText;
	private Text quantityText;
	private Button quantityButton;
	private Text customerIDText;
	private Text registeredToText;
	private Text cityText;
	private Text countryText;
	private Button enterButton;
	private Button activateButton;

	/**
	 * Stored as the activate button's data, so one button can either activate or deactivate,
	 * depending on the last status shown.
	 */
	private enum ActivationMode {

		ACTIVATION, DEACTIVATION
	}


	public LicensePreferencePage() {

		// Must run before the page control is created, so JFace leaves out the Restore Defaults
		// and Apply buttons.
		noDefaultAndApplyButton();
	}

	@Override
	public String getTitle() {
		return messages.licensePreferencePageTitle;
	}

	@Override
	public int orderKey() {
		return 930;
	}

	@Override
	public String[] path() {
		// The page path has a single element, the translated title, the same text getTitle
		// returns.
		return new String[] { messages.licensePreferencePageTitle };
	}

	@Override
	public boolean creatable() {
		return true;
	}


	@Override
	protected Control createContents(Composite parent) {

		// Every widget must exist before updateGUI runs, because updateGUI returns early while
		// licenseIDText is null.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout();
		composite.setLayout(pageLayout);
		createLicenseContentControls(composite);
		createButtonsControl(composite);
		// Uses the injected license field; when it is null, the fields stay empty and only the
		// enter button is enabled.
		updateGUI(license);
		return composite;
	}


	private void createLicenseContentControls(Composite composite) {
		
		Composite licenseContentComposite = new Composite(composite, SWT.NONE);
		licenseContentComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true, 1, 1));
		// Each row puts a label in column one and its value in column two; section headings are
		// followed by an empty Label so the next row starts in column one again.
		GridLayout licenseContentLayout = new GridLayout(2, false);
		licenseContentComposite.setLayout(licenseContentLayout);

		// server type
		Label serverTypeLabel = new Label(licenseContentComposite, SWT.NONE);
		serverTypeLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		serverTypeLabel.setText(messages.licensePrefPageServerTypeLabel);
		serverTypeLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
		Label separator = new Label(licenseContentComposite, SWT.SEPARATOR | SWT.HORIZONTAL);
		// Spans both columns so the separator runs across the full width of the grid.
		separator.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// license info
		Label licenseInfoLabel = new Label(licenseContentComposite, SWT.NONE);
		licenseInfoLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		licenseInfoLabel.setText(messages.licensePrefPageLicenseInfoLabel);
		licenseInfoLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
		new Label(licenseContentComposite, SWT.NONE);
		Label licenseIDLabel = new Label(licenseContentComposite, SWT.NONE);
		licenseIDLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		licenseIDLabel.setText(messages.licensePrefPageLicenseID);
		licenseIDText = new Text(licenseContentComposite, SWT.BORDER);
		licenseIDText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		licenseIDText.setEditable(false);
		Label validationStatusLabel = new Label(licenseContentComposite, SWT.NONE);
		validationStatusLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		validationStatusLabel.setText(messages.licensePrefPageValidationStatus);
		validationStatusText = new Text(licenseContentComposite, SWT.BORDER);
		validationStatusText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		validationStatusText.setEditable(false);
		Label activationStatusLabel = new Label(licenseContentComposite, SWT.NONE);
		activationStatusLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		activationStatusLabel.setText(messages.licensePrefPageActivationStatus);
		activationStatusText = new Text(licenseContentComposite, SWT.BORDER);
		activationStatusText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		activationStatusText.setEditable(false);
		Label maintenanceExpireDateLabel = new Label(licenseContentComposite, SWT.NONE);
		maintenanceExpireDateLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		maintenanceExpireDateLabel.setText(messages.licensePrefPageMaintExpireDate);
		maintenanceExpireDateText = new Text(licenseContentComposite, SWT.BORDER);
		maintenanceExpireDateText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		maintenanceExpireDateText.setEditable(false);
		Label quantityLabel = new Label(licenseContentComposite, SWT.NONE);
		quantityLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		quantityLabel.setText(messages.licensePrefPageQuantityLabel);
		// A nested composite lets the quantity field and the usage button share column two; with
		// zero margins, the field lines up with the other text fields, and there is a 20-pixel gap
		// before the button.
		Composite quantityComposite = new Composite(licenseContentComposite, SWT.NONE);
		quantityComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		GridLayout quantityLayout = new GridLayout(2, false);
		quantityLayout.marginLeft = 0;
		quantityLayout.marginRight = 0;
		quantityLayout.marginTop = 0;
		quantityLayout.marginBottom = 0;
		quantityLayout.verticalSpacing = 0;
		quantityLayout.marginWidth = 0;
		quantityLayout.marginHeight = 0;
		quantityLayout.horizontalSpacing = 20;
		quantityComposite.setLayout(quantityLayout);
		quantityText = new Text(quantityComposite, SWT.BORDER);
		quantityText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		quantityText.setEditable(false);
		quantityButton = new Button(quantityComposite, SWT.NONE);
		quantityButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		quantityButton.setText(messages.licensePrefPageLicenseUsageButton);
		quantityButton.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Opens the dialog on this page's shell; the button is enabled only when updateGUI
				// finds a customer ID above zero.
				licenseHandler.openLicenseUsageDialog(getShell());
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

				// Pressing Enter on a button that has focus behaves the same as clicking it.
				widgetSelected(e);
			}
		});

		// customer info
		Label customerInfoLabel = new Label(licenseContentComposite, SWT.NONE);
		customerInfoLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		customerInfoLabel.setText(messages.licensePrefPageCustomerInfoLabel);
		customerInfoLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
		new Label(licenseContentComposite, SWT.NONE);
		Label custIDLabel = new Label(licenseContentComposite, SWT.NONE);
		custIDLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		custIDLabel.setText(messages.licensePrefPageCustomerID);
		customerIDText = new Text(licenseContentComposite, SWT.BORDER);
		customerIDText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		customerIDText.setEditable(false);
		Label registeredToLabel = new Label(licenseContentComposite, SWT.NONE);
		registeredToLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		registeredToLabel.setText(messages.licensePrefPageCustomerRegisteredTo);
		registeredToText = new Text(licenseContentComposite, SWT.BORDER);
		registeredToText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		registeredToText.setEditable(false);
		Label cityLabel = new Label(licenseContentComposite, SWT.NONE);
		cityLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		cityLabel.setText(messages.licensePrefPageCustomerCity);
		cityText = new Text(licenseContentComposite, SWT.BORDER);
		cityText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		cityText.setEditable(false);
		Label countryLabel = new Label(licenseContentComposite, SWT.NONE);
		countryLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false, 1, 1));
		countryLabel.setText(messages.licensePrefPageCustomerCountry);
		countryText = new Text(licenseContentComposite, SWT.BORDER);
		countryText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		countryText.setEditable(false);
	}


	private void createButtonsControl(Composite composite) {

		Composite buttonComposite = new Composite(composite, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		// FillLayout gives the enter and activate buttons equal widths across the row, with
		// 20-pixel outer margins and a 20-pixel gap between them.
		FillLayout buttonLayout = new FillLayout();
		buttonLayout.marginWidth = 20;
		buttonLayout.spacing = 20;
		buttonLayout.type = SWT.HORIZONTAL;
		buttonComposite.setLayout(buttonLayout);

		enterButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		enterButton.setText(messages.licensePrefPageEnterButton);
		enterButton.setEnabled(true);
		enterButton.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {

				licenseHandler.openEnterLicenseDialog(getShell());
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

				widgetSelected(e);
			}
		});

		activateButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		activateButton.setText(messages.licensePrefPageActivateButton);
		// Starts disabled; updateGUI enables it only for a valid or maintenance-expired license
		// with a suitable activation status.
		activateButton.setEnabled(false);
		// the button's data decides whether a click activates or deactivates
		activateButton.setData(ActivationMode.ACTIVATION);
		activateButton.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {

				// The cast depends on the button's data always being an ActivationMode; every
				// place that sets it in this class uses one of the two enum values.
				switch ((ActivationMode) ((Button) e.getSource()).getData()) {
				
					case ACTIVATION:
						// Activation passes null, while deactivation passes an argument array
						// holding Boolean true; LicenseHandler decides what these arguments mean.
						licenseHandler.activateLicense(null);
						break;
						
					case DEACTIVATION:
						licenseHandler.deactivateLicense(new Object[] {true});
						break;
	
					default:
						break;
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

				widgetSelected(e);
			}
		});
	}


	@Inject
	@Optional
	public void updateGUI(License license) {

		// The container can call updateGUI before createContents or after the page is disposed; in
		// both cases the method leaves without touching any widget.
		if ((licenseIDText == null) || licenseIDText.isDisposed()) {

			return;
		}

		// Clears every field first, so values from a previous license don't remain when the new
		// one leaves some fields unset.
		licenseIDText.setText("");
		validationStatusText.setText("");
		activationStatusText.setText("");
		maintenanceExpireDateText.setText("");
		quantityText.setText("");
		customerIDText.setText("");
		registeredToText.setText("");
		cityText.setText("");
		countryText.setText("");

		// With no license, the user can only enter one.
		if (license == null) {

			enterButton.setEnabled(true);
			activateButton.setEnabled(false);
			quantityButton.setEnabled(false);
			return;
		}

		if (license.isTrial()) {

			// Example: with 5 days remaining, the text is the trial label, then " - 5 ", then the
			// days-left text; when the remaining count is negative, only the trial label is shown.
			licenseIDText.setText(messages.licensePrefPageTrialLicense
					+ ((license.getLicenseExpireDaysRemaining(null) < 0) ? ""
							: (" - " + license.getLicenseExpireDaysRemaining(null)
									+ " " + messages.licensePrefPageTrialDaysLeft)));
			licenseIDText.setForeground(display.getSystemColor(SWT.COLOR_RED));
			// The page's valid flag decides whether the preference dialog allows OK; for a trial
			// it follows the license's enabled state.
			setValid(license.isEnabled());

		} else {

			licenseIDText.setText(Long.toString(license.getLicenseId()));
		}

		// The casts assume the license is an L4jLicense; any other License implementation would
		// throw a ClassCastException here.
		switch (((L4jLicense) license).getValidationStatus()) {
		
			// A license with expired maintenance still goes on to the activation checks; only its
			// status colour differs, red instead of dark green.
			case LICENSE_VALID:
			case LICENSE_MAINTENANCE_EXPIRED:
				validationStatusText.setText(((L4jLicense) license).getValidationStatus().toString());
				validationStatusText.setForeground(display.getSystemColor(
						((L4jLicense) license).getValidationStatus() == ValidationStatus.LICENSE_VALID ? SWT.COLOR_DARK_GREEN
								: SWT.COLOR_RED));

				// activate license
				switch (((L4jLicense) license).getActivationStatus()) {
				
					// These statuses still need activation, so the button switches to activation
					// mode and becomes the shell's default button, which lets Enter trigger it;
					// the shell can be null while the page is not yet in a dialog.
					case ACTIVATION_SERVER_CONNECTION_ERROR:
					case ACTIVATION_REQUIRED:
					case DEACTIVATION_COMPLETED:
						activationStatusText.setText(((L4jLicense) license).getActivationStatus().toString());
						activationStatusText.setForeground(display.getSystemColor(SWT.COLOR_RED));
						activateButton.setText(messages.licensePrefPageActivateButton);
						activateButton.setData(ActivationMode.ACTIVATION);
						enterButton.setEnabled(true);
						activateButton.setEnabled(true);
						// Viewing license usage needs a customer ID above zero.
						quantityButton.setEnabled(license.getCustomerId() > 0);
						if (getShell() != null) {
							getShell().setDefaultButton(activateButton);
						}
						break;

					// The license is in use elsewhere, so the button offers deactivation instead,
					// but trial licenses can't use it.
					case ALREADY_ACTIVATED_ON_ANOTHER_COMPUTER:
					case MULTIPLE_ACTIVATION_LIMIT_REACHED:
						activationStatusText.setText(((L4jLicense) license).getActivationStatus().toString());
						activationStatusText.setForeground(display.getSystemColor(SWT.COLOR_RED));
						activateButton.setText(messages.licensePrefPageDeactivateButton);
						activateButton.setData(ActivationMode.DEACTIVATION);
						enterButton.setEnabled(true);
						activateButton.setEnabled(!license.isTrial());
						quantityButton.setEnabled(license.getCustomerId() > 0);
						break;

					// For ACTIVATION_NOT_REQUIRED, both the activate and usage buttons end up
					// disabled; only ACTIVATION_COMPLETED on a non-trial license offers
					// deactivation.
					case ACTIVATION_COMPLETED:
					case ACTIVATION_NOT_REQUIRED:
						activationStatusText.setText(((L4jLicense) license).getActivationStatus().toString());
						activationStatusText.setForeground(display.getSystemColor(SWT.COLOR_DARK_GREEN));
						activateButton.setText(messages.licensePrefPageDeactivateButton);
						activateButton.setData(ActivationMode.DEACTIVATION);
						enterButton.setEnabled(true);
						activateButton.setEnabled(!license.isTrial()
								&& (((L4jLicense) license).getActivationStatus() != ActivationStatus.ACTIVATION_NOT_REQUIRED));
						quantityButton.setEnabled((license.getCustomerId() > 0)
								&& (((L4jLicense) license).getActivationStatus() != ActivationStatus.ACTIVATION_NOT_REQUIRED));
						// A completed or unneeded activation always marks the page valid, even
						// when the trial branch above marked it invalid.
						setValid(true);
						break;

					// Any other activation status is shown in red, and only entering a new license
					// is possible.
					default:
						activationStatusText.setText(((L4jLicense) license).getActivationStatus().toString());
						activationStatusText.setForeground(display.getSystemColor(SWT.COLOR_RED));
						enterButton.setEnabled(true);
						activateButton.setEnabled(false);
						quantityButton.setEnabled(false);
						break;
				}

				break;

			// Any validation status other than valid or maintenance-expired is shown in red,
			// leaves the activation field empty and allows only entering a new license.
			default:
				validationStatusText.setText(((L4jLicense) license).getValidationStatus().toString());
				validationStatusText.setForeground(display.getSystemColor(SWT.COLOR_RED));
				enterButton.setEnabled(true);
				activateButton.setEnabled(false);
				quantityButton.setEnabled(false);
				break;
		}

		// A future date shows the date plus the days remaining; a date now or in the past shows
		// the date plus the expired text in dark yellow; a trial with no date shows zero days
		// left.
		ZonedDateTime maintenanceExpireDate = license.getLicenseMaintenanceExpireDate();
		if (maintenanceExpireDate != null) {
			
			if (maintenanceExpireDate.isAfter(ZonedDateTime.now())) {

				maintenanceExpireDateText.setText(dtf.format(maintenanceExpireDate) + " - "
						+ license.getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime.now()) + " "
						+ messages.licensePrefPageMaintenanceDaysLeft);

			} else {

				maintenanceExpireDateText.setText(dtf.format(maintenanceExpireDate) + " - "
						+ messages.licensePrefPageMaintenanceExpired);
				maintenanceExpireDateText.setForeground(display.getSystemColor(SWT.COLOR_DARK_YELLOW));

			}
			
		} else if (license.isTrial()){
			
				maintenanceExpireDateText.setText("0 "
						+ messages.licensePrefPageMaintenanceDaysLeft);
				maintenanceExpireDateText.setForeground(display.getSystemColor(SWT.COLOR_DARK_YELLOW));
		}

		// Quantity and customer details are filled for every non-null license, whatever its
		// validation status; null strings become empty text.
		quantityText.setText(Integer.toString(license.getLicenseQuantity()));

		customerIDText.setText(Integer.toString(license.getCustomerId()));
		registeredToText.setText(license.getUserRegisteredTo() != null ? license.getUserRegisteredTo() : "");
		cityText.setText(license.getUserCity() != null ? license.getUserCity() : "");
		countryText.setText(license.getUserCountry() != null ? license.getUserCountry() : "");
	}


	@Override
	public boolean performOk() {
		
		// A non-null licenseIDText means the page was built. This reads the injected license
		// field, not the last argument passed to updateGUI.
		if ((licenseIDText != null) && (license != null)) {

			// Only an enabled license is sent for activation before the check runs.
			if (license.isEnabled()) {

				licenseHandler.activateLicense(null);
			}

			if (!licenseHandler.checkLicense()) {

				// Returning false stops the preference dialog from closing while the license check
				// fails.
				return false;
			}
		}

		return super.performOk();
	}

	/**
	 * Method injection sets the handler again each time the container supplies one, overwriting
	 * the value injected into the field.
	 */
	@Inject
	private void updateLicenseHandler(LicenseHandler licenseHandler) {
		
		this.licenseHandler = licenseHandler;
	}
}
