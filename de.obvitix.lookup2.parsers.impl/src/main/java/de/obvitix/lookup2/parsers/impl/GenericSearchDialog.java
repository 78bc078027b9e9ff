/*
 * Shows a JFace dialog that collects text-search options and turns them into a
 * GenericSearchCriteria. createDialogArea fills the text field, the ignore-case box, the direction
 * combo and the whole-word box from the criteria passed in, or from defaults when there are none.
 * A Count button sits beside the standard buttons. Search (OK) and Count both store new criteria
 * that differ only in search mode and close the dialog with OK status; callers read the result
 * back through getSearchCriteria. Both buttons stay disabled while the text field is empty.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class GenericSearchDialog extends Dialog {

	// button id of the count button
	private static final int COUNT_ID = 13;

	/**
	 * Input when the dialog opens and result after Search or Count; it is left as given, possibly
	 * null, when the dialog is cancelled or the trimmed text is empty.
	 */
	private GenericSearchCriteria searchCriteria;
	private Text searchText;
	private Button matchCaseButton;
	private Button matchWholeWordButton;
	private Combo directionCombo;

	/**
	 * Without criteria the fields show defaults: empty text, ignore case checked, direction down
	 * and whole word unchecked.
	 */
	public GenericSearchDialog(Shell parentShell) {
		super(parentShell);
	}

	public GenericSearchDialog(Shell parentShell, GenericSearchCriteria searchCriteria) {
		super(parentShell);
		this.searchCriteria = searchCriteria;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getString("SEARCH_DIALOG_TITLE")); //$NON-NLS-1$
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		composite.setLayout(new GridLayout(2, true));
		Label searchLabel = new Label(composite, SWT.NONE);
		searchLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
		searchLabel.setText(Messages.getString("SEARCH_DIALOG_SEARCH_LABEL")); //$NON-NLS-1$
		searchText = new Text(composite, SWT.BORDER);
		searchText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
		if (searchCriteria != null) {
			searchText.setText(searchCriteria.getSearchText());
			// Selects the whole prefilled text so that typing replaces it.
			searchText.setSelection(0, searchCriteria.getSearchText().length());
		}
		// Added after the prefill so that setText above does not fire it; the dialog area is built
		// before the button bar, so the buttons it looks up exist by the time the user types.
		searchText.addModifyListener(e -> {
			getButton(COUNT_ID).setEnabled(!((Text) e.widget).getText().isEmpty());
			getButton(IDialogConstants.OK_ID).setEnabled(!((Text) e.widget).getText().isEmpty());
		});

		matchCaseButton = new Button(composite, SWT.CHECK);
		matchCaseButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
		// The check box asks to ignore case: it shows and feeds the match-case flag inverted.
		matchCaseButton.setText(Messages.getString("SEARCH_DIALOG_IGNORE_CASE_LABEL")); //$NON-NLS-1$
		// With no criteria the box starts checked, so searches ignore case by default.
		matchCaseButton.setSelection(searchCriteria != null ? !searchCriteria.isMatchCase() : true);

		Composite dirComposite = new Composite(composite, SWT.NONE);
		dirComposite.setLayout(new GridLayout(2, false));
		((GridLayout) dirComposite.getLayout()).marginHeight = 0;
		((GridLayout) dirComposite.getLayout()).marginWidth = 0;
		dirComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true));

		Label dirLabel = new Label(dirComposite, SWT.NONE);
		dirLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		dirLabel.setText(Messages.getString("SEARCH_DIALOG_DIRECTION")); //$NON-NLS-1$

		directionCombo = new Combo(dirComposite, SWT.READ_ONLY);
		directionCombo.setLayoutData(new GridData(SWT.RIGHT, SWT.BEGINNING, true, false));
		directionCombo.add(Messages.getString("SEARCH_DIALOG_DIRECTION_UP")); //$NON-NLS-1$
		directionCombo.add(Messages.getString("SEARCH_DIALOG_DIRECTION_DOWN")); //$NON-NLS-1$
		// The combo holds only display strings, so the direction is mapped to the localized labels
		// here and back from the UP label in okPressed and countPressed.
		directionCombo.setText(
				searchCriteria != null
						? (searchCriteria.getDirection() == L2SearchCriteria.L2SearchDirection.UP
								? Messages.getString("SEARCH_DIALOG_DIRECTION_UP")
								: Messages.getString("SEARCH_DIALOG_DIRECTION_DOWN")) //$NON-NLS-1$
						: Messages.getString("SEARCH_DIALOG_DIRECTION_DOWN")); //$NON-NLS-1$

		matchWholeWordButton = new Button(composite, SWT.CHECK);
		matchWholeWordButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
		matchWholeWordButton.setText(Messages.getString("SEARCH_DIALOG_WHOLE_WORD_LABEL")); //$NON-NLS-1$
		matchWholeWordButton.setSelection(searchCriteria != null ? searchCriteria.isMatchWholeWord() : false);

		return composite;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Created before the super call so that Count is placed ahead of the standard OK and
		// Cancel buttons.
		createButton(parent, COUNT_ID, Messages.getString("SEARCH_DIALOG_COUNT_BUTTON"), false); //$NON-NLS-1$
		super.createButtonsForButtonBar(parent);
		getButton(IDialogConstants.OK_ID).setText(Messages.getString("SEARCH_DIALOG_SEARCH_BUTTON")); //$NON-NLS-1$
		// The starting enabled state is set here because the modify listener reacts only to later
		// edits.
		getButton(COUNT_ID).setEnabled(!searchText.getText().isEmpty());
		getButton(IDialogConstants.OK_ID).setEnabled(!searchText.getText().isEmpty());
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Any id other than OK or Count, such as Cancel, cancels the dialog.
		switch (buttonId) {
		case IDialogConstants.OK_ID:
			okPressed();
			break;
		case COUNT_ID:
			countPressed();
			break;
		default:
			cancelPressed();
			break;
		}
	}

	@Override
	protected void okPressed() {
		// Uses the trimmed text, so " abc " searches for "abc"; text made only of spaces leaves
		// the earlier criteria in place, and the dialog still closes with OK.
		String text = searchText.getText().trim();
		if (!text.isEmpty()) {
			searchCriteria = new GenericSearchCriteria(
					text, matchWholeWordButton.getSelection(), !matchCaseButton.getSelection(),
					directionCombo.getText().equals(Messages.getString("SEARCH_DIALOG_DIRECTION_UP")) ? L2SearchCriteria.L2SearchDirection.UP : L2SearchCriteria.L2SearchDirection.DOWN, //$NON-NLS-1$
					L2SearchCriteria.L2SearchMode.SEARCH);
		}
		super.okPressed();
	}

	protected void countPressed() {
		String text = searchText.getText().trim();
		if (!text.isEmpty()) {
			searchCriteria = new GenericSearchCriteria(
					text, matchWholeWordButton.getSelection(), !matchCaseButton.getSelection(),
					directionCombo.getText().equals(Messages.getString("SEARCH_DIALOG_DIRECTION_UP")) ? L2SearchCriteria.L2SearchDirection.UP : L2SearchCriteria.L2SearchDirection.DOWN, //$NON-NLS-1$
					L2SearchCriteria.L2SearchMode.COUNT);
		}
		// Reuses the OK path so the dialog closes with OK status; callers tell Count from Search
		// by the criteria's search mode.
		super.okPressed();
	}

	public GenericSearchCriteria getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(GenericSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels: width 360, height 200.
		return new Point(360, 200);
	}

}
