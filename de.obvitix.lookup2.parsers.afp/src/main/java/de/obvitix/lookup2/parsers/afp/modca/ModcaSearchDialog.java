/*
 * Presents a JFace dialog that collects search text, metadata-only, direction, ignore-case and
 * whole-word options and turns them into a ModcaSearchCriteria. Criteria given to the constructor
 * pre-fill the controls in createDialogArea. The Search (OK) and Count buttons then build new
 * criteria in SEARCH or COUNT mode, and both close the dialog with the OK return code. The caller
 * reads the result with getSearchCriteria after the dialog closes. The Count button is created
 * ahead of the standard buttons, and both buttons are enabled only while the search field holds
 * text.
 */
package de.obvitix.lookup2.parsers.afp.modca;

import de.obvitix.lookup2.parsers.impl.Messages;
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

public class ModcaSearchDialog extends Dialog
{
    // Button id of the "count" button
    private static final int COUNT_ID = 13;

    /**
     * Input when the dialog opens and result when it closes; it stays null if the dialog opened
     * without criteria and closed without non-blank text.
     */
    private ModcaSearchCriteria searchCriteria;
    private Text   searchText;
    private Button matchCaseButton;
    private Button matchWholeWordButton;
    private Button metadataOnlyButton;
    private Combo  directionCombo;

    public ModcaSearchDialog(Shell parentShell)
    {
        super(parentShell);
    }

    public ModcaSearchDialog(Shell parentShell, ModcaSearchCriteria searchCriteria)
    {
        super(parentShell);

        this.searchCriteria = searchCriteria;
    }

    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);

        newShell.setText(Messages.getString("SEARCH_DIALOG_TITLE"));
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite composite = (Composite)super.createDialogArea(parent);
        Label     label;

        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        // Two equal-width columns; the rows below place one control per column or span both
        // columns.
        composite.setLayout(new GridLayout(2, true));

        //
        // The text to search for
        // ------------------------------------------------------------
        label = new Label(composite, SWT.NONE);
        label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
        label.setText(Messages.getString("SEARCH_DIALOG_SEARCH_LABEL"));

        this.searchText = new Text(composite, SWT.BORDER);
        this.searchText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));

        if (this.searchCriteria != null)
        {
            // The text is set before the modify listener is added. With the listener in place,
            // setText would fire it while the buttons, which createButtonsForButtonBar creates
            // later, do not yet exist, and getButton would return null.
            this.searchText.setText(this.searchCriteria.getSearchText());
            // Selects the whole text so that typing replaces it.
            this.searchText.setSelection(0, this.searchCriteria.getSearchText().length());
        }

        this.searchText.addModifyListener(e ->
        {
            // Checks the untrimmed text, so whitespace alone enables both buttons; okPressed and
            // countPressed then trim it to empty and keep the earlier criteria.
            this.getButton(COUNT_ID).setEnabled(!((Text)e.widget).getText().isEmpty());
            this.getButton(IDialogConstants.OK_ID).setEnabled(!((Text)e.widget).getText().isEmpty());
        });

        //
        // 1st Row
        // ------------------------------------------------------------
        this.metadataOnlyButton = new Button(composite, SWT.CHECK);
        this.metadataOnlyButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
        this.metadataOnlyButton.setText(Messages.getString("SEARCH_DIALOG_METADATA_ONLY_LABEL"));
        this.metadataOnlyButton.setSelection(this.searchCriteria != null ? this.searchCriteria.isMetadataOnly() : false);

        // A nested two-column composite with zero margins keeps the direction label and combo
        // together in the right-hand cell.
        Composite dirComposite = new Composite(composite, SWT.NONE);
        dirComposite.setLayout(new GridLayout(2, false));
        ((GridLayout)dirComposite.getLayout()).marginHeight = 0;
        ((GridLayout)dirComposite.getLayout()).marginWidth = 0;
        dirComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, true));

        label = new Label(dirComposite, SWT.NONE);
        label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
        label.setText(Messages.getString("SEARCH_DIALOG_DIRECTION"));

        this.directionCombo = new Combo(dirComposite, SWT.READ_ONLY);
        this.directionCombo.setLayoutData(new GridData(SWT.RIGHT, SWT.BEGINNING, true, false));
        this.directionCombo.add(Messages.getString("SEARCH_DIALOG_DIRECTION_UP"));
        this.directionCombo.add(Messages.getString("SEARCH_DIALOG_DIRECTION_DOWN"));
        // UP is preselected only when the criteria say UP; with any other direction, or without
        // criteria, DOWN is preselected.
        this.directionCombo.setText(this.searchCriteria != null ? (this.searchCriteria.getDirection() == L2SearchCriteria.L2SearchDirection.UP ? Messages.getString("SEARCH_DIALOG_DIRECTION_UP") : Messages.getString("SEARCH_DIALOG_DIRECTION_DOWN")) : Messages.getString("SEARCH_DIALOG_DIRECTION_DOWN"));

        //
        // 2nd Row
        // ------------------------------------------------------------
        this.matchCaseButton = new Button(composite, SWT.CHECK);
        this.matchCaseButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
        // The box says "ignore case": it is checked when the criteria do not match case.
        this.matchCaseButton.setText(Messages.getString("SEARCH_DIALOG_IGNORE_CASE_LABEL"));
        this.matchCaseButton.setSelection(this.searchCriteria != null ? !this.searchCriteria.isMatchCase() : false);

        // An empty label fills the second column, so the whole-word box starts the next row.
        label = new Label(composite, SWT.NONE);
        label.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));

        //
        // 3rd Row
        // ------------------------------------------------------------
        this.matchWholeWordButton = new Button(composite, SWT.CHECK);
        this.matchWholeWordButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, true));
        this.matchWholeWordButton.setText(Messages.getString("SEARCH_DIALOG_WHOLE_WORD_LABEL"));
        this.matchWholeWordButton.setSelection(this.searchCriteria != null ? this.searchCriteria.isMatchWholeWord() : false);

        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Created before super adds OK and Cancel, so Count comes first in the button bar.
        this.createButton(parent, COUNT_ID, Messages.getString("SEARCH_DIALOG_COUNT_BUTTON"), false);

        super.createButtonsForButtonBar(parent);

        // Only the label changes; the button keeps OK_ID, so buttonPressed still routes it to
        // okPressed.
        this.getButton(IDialogConstants.OK_ID).setText(Messages.getString("SEARCH_DIALOG_SEARCH_BUTTON"));

        // Sets the initial enablement, because the modify listener fires only on later edits.
        this.getButton(COUNT_ID).setEnabled(!this.searchText.getText().isEmpty());
        this.getButton(IDialogConstants.OK_ID).setEnabled(!this.searchText.getText().isEmpty());
    }

    @Override
    protected void buttonPressed(int buttonId)
    {
        // Cancel and any other id cancel the dialog.
        switch (buttonId)
        {
            case IDialogConstants.OK_ID:
                this.okPressed();
                break;

            case COUNT_ID:
                this.countPressed();
                break;

            default:
                this.cancelPressed();
        }
    }

    @Override
    protected void okPressed()
    {
        String text = this.searchText.getText().trim();

        if (!text.isEmpty())
        {
            // Arguments in order: trimmed text, whole word, match case (the inverted ignore-case
            // box), metadata only, direction, and SEARCH mode. The direction is read back by
            // comparing the combo text with the localized UP label, so any other text means DOWN.
            this.searchCriteria = new ModcaSearchCriteria(text, this.matchWholeWordButton.getSelection(), !this.matchCaseButton.getSelection(), this.metadataOnlyButton.getSelection(), this.directionCombo.getText().equals(Messages.getString("SEARCH_DIALOG_DIRECTION_UP")) ? L2SearchCriteria.L2SearchDirection.UP : L2SearchCriteria.L2SearchDirection.DOWN, L2SearchCriteria.L2SearchMode.SEARCH);
        }

        // Closes with OK even when the trimmed text is empty, leaving the earlier criteria
        // unchanged.
        super.okPressed();
    }

    /**
     * Builds the same criteria as okPressed but in COUNT mode. It also closes with the OK return
     * code, so only the mode stored in the criteria tells a count request from a search.
     */
    protected void countPressed()
    {
        String text = this.searchText.getText().trim();

        if (!text.isEmpty())
        {
            this.searchCriteria = new ModcaSearchCriteria(text, this.matchWholeWordButton.getSelection(), !this.matchCaseButton.getSelection(), this.metadataOnlyButton.getSelection(), this.directionCombo.getText().equals(Messages.getString("SEARCH_DIALOG_DIRECTION_UP")) ? L2SearchCriteria.L2SearchDirection.UP : L2SearchCriteria.L2SearchDirection.DOWN, L2SearchCriteria.L2SearchMode.COUNT);
        }

        super.okPressed();
    }

    public ModcaSearchCriteria getSearchCriteria()
    {
        return searchCriteria;
    }

    public void setSearchCriteria(ModcaSearchCriteria searchCriteria)
    {
        this.searchCriteria = searchCriteria;
    }

    @Override
    protected Point getInitialSize()
    {
        // Fixed initial size in pixels, used instead of the size computed from the layout.
        return new Point(400, 260);
    }
}
