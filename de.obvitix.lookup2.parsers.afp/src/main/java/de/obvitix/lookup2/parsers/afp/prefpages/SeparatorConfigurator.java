/*
 * A resizable JFace dialog lets the user pick a letter separator type from a read-only combo and
 * edit that separator in a group beneath it. The combo holds one localized label per
 * LetterSeparator.Types constant, so a combo index equals the enum ordinal. With no preselection,
 * every combo selection builds a fresh separator by reflection and swaps its editor composite into
 * the group. With a separator passed to setPreselectedSeparator before the dialog area is built,
 * the combo is locked to that type and the given instance is edited. OK stores the current
 * separator before the dialog closes, and getSeparator returns it.
 */
package de.obvitix.lookup2.parsers.afp.prefpages;

import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.grouping.LetterSeparator;
import de.obvitix.lookup2.parsers.afp.objects.IMetadataContent;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SeparatorConfigurator extends TrayDialog {

	/**
	 * Passed unchanged to each separator's createChildComposite.
	 */
	private List<IMetadataContent> metadata;
	private LetterSeparator preselectedSeparator;
	/**
	 * Result of the dialog: setPreselectedSeparator sets it, and each combo selection replaces it
	 * with a new instance.
	 */
	private LetterSeparator separator;
	
	private Combo typeSelector;
	private Group group;
	/**
	 * Editor of the current separator; it is disposed before a replacement is created, so the
	 * group holds one editor at a time.
	 */
	private Composite separatorComposite;

	public SeparatorConfigurator(Shell parentShell, List<IMetadataContent> metadata) {
		super(parentShell);
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
		this.metadata = metadata;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.getString("SEPARATOR_CONFIGURATOR_TITLE"));
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(450, 350);
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);

		final GridLayout grid = new GridLayout();
		grid.verticalSpacing = 10;
		composite.setLayout(grid);

		final Label typeSelectorLabel = new Label(composite, SWT.NONE);
		typeSelectorLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		typeSelectorLabel.setText(Messages.getString("SEPARATOR_CONFIGURATOR_TYPE_SELECTOR_LABEL"));

		this.typeSelector = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
		this.typeSelector.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// Labels are added in Types.values() order, which keeps combo index i mapped to
		// Types.values()[i] in the listener and the initial setup below.
		final List<String> separatorTypeLabels = new ArrayList<String>(LetterSeparator.Types.values().length);
		for (LetterSeparator.Types type : LetterSeparator.Types.values()) {
			separatorTypeLabels.add(Messages.getString(type.getMessageKey()));
		}
		this.typeSelector.setItems(separatorTypeLabels.toArray(new String[0]));
		// Sees a preselection only if setPreselectedSeparator ran before the dialog area was
		// created.
		if (this.preselectedSeparator == null) {
			this.typeSelector.setEnabled(true);
			this.typeSelector.select(0);
		} else {
			this.typeSelector.setEnabled(false);
			this.typeSelector.select(this.preselectedSeparator.type().ordinal());
		}
		this.typeSelector.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				LetterSeparator.Types sepEnum = LetterSeparator.Types.values()[typeSelector.getSelectionIndex()];
				separator = createNewSeparatorFromType(sepEnum);
				showSeparatorComposite(separator);
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
		
		this.group = new Group(composite, SWT.NONE);
		this.group.setLayout(new FillLayout());
		this.group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// With no preselection, index 0 was selected above, so the first enum type gets a new
		// separator and editor.
		if (this.preselectedSeparator == null) {
			LetterSeparator.Types sepEnum = LetterSeparator.Types.values()[typeSelector.getSelectionIndex()];
			separator = createNewSeparatorFromType(sepEnum);
			showSeparatorComposite(separator);
		} else {
			showSeparatorComposite(this.preselectedSeparator);
		}
		
		return composite;
	}

	/**
	 * Needs a public no-argument constructor, since getConstructor finds only public ones; a null
	 * type or any reflective exception yields null.
	 */
	LetterSeparator createNewSeparatorFromType(LetterSeparator.Types separatorType) {
		if (separatorType != null) {
			Class<? extends LetterSeparator> sepClass = separatorType.getLetterSeparatorClass();
			try {
				return sepClass.getConstructor().newInstance();
			} catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException e1) {
			}
		}
		return null;
	}
	
	/**
	 * FillLayout stretches the group's single child, and layout() sizes the newly created editor.
	 */
	private void showSeparatorComposite(final LetterSeparator separator) {
		if (this.separatorComposite != null) {
			this.separatorComposite.dispose();
		}
		this.separatorComposite = separator.createChildComposite(this.group, this.metadata);
		this.group.layout();
	}

	public LetterSeparator getSeparator() {
		return this.separator;
	}

	public void setPreselectedSeparator(LetterSeparator separator) {
		this.preselectedSeparator = separator;
		this.separator = separator;
	}

	@Override
	protected void okPressed() {
		// Stores the separator's settings before the base class ends the dialog.
		this.separator.store();
		super.okPressed();
	}
}
