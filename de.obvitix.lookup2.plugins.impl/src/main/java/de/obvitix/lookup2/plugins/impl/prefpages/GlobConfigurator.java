package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.lookup2.plugins.impl.Messages;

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

/**
 * @brief Table to edit globs for a given format
 * 
 * titleFormat is the name of the format to edit globs for, globsList holds
 * all of its globs.
 */
public class GlobConfigurator extends TrayDialog {

	/**
	 * Filled by ContextInjectionFactory.inject after construction and null before then;
	 * configureShell and the control builders read it.
	 */
	@Inject
	@Translation
	Messages messages;

	private TableViewer tableViewer;
	private List<String> globsList;
	private String titleFormat;

	private Button addButton, editButton, removeButton;

	public GlobConfigurator(Shell parentShell) {
		super(parentShell);
		// Adds resizing to the inherited shell style so the table can grow with the dialog.
		this.setShellStyle(this.getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// "%1" in the translated title is replaced by the format name; titleFormat must be set
		// before open, or replace throws on null.
		newShell.setText(messages.fileMappingsGlobConfiguratorTitle.replace("%1", titleFormat));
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
		description.setText(messages.fileMappingsGlobConfiguratorDescription);

		Composite tableComposite = new Composite(composite, SWT.NONE);
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);

		// MULTI lets several rows be selected, but Edit and Remove act only on the first selected
		// glob.
		Table table = new Table(tableComposite,
				SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			@SuppressWarnings("unchecked")
			@Override
			public Object[] getElements(Object inputElement) {
				return ((List<String>) inputElement).toArray();
			}
		});

		TableViewerColumn globsColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		tableLayout.setColumnData(globsColumn.getColumn(), new ColumnWeightData(100));
		globsColumn.getColumn().setText(messages.fileMappingsGlobConfiguratorColumnHeader);
		globsColumn.setLabelProvider(new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				cell.setText((String) cell.getElement());
			}
		});

		// Edit and Remove are enabled only while a row is selected; the buttons are created after
		// this listener is added, but no selection event can arrive before the dialog area is
		// built.
		tableViewer.addSelectionChangedListener(event -> {
			this.editButton.setEnabled(!event.getStructuredSelection().isEmpty());
			this.removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
		});

		// The caller's list is the input itself, so the add, edit and remove handlers change it
		// directly and refresh reads it again.
		tableViewer.setInput(globsList);
	}

	private void createButtonsControl(Composite composite) {
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
		FillLayout buttonLayout = new FillLayout();
		buttonLayout.spacing = 10;
		buttonLayout.type = SWT.HORIZONTAL;
		buttonComposite.setLayout(buttonLayout);

		addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		addButton.setText(messages.fileMappingsGlobConfiguratorAddButton);
		addButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String newGlob = openGlobInputDialog(
						GlobConfigurator.this.messages.fileMappingsGlobConfiguratorAddButton + " "
								+ GlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogTitle.replace("%1",
										titleFormat),
						GlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogMessage, null);
				// Null means the input dialog was cancelled; a glob already in the list is not
				// added again.
				if (newGlob != null && !GlobConfigurator.this.globsList.contains(newGlob)) {
					GlobConfigurator.this.globsList.add(newGlob);
					GlobConfigurator.this.tableViewer.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}
		});

		editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		editButton.setText(messages.fileMappingsGlobConfiguratorEditButton);
		editButton.setEnabled(false);
		editButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String newGlob = openGlobInputDialog(GlobConfigurator.this.messages.fileMappingsGlobConfiguratorEditButton + " "
						+ GlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogTitle.replace("%1", titleFormat),
						GlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogMessage,
						(String) GlobConfigurator.this.tableViewer.getStructuredSelection().getFirstElement());
				// Edit removes the old value and appends the new one at the end unless it is
				// already present: editing "a" in [a, b] to "c" gives [b, c], and editing it to
				// "b" gives [b].
				if (newGlob != null) {
					GlobConfigurator.this.globsList
							.remove(GlobConfigurator.this.tableViewer.getStructuredSelection().getFirstElement());
					if (!GlobConfigurator.this.globsList.contains(newGlob)) {
						GlobConfigurator.this.globsList.add(newGlob);
					}
					GlobConfigurator.this.tableViewer.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}
		});

		removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		removeButton.setText(messages.fileMappingsGlobConfiguratorRemoveButton);
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// List.remove(Object) drops the first glob equal to the first selected row.
				GlobConfigurator.this.globsList
						.remove(GlobConfigurator.this.tableViewer.getStructuredSelection().getFirstElement());
				GlobConfigurator.this.tableViewer.refresh();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				this.widgetSelected(e);
			}
		});
	}

	private String openGlobInputDialog(String dialogTitle, String dialogMessage, String initialValue) {
		InputDialog dialog = new InputDialog(getShell(), dialogTitle, dialogMessage, initialValue, newText -> {
			try {
				FileSystems.getDefault().getPathMatcher("glob:**/{" + newText + "}");
			} catch (Exception e) {
				return GlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogIncomplete;
			}
			return null;
		});
		// Returns the entered text on OK and null on Cancel, which the button handlers treat as no
		// change.
		return dialog.open() == Window.OK ? dialog.getValue() : null;
	}

	/**
	 * Returns the same list that was passed to setGlobsList, now holding the user's edits.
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
