/*
 * A modal JFace dialog that collects a search text, an ignore-case flag, a search direction and a
 * whole-word flag. When an earlier search object is passed in, the controls are pre-filled from
 * it; otherwise they start empty or at their defaults. On OK, the control values are read back
 * into a new MultiViewSearchObject, which callers fetch with getSearchObject after the dialog
 * closes. Every label comes from the messages field, so it must be set before the shell is
 * configured.
 */
package de.obvitix.lookup2.viewers.multi;

import de.obvitix.common.bundles.cpview.DBViewSearchObject;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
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

public class MultiViewSearchDialog extends Dialog {

	@Inject
	@Translation
	Messages messages;

	/**
	 * Holds the pre-fill input before the dialog opens and the result after OK; after Cancel, it
	 * still holds whatever was passed in or set.
	 */
	private MultiViewSearchObject searchObject;
	private Text searchText;
	private Button matchCaseButton;
	private Button matchWholeWordButton;
	private Combo direction;

	
	/**
	 * Leaves messages and searchObject unset here; configureShell reads messages, so it must be
	 * assigned before open.
	 */
	protected MultiViewSearchDialog(Shell parentShell) {
		super(parentShell);
	}

	protected MultiViewSearchDialog(Shell parentShell, MultiViewSearchObject searchObject, Messages messages) {
		super(parentShell);
		this.searchObject = searchObject;
		this.messages = messages;
	}
	
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(messages.searchDialogTitle);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
 
        // Two equal-width columns: the label and the text field span both, then the ignore-case
        // box and the direction group share one row, and the whole-word box sits alone below them.
        GridLayout gridLayout = new GridLayout(2, true);
        composite.setLayout(gridLayout);

        // searchText label
        Label searchLabel = new Label(composite, SWT.NONE);
        searchLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
        searchLabel.setText(messages.searchDialogSearchLabel);

        // searchText text
        searchText = new Text(composite, SWT.BORDER);
        searchText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 2, 1));
        if (searchObject != null) {
        	searchText.setText(searchObject.getSearchText());
        }

        // match case checkbox
        matchCaseButton = new Button(composite, SWT.CHECK);
        matchCaseButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
        matchCaseButton.setText(messages.searchDialogIgnoreCaseLabel);
        // The box asks to ignore case: it shows the previous object's match-case flag inverted;
        // with no previous search it starts checked.
        matchCaseButton.setSelection(searchObject != null ? !searchObject.isMatchCase() : true);

   // direction combo
        Composite dirComposite = new Composite(composite, SWT.NONE);
        dirComposite.setLayout(new GridLayout(2, false));
        
        Label dirLabel = new Label(dirComposite, SWT.NONE);
        dirLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
        dirLabel.setText(messages.searchDialogDirection);
        
        direction = new Combo(dirComposite, SWT.READ_ONLY);
        direction.setLayoutData(new GridData(SWT.RIGHT, SWT.BEGINNING, true, true));
        
        direction.add(messages.searchDialogDirectionUp);
        direction.add(messages.searchDialogDirectionDown);
        
        // The direction is selected by its display text, so the combo entries and this choice must
        // use the same message strings; down is the default.
        direction.setText(searchObject != null 
        		? (searchObject.getDirection() == L2SearchCriteria.L2SearchDirection.UP ? messages.searchDialogDirectionUp : messages.searchDialogDirectionDown)
        		: messages.searchDialogDirectionDown);
        
   // matchWholeWord checkbox
        matchWholeWordButton = new Button(composite, SWT.CHECK);
        matchWholeWordButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
        matchWholeWordButton.setText(messages.searchDialogWholeWordLabel);
        matchWholeWordButton.setSelection(searchObject != null ? searchObject.isMatchWholeWord() : false);
        
        return composite;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        Button searchButton = getButton(IDialogConstants.OK_ID);
        searchButton.setText(messages.searchDialogSearchButton);
    }

    @Override
    protected void okPressed() {
		// A blank or whitespace-only entry builds no new object, so the previous search object
		// (possibly null) survives while the dialog still closes with OK.
		String searchText = this.searchText.getText().trim();
		if (!searchText.isEmpty()) {
			// Match case is the inverse of the ignore-case box, and the direction is recovered by
			// comparing the combo text with the translated "up" label.
			searchObject = new MultiViewSearchObject(searchText, 
														matchWholeWordButton.getSelection(),
														!matchCaseButton.getSelection(),
														direction.getText().equals(messages.searchDialogDirectionUp) ? DBViewSearchObject.SearchDirection.UP : DBViewSearchObject.SearchDirection.DOWN,
														0);
		}
		
		super.okPressed();
	}
	

	
	/**
	 * Callers should check for null here: it stays null if no object was supplied and the user
	 * confirmed with an empty text.
	 */
	public MultiViewSearchObject getSearchObject() {
		return searchObject;
	}

	public void setSearchObject(MultiViewSearchObject searchObject) {
		this.searchObject = searchObject;
	}
	
	@Override
    protected Point getInitialSize() {
        // A fixed starting size in pixels, used instead of the computed preferred size.
        return new Point(400, 240);
    }


}
