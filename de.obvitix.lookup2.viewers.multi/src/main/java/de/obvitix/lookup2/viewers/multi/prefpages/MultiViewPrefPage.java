/*
 * Preference page that edits the multi view defaults held by the injected factory and the profiles
 * directory held by the profiles handler. createContents builds a two-column grid of combos and
 * check boxes, plus a separate group for the profiles path. It then fills every control with
 * hard-coded defaults and overwrites all but the path with the factory's current values. Each
 * combo's selection index is used as the ordinal of a matching options enum. performOk maps those
 * indices back through the enums, writes them to the factory, applies them to the viewers and
 * persists them.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.viewers.multi.Messages;
import de.obvitix.lookup2.viewers.multi.MultiViewFactory;

import jakarta.inject.Inject;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.osgi.service.component.annotations.Component;

@Component
public class MultiViewPrefPage extends PreferencePage implements MyPrefPage {

	/**
	 * Filled by injection after construction; getTitle, path and createContents all read these
	 * fields.
	 */
	@Inject
	MultiViewFactory multiViewFactory;
	@Inject
	ProfilesHandler profilesHandler;
	@Inject
	@Translation
	Messages messages;

	/**
	 * Assigned only in createConfig and createPathConfig, so they stay null until createContents
	 * has run; performOk tests for this.
	 */
	private Combo pageLayoutCombo;
	private Combo zoomFactorCombo;
	private Combo measurementUnitCombo;
	private Button autoRotateCheckBox;
	private Button oddPagesOnLeftCheckBox;
	private Button drawOversizePagesCheckBox;
	private Button rasteredTextCheckBox;
	private Button scaleToGrayCheckBox;
	private Text profilesPathText;
	private Button profilesPathSelectButton;

	/**
	 * Nothing happens here because the injected fields are not yet set; all work that reads them
	 * runs later.
	 */
	public MultiViewPrefPage() {

	}

	@Override
	public String getTitle() {
		// Reads the injected messages, so it is only usable after injection; path builds on this
		// title.
		return messages.multiViewPreferencesTitle;
	}

	@Override
	public int orderKey() {
		// The print settings page nested under this one returns 690.
		return 600;
	}

	@Override
	public String[] path() {
		// Single-element path made of this page's title; the print settings page uses the same
		// title as the first element of its own path.
		return new String[] {getTitle()};
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {
		// Set up the layout
		Composite composite = new Composite(parent, SWT.NONE);
		// One column stacks the config grid above the profiles path group, 10 pixels apart.
		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.verticalSpacing = 10;
		composite.setLayout(pageLayout);

		// Add the controls
		Composite configComposite = new Composite(composite, SWT.NONE);
		configComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
		// Two columns: each label takes the first cell and its combo the second, while the check
		// boxes below span both.
		GridLayout configLayout = new GridLayout(2, false);
		configLayout.marginTop = 10;
		configLayout.verticalSpacing = 15;
		configComposite.setLayout(configLayout);
		createConfig(configComposite);

		// Profiles path selection
		createPathConfig(composite);

		// Post processing: set defaults and fill the control values
		performDefaults();
		// performDefaults runs first because it is the only step here that fills profilesPathText;
		// initGUI then replaces the other controls' defaults with the factory's stored values.
		initGUI();

		return composite;
	}

	protected void createConfig(Composite configComposite) {
		// Set default page layout
		Label pageLayoutLabel = new Label(configComposite, SWT.NONE);
		pageLayoutLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		pageLayoutLabel.setText(messages.configPreferencesDefaultLayoutLabel);

		// Read-only, so the user can only pick one of the listed labels and the selection index
		// can be read as an ordinal.
		pageLayoutCombo = new Combo(configComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		pageLayoutCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// The array is sized from the enum and indexed by ordinal, so the labels must follow the
		// enum's declaration order: index 0 pairs with CONTINUOUS and index 1 with
		// CONTINUOUS_FACING. A constant added to the enum needs a label here too.
		String[] pageLayoutLabels = new String[PageLayoutOptions.values().length];
		pageLayoutLabels[0] = messages.pageLayoutOptionsSinglePage;
		pageLayoutLabels[1] = messages.pageLayoutOptionsFacingPages;
		pageLayoutCombo.setItems(pageLayoutLabels);

		// default zoom factor
		Label zoomValueLabel = new Label(configComposite, SWT.NONE);
		zoomValueLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		zoomValueLabel.setText(messages.configPreferencesDefaultZoomLabel);

		zoomFactorCombo = new Combo(configComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		zoomFactorCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Same pairing by ordinal: the three labels sit at the indices that initGUI,
		// performDefaults and performOk use for the zoom options.
		String[] zoomFactorLabels = new String[ZoomFactorOptions.values().length];
		zoomFactorLabels[0] = messages.zoomFactorOptionsWindowSize;
		zoomFactorLabels[1] = messages.zoomFactorOptionsPageWidth;
		zoomFactorLabels[2] = messages.zoomFactorOptionsOriginalSize;
		zoomFactorCombo.setItems(zoomFactorLabels);

		// Measurement unit
		Label measurementUnitLabel = new Label(configComposite, SWT.NONE);
		measurementUnitLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		measurementUnitLabel.setText(messages.configPreferencesMeasurementUnitLabel);

		measurementUnitCombo = new Combo(configComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		measurementUnitCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Four labels at indices 0 to 3; the unit combo index is likewise the ordinal of a
		// MeasurementUnitOptions constant.
		String[] measurementUnitLabels = new String[MeasurementUnitOptions.values().length];
		measurementUnitLabels[0] = messages.measurementUnitOptionsMM;
		measurementUnitLabels[1] = messages.measurementUnitOptionsCM;
		measurementUnitLabels[2] = messages.measurementUnitOptionsIN;
		measurementUnitLabels[3] = messages.measurementUnitOptionsPT;
		measurementUnitCombo.setItems(measurementUnitLabels);

		// Other options
		autoRotateCheckBox = new Button(configComposite, SWT.CHECK);
		// A horizontal span of 2 gives each check box a full row of the two-column grid.
		autoRotateCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		autoRotateCheckBox.setText(messages.configPreferencesAutoRotateLabel);

		oddPagesOnLeftCheckBox = new Button(configComposite, SWT.CHECK);
		oddPagesOnLeftCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		oddPagesOnLeftCheckBox.setText(messages.configPreferencesOddPagesLabel);

		drawOversizePagesCheckBox = new Button(configComposite, SWT.CHECK);
		drawOversizePagesCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		drawOversizePagesCheckBox.setText(messages.configPreferencesDrawOversizePagesLabel);

		rasteredTextCheckBox = new Button(configComposite, SWT.CHECK);
		rasteredTextCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		rasteredTextCheckBox.setText(messages.configPreferencesRasteredTextLabel);

		scaleToGrayCheckBox = new Button(configComposite, SWT.CHECK);
		scaleToGrayCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		scaleToGrayCheckBox.setText(messages.configPreferencesScaleToGrayLabel);
	}

	protected void createPathConfig(Composite composite) {
		Composite profilesPathComposite = new Composite(composite, SWT.NONE);
		profilesPathComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		profilesPathComposite.setLayout(new GridLayout());

		// Profiles path
		Group profilesPathGroup = new Group(profilesPathComposite, SWT.NONE);
		profilesPathGroup.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		// Three columns put the label, the text field and the select button in one row.
		GridLayout pathGroupLayout = new GridLayout(3, false);
		pathGroupLayout.marginTop = 2;
		pathGroupLayout.marginLeft = 2;
		pathGroupLayout.marginRight = 2;
		pathGroupLayout.marginBottom = 2;
		pathGroupLayout.horizontalSpacing = 5;
		profilesPathGroup.setLayout(pathGroupLayout);

		Label profilesPathLabel = new Label(profilesPathGroup, SWT.NONE);
		profilesPathLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		profilesPathLabel.setText(messages.multiViewProfilesPath);
		profilesPathText = new Text(profilesPathGroup, SWT.BORDER);
		profilesPathText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		profilesPathText.setToolTipText(messages.multiViewProfilesPathHint);
		profilesPathText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent event) {
				// When focus leaves, text that does not name an existing directory after trimming
				// is replaced by the handler's current profiles path. A typo therefore reverts to
				// the stored path, not to the earlier contents of the field. A valid directory
				// stays exactly as typed.
				if (!Files.isDirectory(Paths.get(((Text) event.getSource()).getText().trim()))) {
					((Text) event.getSource()).setText(profilesHandler.getProfilesPath().toString());
				}
			}

			@Override
			public void focusGained(FocusEvent event) {

			}
		});

		profilesPathSelectButton = new Button(profilesPathGroup, SWT.PUSH);
		profilesPathSelectButton.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		profilesPathSelectButton.setText(messages.multiViewProfilesPathSelectButton);
		profilesPathSelectButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog opens at the path currently in the field; open returns null when the
				// user cancels, which leaves the field unchanged.
				DirectoryDialog dd = new DirectoryDialog(getShell(), SWT.NONE);
				dd.setText(messages.multiViewProfilesPath);
				dd.setFilterPath(profilesPathText.getText());
				String selected = dd.open();
				if (selected != null) {
					profilesPathText.setText(selected);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection is handled the same way as a normal click.
				widgetSelected(e);
			}
		});
	}

	protected void initGUI() {
		// MultiView config
		pageLayoutCombo.select(PageLayoutOptions.valueOf(multiViewFactory.getDefaultPageLayout()).ordinal());
		zoomFactorCombo.select(ZoomFactorOptions.valueOf(multiViewFactory.getDefaultZoomFactor()).ordinal());
		// The unit is read through fromShort here and written back through getShortUnit in
		// performOk.
		measurementUnitCombo.select(MeasurementUnitOptions.fromShort(multiViewFactory.getMeasurementUnit()).ordinal());
		autoRotateCheckBox.setSelection(multiViewFactory.isAutoRotate());
		oddPagesOnLeftCheckBox.setSelection(multiViewFactory.isOddPagesOnLeft());
		drawOversizePagesCheckBox.setSelection(multiViewFactory.isDrawOversizePages());
		rasteredTextCheckBox.setSelection(multiViewFactory.isDefaultRasteredText());
		scaleToGrayCheckBox.setSelection(multiViewFactory.isDefaultScaleToGray());

	}

	@Override
	protected void performDefaults() {
		// Hard-coded defaults, also reached through the preference dialog's Restore Defaults
		// action; the path field falls back to the handler's current path rather than to a fixed
		// value.
		pageLayoutCombo.select(PageLayoutOptions.CONTINUOUS.ordinal());
		zoomFactorCombo.select(ZoomFactorOptions.WINDOWSIZE.ordinal());
		measurementUnitCombo.select(MeasurementUnitOptions.MM.ordinal());
		autoRotateCheckBox.setSelection(true);
		oddPagesOnLeftCheckBox.setSelection(true);
		drawOversizePagesCheckBox.setSelection(false);
		rasteredTextCheckBox.setSelection(true);
		scaleToGrayCheckBox.setSelection(true);
		profilesPathText.setText(profilesHandler.getProfilesPath().toString());
	}

	@Override
	public boolean performOk() {
		// May occur in certain cases
		if (pageLayoutCombo == null) {
			// pageLayoutCombo is only assigned while the contents are built, so null means there
			// are no controls to read and nothing is written.
			return super.performOk();
		}

		// Profiles path
		if (!profilesHandler.getProfilesPath().toString().equals(profilesPathText.getText())) {
			profilesHandler.setProfilesPath(Paths.get(profilesPathText.getText()));
			profilesHandler.persistPreferences();
		}

		// Set the new default configuration
		multiViewFactory.setDefaultPageLayout(
				PageLayoutOptions.values()[pageLayoutCombo.getSelectionIndex()].getPageLayout());
		// As with the layout just above, each combo index is read back as an ordinal and mapped to
		// the engine value. For example, layout index 1 gives CONTINUOUS_FACING, and its
		// PageLayout is written to the factory.
		multiViewFactory.setDefaultZoomFactor(
				ZoomFactorOptions.values()[zoomFactorCombo.getSelectionIndex()].getZoomFactor());
		multiViewFactory.setMeasurementUnit(
				MeasurementUnitOptions.values()[measurementUnitCombo.getSelectionIndex()].getShortUnit());
		multiViewFactory.setAutoRotate(autoRotateCheckBox.getSelection());
		multiViewFactory.setOddPagesOnLeft(oddPagesOnLeftCheckBox.getSelection());
		multiViewFactory.setDrawOversizePages(drawOversizePagesCheckBox.getSelection());
		multiViewFactory.setDefaultRasteredText(rasteredTextCheckBox.getSelection());
		multiViewFactory.setDefaultScaleToGray(scaleToGrayCheckBox.getSelection());
		// applyDefaultsToAllViewers is called only after every setter has run, and
		// persistPreferences after that.
		multiViewFactory.applyDefaultsToAllViewers();
		multiViewFactory.persistPreferences();

		return super.performOk();
	}
}
