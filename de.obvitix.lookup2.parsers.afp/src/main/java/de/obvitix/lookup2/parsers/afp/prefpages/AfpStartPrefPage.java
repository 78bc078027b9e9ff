/*
 * Lets the user set general AFP parser options: the measurement unit, the name check mode for
 * begin and end structured fields, and the maximum structured field length on write.
 * createContents builds a two-column label/control grid through createConfig and then calls
 * performDefaults and then initGUI. performDefaults loads the name check mode and the spinner from
 * the factory and selects MM, and initGUI then replaces MM with the factory's stored unit.
 * performOk maps the combo indices back to enum constants by ordinal, writes all three values to
 * the factory and persists them.
 */
package de.obvitix.lookup2.parsers.afp.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.FeatureFormats;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;

import jakarta.inject.Inject;

import java.text.DecimalFormat;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.osgi.service.component.annotations.Component;

@Component
public class AfpStartPrefPage extends PreferencePage implements MyPrefPage {

	@Inject
	AFPParserFactory afpFactory;

	@Inject
	@Translation
	Messages messages;

	/**
	 * Combo indices are these ordinals, so the constant order must match the label order set in
	 * createConfig: MM, CM, IN, POINT.
	 */
	private enum MeasurementUnitOptions {
		MM(Units.MM),
		CM(Units.CM),
		IN(Units.IN),
		POINT(Units.POINT);

		private Units unit;

		MeasurementUnitOptions(Units unit) {
			this.unit = unit;
		}

		public Units getUnit() {
			return unit;
		}

		/**
		 * Matches by constant name, so Units.CM gives CM; a unit with no constant of the same name
		 * falls back to IN.
		 */
		static MeasurementUnitOptions from(Units unit) {
			for (MeasurementUnitOptions mu: values()) {
				if (mu.name().equals(unit.name())) {
					return mu;
				}
			}

			return IN;
		}
	}


	/**
	 * Formats in the default locale with one to four fraction digits; in an English locale 3
	 * becomes "3.0", 2.5 stays "2.5" and 1.23456 becomes "1.2346".
	 */
	private static final DecimalFormat DF;

	static {
		DF = (DecimalFormat) DecimalFormat.getNumberInstance();
		DF.setMinimumFractionDigits(1);
		DF.setMaximumFractionDigits(4);
	}

	private Composite configComposite;
	private Combo measurementUnitCombo;
	private int measurementUnitComboSelection;
	private Combo sfNameCheckCombo;
	private Spinner afpMaxSFLengthOnWriteSpinner;

	@Override
	public String getTitle() {
		return "AFP Parser";
	}

	@Override
	public int orderKey() {
		return 710;
	}

	@Override
	public String[] path() {
		return new String[] { FeatureFormats.AFP.getName() };
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {

		// creation of the composite
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.verticalSpacing = 10;
		composite.setLayout(pageLayout);

		// the configuration
		this.configComposite = new Composite(composite, SWT.NONE);
		this.configComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
		GridLayout configLayout = new GridLayout(2, false);
		configLayout.marginTop = 10;
		configLayout.verticalSpacing = 15;
		this.configComposite.setLayout(configLayout);

		this.createConfig(configComposite);

		// performDefaults must come first: its MM selection of the unit combo is then overwritten
		// by initGUI with the stored unit.
		this.performDefaults();
		this.initGUI();

		return composite;
	}

	protected void createConfig(Composite configComposite) {

		// the first configuration - measurement unit
		Label measurementUnitLabel = new Label(configComposite, SWT.NONE);
		measurementUnitLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		measurementUnitLabel.setText(messages.afpPreferencesMeasurementUnitLabel);

		measurementUnitCombo = new Combo(configComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		measurementUnitCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		String[] measurementUnitLabels = new String[MeasurementUnitOptions.values().length];
		measurementUnitLabels[0] = messages.measurementUnitOptionsMM;
		measurementUnitLabels[1] = messages.measurementUnitOptionsCM;
		measurementUnitLabels[2] = messages.measurementUnitOptionsIN;
		measurementUnitLabels[3] = messages.measurementUnitOptionsPT;
		measurementUnitCombo.setItems(measurementUnitLabels);
		measurementUnitCombo.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateGUI();
				measurementUnitComboSelection = measurementUnitCombo.getSelectionIndex();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});


		// the second configuration - name check of begin and end structured fields
		Label sfNameCheckLabel = new Label(configComposite, SWT.NONE);
		sfNameCheckLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		sfNameCheckLabel.setText(messages.afpPreferencesBeginEndSFNameCheckLabel);

		sfNameCheckCombo = new Combo(configComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		sfNameCheckCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Read and written by SFNameCheckModes ordinal, so these items must follow the enum's
		// constant order.
		sfNameCheckCombo.setItems(new String[] {
				messages.afpPreferencesBeginEndSFNameCheckNone,
				messages.afpPreferencesBeginEndSFNameCheckShortNames,
				messages.afpPreferencesBeginEndSFNameCheckLongNames });

		// the third configuration - max length of StructuredFields on write
		Label afpMaxSFLengthOnWriteLabel = new Label(configComposite, SWT.NONE);
		afpMaxSFLengthOnWriteLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		afpMaxSFLengthOnWriteLabel.setText(messages.afpPreferencesMaxSFLengthOnWriteLabel);

		afpMaxSFLengthOnWriteSpinner = new Spinner(configComposite, SWT.NONE);
		afpMaxSFLengthOnWriteSpinner.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		afpMaxSFLengthOnWriteSpinner.setDigits(0);
		// The maximum is set first because SWT ignores a minimum that is not below the current
		// maximum, and the default maximum of 100 would reject 1024; the allowed range ends up
		// 1024 to 32752.
		afpMaxSFLengthOnWriteSpinner.setMaximum(32752);
		afpMaxSFLengthOnWriteSpinner.setMinimum(1024);
		afpMaxSFLengthOnWriteSpinner.setIncrement(1);
		// Page Up and Page Down move the value by 512.
		afpMaxSFLengthOnWriteSpinner.setPageIncrement(512);
	}

	protected void initGUI() {

		this.measurementUnitComboSelection = MeasurementUnitOptions.from(afpFactory.getAfpMeasurementUnit()).ordinal();
		this.measurementUnitCombo.select(measurementUnitComboSelection);

		this.updateGUI();
	}

	protected void updateGUI() {
		// no update
	}

	@Override
	protected void performDefaults() {
		// reset the measurement unit and load the name check mode and the spinner from the factory
		measurementUnitCombo.select(MeasurementUnitOptions.MM.ordinal());
		sfNameCheckCombo.select(afpFactory.getSfNameCheckMode().ordinal());
		// Spinner.setSelection clamps the stored value into 1024 to 32752.
		afpMaxSFLengthOnWriteSpinner.setSelection(afpFactory.getAfpMaxSFLengthOnWrite());
	}

	@Override
	public boolean performOk() {
		// The combo is null when createContents never ran, and then the factory keeps its stored
		// values.
		if (this.measurementUnitCombo == null)
			return super.performOk();

		// The combo index picks the option by ordinal; index 1 gives CM and so Units.CM.
		this.afpFactory.setAfpMeasurementUnit(MeasurementUnitOptions.values()[measurementUnitCombo.getSelectionIndex()].getUnit());
		this.afpFactory.setSfNameCheckMode(SFNameCheckModes.values()[sfNameCheckCombo.getSelectionIndex()]);
		this.afpFactory.setAfpMaxSFLengthOnWrite(afpMaxSFLengthOnWriteSpinner.getSelection());
		this.afpFactory.persistPreferences();

		return super.performOk();
	}

}
