package de.obvitix.lookup2;

import de.obvitix.lookup2.plugins.api.L2Format;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 *	A FormatSelector is a dialog that shows all given formats, to select one of it.
 *
 */
public class FormatSelector extends TrayDialog {

	private List<L2Format> formats;
	private L2Format selection;
	private Combo formatCombo;


	/**
	 * The formats are copied, so a change to the caller's collection after construction does not
	 * affect the list that combo index minus one is mapped back to.
	 */
	public FormatSelector(Shell parentShell, Collection<L2Format> formats, L2Format selection) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);

		this.formats = new ArrayList<>(formats);
		this.selection = selection;
	}


	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getString("FORMAT_SELECTOR_DIALOG_TITLE"));
	}


	@Override
	protected Point getInitialSize() {
		return new Point(350, 200);
	}


	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		GridLayout layout = new GridLayout();
		layout.marginHeight = 10;
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		composite.setLayout(layout);

		//label describing the action to do
		Label formatSelectorLabel = new Label(composite, SWT.WRAP);
		formatSelectorLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// With more than 10 formats a generic description is shown. Otherwise "%1" in the text is
		// replaced by the number of formats.
		if (formats.size() > 10)
			formatSelectorLabel.setText(Messages.getString("FORMAT_SELECTOR_DIALOG_DESCRIPTION1")); //$NON-NLS-1$
		else
			formatSelectorLabel.setText(Messages.getString("FORMAT_SELECTOR_DIALOG_DESCRIPTION2").replace("%1", Integer.toString(formats.size()))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$


		//the format selector; the first entry is a hint, the formats follow
		formatCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
		formatCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));

		List<String> formatLabels = new ArrayList<>(formats.size() + 1);
		// Combo index 0 is a hint entry and never a format, so format i sits at combo index i + 1.
		formatLabels.add(Messages.getString("FORMAT_SELECTOR_DIALOG_OPEN_PREFPAGE_HINT"));

		for (L2Format f : formats) {
			formatLabels.add(f.getName());
		}
		formatCombo.setItems(formatLabels.toArray(new String[0]));
		// The preselection is found by name, so with duplicate names the first match wins. A name
		// not in the list gives -1, which leaves the combo without a selection.
		formatCombo.select(selection == null ? 0 : formatLabels.indexOf(selection.getName()));

		return composite;
	}


	/**
	 * @return the selection
	 */
	public L2Format getSelection() {
		return selection;
	}


	@Override
	protected void okPressed() {
		// Index 0, the hint entry, and -1, no entry selected, map to null, meaning no format was
		// chosen. Any other index is shifted down by one into the formats list.
		selection = formatCombo.getSelectionIndex() <= 0 ? null : formats.get(formatCombo.getSelectionIndex() - 1);

		super.okPressed();
	}
}
