/*
 * Preference page for structure-tree settings: a structural-validation checkbox and a three-way
 * radio choice for how hex view changes are handled, both kept in the injected
 * StructureTreeSettings. createContents builds the widgets through createControls, which applies
 * the page defaults and then loads the stored settings over them. performOk writes the checkbox
 * state and the selected radio index back to the settings. The radio buttons' array position is
 * the stored value: 0 for the question text, 1 for never save, 2 for always save.
 */
package de.obvitix.lookup2.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.parsers.impl.StructureTreeSettings;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.widgets.WidgetFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.osgi.service.component.annotations.Component;

@Component
public class StructureTreePreferencePage extends PreferencePage implements MyPrefPage{

    @Inject StructureTreeSettings settings;

    @Inject @Translation Messages messages;

    private Button structuralValidationCheckbox;
    /**
     * Radio buttons in display order; the array index is what gets stored in settings, so
     * reordering the entries changes what saved values mean.
     */
    private Button[] hexView_changesRadioButtons;

    @Override
    public String getTitle() {
	return messages.structureTreePreferencePageTitle;
    }

    public int orderKey() {
	return 240;
    }

    public String[] path() {
	// The page path has a single element, the page title, so the page sits at the top level under
	// that name.
	return new String[] {messages.structureTreePreferencePageTitle};
    }

    public boolean creatable() {
    	return true;
    }


    @Override
    protected Control createContents(Composite parent) {
	Composite composite = new Composite(parent, SWT.NONE);
	// One column, no outer margins and 20 pixels between the child composites.
	GridLayout pageLayout = new GridLayout(1, true);
	pageLayout.marginLeft = 0;
	pageLayout.marginRight = 0;
	pageLayout.marginTop = 0;
	pageLayout.marginBottom = 0;
	pageLayout.verticalSpacing = 20;
	pageLayout.horizontalSpacing = 0;
	composite.setLayout(pageLayout);
	createControls(composite);
	updateGUI();
	return composite;
    }

    /**
     * Creates the page's UI contents.
     */
    private void createControls(final Composite composite) {
	Composite settingsComposite = new Composite(composite, SWT.NONE);
	settingsComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, true));
	GridLayout layout = new GridLayout(1, false);
	layout.verticalSpacing = 15;
	settingsComposite.setLayout(layout);
	Group group = new Group(settingsComposite, SWT.NONE);
	layout = new GridLayout(1, false);
	layout.verticalSpacing = 15;
	group.setLayout(layout);
	group.setText(messages.structureTreePreferencePage_ValidationGroup);
	group.setLayoutData(createDefaultGridData());
	Label infoLabel = new Label(group, SWT.WRAP);
	infoLabel.setText(messages.structureTreePreferencePage_InfoLabel);
	infoLabel.setLayoutData(createDefaultGridData());
	Button editValidationCheckbox = new Button(group, SWT.CHECK);
	editValidationCheckbox.setLayoutData(createDefaultGridData());
	editValidationCheckbox.setText(messages.structureTreePreferencePage_EditValidationCheckBoxText);
	editValidationCheckbox.setToolTipText(messages.structureTreePreferencePage_EditValidationCheckBoxTooltip);
	// This checkbox is always checked and disabled, and performOk never reads it, so it only shows
	// a fixed state.
	editValidationCheckbox.setSelection(true);
	editValidationCheckbox.setEnabled(false);
	structuralValidationCheckbox = new Button(group, SWT.CHECK);
	structuralValidationCheckbox.setLayoutData(createDefaultGridData());
	structuralValidationCheckbox.setText(messages.structureTreePreferencePage_StructuralValidationCheckBoxText);
	structuralValidationCheckbox.setToolTipText(messages.structureTreePreferencePage_StructuralValidationCheckBoxTooltip);
	group = new Group(settingsComposite, SWT.NONE);
	layout = new GridLayout(1, false);
	layout.verticalSpacing = 15;
	group.setLayout(layout);
	group.setText(messages.structureTreePreferencePage_HexViewChangesGroup);
	group.setLayoutData(createDefaultGridData());
	// Each button gets the same fill-horizontally grid data as the other controls in the group.
	hexView_changesRadioButtons = new Button[] {
		WidgetFactory.button(SWT.RADIO).text(messages.structureTreePreferencePage_HexViewChanges_QuestionRadioBoxText).tooltip(messages.structureTreePreferencePage_HexViewChanges_QuestionRadioBoxTooltip).layoutData(createDefaultGridData()).create(group),
		WidgetFactory.button(SWT.RADIO).text(messages.structureTreePreferencePage_HexViewChanges_NeverSaveRadioBoxText).tooltip(messages.structureTreePreferencePage_HexViewChanges_NeverSaveRadioBoxTooltip).layoutData(createDefaultGridData()).create(group),
		WidgetFactory.button(SWT.RADIO).text(messages.structureTreePreferencePage_HexViewChanges_AlwaysSaveRadioBoxText).tooltip(messages.structureTreePreferencePage_HexViewChanges_AlwaysSaveRadioBoxTooltip).layoutData(createDefaultGridData()).create(group)
	};
	// Defaults are applied first and then overwritten by updateGUI with the stored settings; in
	// the reverse order the stored values would never be shown.
	performDefaults();
	updateGUI();
    }

    private GridData createDefaultGridData() {
	return new GridData(SWT.FILL, SWT.BEGINNING, true, false);
    }


    protected void updateGUI() {
	structuralValidationCheckbox.setSelection(settings.isStructuralValidation());
	// The stored index is used directly as an array index, so any value outside 0 to 2 throws
	// ArrayIndexOutOfBoundsException.
	setHexView_changesRadioButtons(settings.getHexView_changesActionRadioButtonIdx());
    }

    @Override
    protected void performDefaults() {
	super.performDefaults();
	// Restore Defaults only changes the widgets (checkbox on, first radio button); the settings
	// change only when performOk runs.
	structuralValidationCheckbox.setSelection(true);
	setHexView_changesRadioButtons(0);
    }

    @Override
    public boolean performOk() {
	// If the page contents were never created there are no widgets to read, so the settings are
	// left unchanged.
	if (structuralValidationCheckbox == null) return super.performOk();
	settings.setStructuralValidation(structuralValidationCheckbox.getSelection());
	settings.setHexView_changesActionRadioButtonIdx(getHexView_changesActionRadioButtonIdx());
	return super.performOk();
    }


    private void setHexView_changesRadioButtons(final int idxTrue) {
	// Programmatic setSelection on an SWT radio button does not clear its siblings, so every
	// button is cleared before the chosen one is set.
	for (int i = 0; i < hexView_changesRadioButtons.length; i++) hexView_changesRadioButtons[i].setSelection(false);
	hexView_changesRadioButtons[idxTrue].setSelection(true);
    }

    private byte getHexView_changesActionRadioButtonIdx() {
	// Returns the index of the first selected button, for example 1 when the never-save button is
	// selected, and falls back to 0 when none is selected.
	for (byte i = 0; i < hexView_changesRadioButtons.length; i++) if (hexView_changesRadioButtons[i].getSelection()) return i;
	return 0;
    }
}
