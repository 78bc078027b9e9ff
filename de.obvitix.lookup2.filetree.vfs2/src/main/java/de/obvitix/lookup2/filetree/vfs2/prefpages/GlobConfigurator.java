/*
 * Resizable dialog that edits the glob strings for one format: a table shows the list, and Add,
 * Edit and Remove buttons change it in place, with each new or edited value first compiled as a
 * glob to check it. Callers must inject messages and call setTitleFormat and setGlobsList before
 * open, because configureShell and createTableControl read those fields while the dialog is built.
 * The list passed in is the one changed and later returned by getGlobsList, so a caller that wants
 * cancel to leave its data alone passes a copy.
 */
package de.obvitix.lookup2.filetree.vfs2.prefpages;

import de.obvitix.lookup2.filetree.vfs2.Messages;

import jakarta.inject.Inject;

import java.nio.file.FileSystems;
import java.util.List;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class GlobConfigurator extends TrayDialog {

	@Inject
	@Translation
	Messages messages;

	private TableViewer tableViewer;

	/**
	 * Held by reference; every button edits this list directly and then refreshes the viewer that
	 * shows it.
	 */
	private List<String> globsList;

	/**
	 * Format name put in place of %1 in the shell title and in the input dialog titles.
	 */
	private String titleFormat;

	private Button addButton;

	private Button editButton;

	private Button removeButton;

	public GlobConfigurator(Shell parentShell) {
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// titleFormat must be set before the dialog opens: String.replace throws
		// NullPointerException on a null replacement.
		newShell.setText(messages.fileTreeArchivesGlobConfiguratorTitle.replace("%1", titleFormat));
	}

	@Override
	protected Point getInitialSize() {
		return new Point(350, 450);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		container.setLayout(layout);

		createTableControl(container);
		createButtonsControl(container);

		return container;
	}

	private void createTableControl(Composite composite) {
		Label description = new Label(composite, SWT.WRAP);
		description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		description.setText(messages.fileTreeArchivesGlobConfiguratorDescription);

		Composite tableComposite = new Composite(composite, SWT.NONE);
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);

		// Several rows can be selected, but Edit and Remove act only on the first selected
		// element.
		Table table = new Table(tableComposite,
				SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableViewer = new TableViewer(table);

		tableViewer.setContentProvider(new IStructuredContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				IStructuredContentProvider.super.inputChanged(viewer, oldInput, newInput);
			}

			@Override
			public Object[] getElements(Object inputElement) {
				return ((List<?>) inputElement).toArray();
			}
		});

		TableViewerColumn globsColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		tableLayout.setColumnData(globsColumn.getColumn(), new ColumnWeightData(100));
		globsColumn.getColumn().setText(messages.fileTreeArchivesGlobConfiguratorColumnHeader);
		globsColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText((String) cell.getElement());
			}
		});

		// The lambda reads editButton and removeButton when a selection event fires, which happens
		// only after createButtonsControl has created them. Both buttons are enabled exactly while
		// something is selected.
		tableViewer.addSelectionChangedListener(event -> {
			editButton.setEnabled(!event.getStructuredSelection().isEmpty());
			removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
		});

		// Must run after setGlobsList; with a null list, getElements would throw when it casts and
		// calls toArray.
		tableViewer.setInput(globsList);
	}

	private void createButtonsControl(Composite composite) {
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));

		// FillLayout gives the three buttons equal widths in one row, 10 pixels apart.
		FillLayout buttonLayout = new FillLayout();
		buttonLayout.spacing = 10;
		buttonLayout.type = SWT.HORIZONTAL;
		buttonComposite.setLayout(buttonLayout);

		addButton = new Button(buttonComposite, SWT.PUSH|SWT.CENTER);
		addButton.setText(messages.fileTreeArchivesGlobConfiguratorAddButton);

		addButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String newGlob = openGlobInputDialog(messages.fileTreeArchivesGlobConfiguratorAddButton + ' '
						+ messages.fileTreeArchivesGlobConfiguratorInputDialogTitle.replace("%1", titleFormat),
						messages.fileTreeArchivesGlobConfiguratorInputDialogMessage, null);
				// A null result means the input dialog was cancelled; a value already in the list
				// is dropped, so adding "*.zip" to ["*.zip"] changes nothing.
				if (newGlob != null && !globsList.contains(newGlob)) {
					globsList.add(newGlob);

					tableViewer.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection, such as pressing Enter on the button, runs the same add.
				widgetSelected(e);
			}
		});

		editButton = new Button(buttonComposite, SWT.PUSH|SWT.CENTER);
		editButton.setText(messages.fileTreeArchivesGlobConfiguratorEditButton);
		editButton.setEnabled(false);
		editButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				String newGlob = openGlobInputDialog(messages.fileTreeArchivesGlobConfiguratorEditButton + ' '
						+ messages.fileTreeArchivesGlobConfiguratorInputDialogTitle.replace("%1", titleFormat),
						messages.fileTreeArchivesGlobConfiguratorInputDialogMessage,
						(String) tableViewer.getStructuredSelection().getFirstElement());
				// The old value is removed and the new one appended, so an edited glob moves to
				// the end of the list. Editing "a" in ["a","b"] to "c" gives ["b","c"]; editing it
				// to "b" gives just ["b"], because the duplicate is not added.
				if (newGlob != null) {
					globsList.remove(tableViewer.getStructuredSelection().getFirstElement());
					if (!globsList.contains(newGlob)) {
						globsList.add(newGlob);
					}

					tableViewer.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		removeButton = new Button(buttonComposite, SWT.PUSH|SWT.CENTER);
		removeButton.setText(messages.fileTreeArchivesGlobConfiguratorRemoveButton);
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removes only the first selected glob, then redraws the table from the list.
				globsList.remove(tableViewer.getStructuredSelection().getFirstElement());

				tableViewer.refresh();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
	}

	private String openGlobInputDialog(String dialogTitle, String dialogMessage, String initialValue) {
		InputDialog dialog = new InputDialog(getShell(), dialogTitle, dialogMessage, initialValue, newText -> {
			try {
				FileSystems.getDefault().getPathMatcher("glob:**/{" + newText + "}");
				return null;
			} catch (Exception e) {
				return messages.fileTreeArchivesGlobConfiguratorInputDialogIncomplete;
			}
		});

		// Returns the entered text on OK and null on cancel; callers treat null as no change.
		return dialog.open() == Window.OK ? dialog.getValue() : null;
	}

	/**
	 * Returns the same list given to setGlobsList, with all edits applied to it.
	 */
	public List<String> getGlobsList() {
		return globsList;
	}

	public void setGlobsList(List<String> globsList) {
		this.globsList = globsList;
	}

	public void setTitleFormat(String titleFormat) {
		this.titleFormat = titleFormat;
	}
}
