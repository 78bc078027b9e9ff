/*
 * Preference page for the multi view print defaults kept by the injected factory: scope, page area
 * mode, page offset and three print options. createContents builds a two-column grid and fills it
 * first with hard-coded defaults, then with the factory's stored values. Combo indices serve as
 * ordinals of PrintScopeOptions and PageAreaModeOptions. The offset spinners are enabled only
 * while the page area mode is original size. performOk writes every control back to the factory
 * and applies the result to all viewers.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import ch.ixleno.jviewengine.enums.PrintPageAreaMode;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.viewers.multi.Messages;
import de.obvitix.lookup2.viewers.multi.MultiViewFactory;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.osgi.service.component.annotations.Component;

@Component
public class PrintSettingsPrefPage extends PreferencePage implements MyPrefPage {
	/**
	 * Filled by injection after construction; getTitle, path and createContents read these fields.
	 */
	@Inject
	MultiViewFactory multiViewFactory;
	@Inject
	@Translation
	Messages messages;

	/**
	 * Assigned only in createPrinterConfig; if scopeCombo is still null, performOk knows the
	 * contents were never built.
	 */
	private Combo scopeCombo;
	private Combo pageAreaCombo;
	private Spinner offsetXSpinner;
	private Spinner offsetYSpinner;
	private Button scaleOversizeCheckBox;
	private Button centerPageCheckBox;
	private Button printAnnotationsCheckBox;

	public PrintSettingsPrefPage() {
	}

	@Override
	public String getTitle() {
		return messages.printPreferencesTitle;
	}

	@Override
	public int orderKey() {
		// Returns 690, above the 600 returned by the multi view page this one is nested under.
		return 690;
	}

	@Override
	public String[] path() {
		// Two-element path: the multi view page's title first, then this page's own title.
		return new String[] {messages.multiViewPreferencesTitle, messages.printPreferencesTitle};
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {
		// Set up the layout
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.verticalSpacing = 10;
		composite.setLayout(pageLayout);

		// Add the controls
		Composite printerConfigComposite = new Composite(composite, SWT.NONE);
		printerConfigComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
		GridLayout printerConfigLayout = new GridLayout(2, false);
		printerConfigLayout.marginTop = 10;
		printerConfigLayout.verticalSpacing = 15;
		printerConfigComposite.setLayout(printerConfigLayout);
		createPrinterConfig(printerConfigComposite);

		// Post processing: set defaults and fill the control values
		performDefaults();
		// performDefaults gives every control a value first; initGUI then replaces each with the
		// factory's stored setting and refreshes the spinners' enabled state.
		initGUI();

		return composite;
	}

	protected void createPrinterConfig(Composite printerConfigComposite) {
		// Set default print scope
		Label scopeLabel = new Label(printerConfigComposite, SWT.NONE);
		scopeLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		scopeLabel.setText(messages.printDefaultScopeLabel);

		scopeCombo = new Combo(printerConfigComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		scopeCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Labels are stored by ordinal, not by scope code: index 1 is SELECTION even though its
		// code is 2, so this order must follow the enum's declaration order.
		String[] printScopeLabels = new String[PrintScopeOptions.values().length];
		printScopeLabels[0] = messages.printScopeOptionsAllPages;
		printScopeLabels[1] = messages.printScopeOptionsSelection;
		printScopeLabels[2] = messages.printScopeOptionsPageRange;
		scopeCombo.setItems(printScopeLabels);

		// Page area mode
		Label pageAreaLabel = new Label(printerConfigComposite, SWT.NONE);
		pageAreaLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		pageAreaLabel.setText(messages.printPageAreaLabel);

		pageAreaCombo = new Combo(printerConfigComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		pageAreaCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		String[] pageAreaLabels = new String[PageAreaModeOptions.values().length];
		pageAreaLabels[0] = messages.pageAreaModeOptionsOriginalSize;
		pageAreaLabels[1] = messages.pageAreaModeOptionsFillPage;
		pageAreaLabels[2] = messages.pageAreaModeOptionsPixel;
		pageAreaCombo.setItems(pageAreaLabels);
		// Any change of the page area entry re-evaluates whether the offset spinners are enabled.
		pageAreaCombo.addModifyListener(event -> updateGUI());

		// Page offset
		Label offsetLabel = new Label(printerConfigComposite, SWT.NONE);
		offsetLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		offsetLabel.setText(messages.printOffsetLabel);

		Composite offsetComposite = new Composite(printerConfigComposite, SWT.NONE);
		offsetComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
		// The horizontal FillLayout gives the x label, x spinner, y label and y spinner equal
		// shares of one row.
		offsetComposite.setLayout(new FillLayout(SWT.HORIZONTAL));

		Label offsetXLabel = new Label(offsetComposite, SWT.RIGHT);
		offsetXLabel.setText("x = ");
		offsetXSpinner = new Spinner(offsetComposite, SWT.RIGHT);
		// Both offsets accept any whole value from -9999 to 9999, negatives included.
		offsetXSpinner.setMinimum(-9999);
		offsetXSpinner.setMaximum(9999);
		Label offsetYLabel = new Label(offsetComposite, SWT.RIGHT);
		offsetYLabel.setText("   y = ");
		offsetYSpinner = new Spinner(offsetComposite, SWT.RIGHT);
		offsetYSpinner.setMinimum(-9999);
		offsetYSpinner.setMaximum(9999);

		// Other options
		scaleOversizeCheckBox = new Button(printerConfigComposite, SWT.CHECK);
		// A horizontal span of 2 gives each check box a full row of the two-column grid.
		scaleOversizeCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		scaleOversizeCheckBox.setText(messages.printScaleOversizeLabel);

		centerPageCheckBox = new Button(printerConfigComposite, SWT.CHECK);
		centerPageCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		centerPageCheckBox.setText(messages.printCenterPageLabel);

		printAnnotationsCheckBox = new Button(printerConfigComposite, SWT.CHECK);
		printAnnotationsCheckBox.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		printAnnotationsCheckBox.setText(messages.printAnnotationsLabel);
	}

	protected void initGUI() {
		// The stored scope is looked up by code, not by ordinal: code 2 gives SELECTION, whose
		// ordinal 1 is the combo index selected.
		scopeCombo.select(PrintScopeOptions.valueOf(multiViewFactory.getScope()).ordinal());
		pageAreaCombo.select(PageAreaModeOptions.valueOf(multiViewFactory.getPageAreaMode()).ordinal());
		// Both spinners read the x and y fields of the factory's stored page offset point.
		offsetXSpinner.setSelection(multiViewFactory.getPageOffset().x);
		offsetYSpinner.setSelection(multiViewFactory.getPageOffset().y);
		scaleOversizeCheckBox.setSelection(multiViewFactory.isScaleOversize());
		centerPageCheckBox.setSelection(multiViewFactory.isCenterPage());
		printAnnotationsCheckBox.setSelection(multiViewFactory.isPrintAnnotations());

		// Called directly so the spinners' enabled state matches the loaded page area mode here as
		// well.
		updateGUI();
	}

	protected void updateGUI() {
		// The spinners are enabled only when the selected mode is ORIGINAL_SIZE. For FILL_PAGE or
		// PIXEL they are greyed out but keep their values, which performOk still writes.
		offsetXSpinner.setEnabled(
				PageAreaModeOptions.values()[pageAreaCombo.getSelectionIndex()].getPageAreaMode() == PrintPageAreaMode.ORIGINAL_SIZE);
		offsetYSpinner.setEnabled(
				PageAreaModeOptions.values()[pageAreaCombo.getSelectionIndex()].getPageAreaMode() == PrintPageAreaMode.ORIGINAL_SIZE);
	}

	@Override
	protected void performDefaults() {
		// Selected by ordinal, so index 1 is chosen here; performOk later turns that into code 2.
		scopeCombo.select(PrintScopeOptions.SELECTION.ordinal());
		pageAreaCombo.select(PageAreaModeOptions.ORIGINAL_SIZE.ordinal());
		offsetXSpinner.setSelection(0);
		offsetYSpinner.setSelection(0);
		scaleOversizeCheckBox.setSelection(true);
		centerPageCheckBox.setSelection(false);
		printAnnotationsCheckBox.setSelection(true);
	}

	@Override
	public boolean performOk() {
		// May occur in certain cases
		if (scopeCombo == null) {
			return super.performOk();
		}

		// Set the new default configuration
		multiViewFactory.setScope(PrintScopeOptions.values()[scopeCombo.getSelectionIndex()].getPrintScope());
		multiViewFactory.setPageAreaMode(PageAreaModeOptions.values()[pageAreaCombo.getSelectionIndex()].getPageAreaMode());
		// A new Point is built from both spinners, whether or not they are enabled.
		multiViewFactory.setPageOffset(new Point(offsetXSpinner.getSelection(), offsetYSpinner.getSelection()));
		multiViewFactory.setScaleOversize(scaleOversizeCheckBox.getSelection());
		multiViewFactory.setCenterPage(centerPageCheckBox.getSelection());
		multiViewFactory.setPrintAnnotations(printAnnotationsCheckBox.getSelection());
		// Called once all the setters above have run.
		multiViewFactory.applyDefaultsToAllViewers();

		return super.performOk();
	}
}
