/*
 * Resizable dialog that lets the user add, edit and remove glob patterns in a caller-supplied
 * list, shown in a one-column table. setGlobsList and setTitleFormat must be called before
 * opening, because configureShell puts the title format into the window title and
 * createTableControl binds the table to the list. Every button changes that same list object in
 * place and then refreshes the viewer, so edits reach the caller even if the dialog is later
 * cancelled. A glob is accepted only if a path matcher can be built from it.
 */
package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.lookup2.plugins.impl.Messages;

import java.nio.file.FileSystems;
import java.util.List;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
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

public class FileMappingsGlobConfigurator extends TrayDialog {

  /**
   * Field-injected, so it stays null unless the dialog is injected through the e4 context before
   * it opens; configureShell and every label read it.
   */
  @Inject
  @Translation
  Messages messages;

  private TableViewer tableViewer;
  /**
   * Owned by the caller; the dialog changes this list directly and never copies it.
   */
  private List<String> globsList;
  /**
   * Replaces the %1 placeholder in the window title and in the input-dialog titles.
   */
  private String       titleFormat;
  private Button       addButton;
  private Button       editButton;
  private Button       removeButton;

  public FileMappingsGlobConfigurator(final Shell parentShell) {
    super(parentShell);
    // Adds SWT.RESIZE to the inherited style bits so the window can be resized.
    setShellStyle(getShellStyle() | SWT.RESIZE);

  }

  @Override
  protected void configureShell(final Shell newShell) {
    super.configureShell(newShell);
    newShell.setText(this.messages.fileMappingsGlobConfiguratorTitle.replace("%1", this.titleFormat)); //$NON-NLS-1$
  }

  @Override
  protected Point getInitialSize() {
    // Starting size in pixels: 350 wide, 450 high.
    return new Point(350, 450);
  }

  @Override
  protected Control createDialogArea(final Composite parent) {
    // The parent's composite gets a one-column grid, so the description, table and buttons stack
    // vertically with 10 pixels between them.
    final Composite container = (Composite) super.createDialogArea(parent);
    final GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    container.setLayout(layout);

    // The table is built first only for vertical order; its selection listener reads editButton
    // and removeButton, which exist by the time any selection event arrives.
    createTableControl(container);
    createButtonsControl(container);

    return container;
  }

  private void createTableControl(final Composite composite) {
    final Label description = new Label(composite, SWT.WRAP);
    description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
    description.setText(this.messages.fileMappingsGlobConfiguratorDescription);

    final Composite tableComposite = new Composite(composite, SWT.NONE);
    tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // TableColumnLayout needs the table to be the only child of its composite, which is why the
    // table gets a composite of its own.
    final TableColumnLayout tableLayout = new TableColumnLayout();
    tableComposite.setLayout(tableLayout);

    // MULTI allows several rows to be selected, but edit and remove act only on the first selected
    // element.
    final Table table = new Table(tableComposite, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    table.setHeaderVisible(true);
    table.setLinesVisible(true);

    this.tableViewer = new TableViewer(table);
    this.tableViewer.setContentProvider(new IStructuredContentProvider() {

      @Override
      public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
        IStructuredContentProvider.super.inputChanged(viewer, oldInput, newInput);
      }

      @Override
      public Object[] getElements(final Object inputElement) {
        // Expects the input to be a List<String> (the cast is unchecked) and returns a fresh array
        // on each call, so refresh picks up list changes.
        return ((List<String>) inputElement).toArray();
      }
    });

    final TableViewerColumn globsColumn = new TableViewerColumn(this.tableViewer, SWT.LEFT);
    // Weight 100 on the only column lets it fill the table width.
    tableLayout.setColumnData(globsColumn.getColumn(), new ColumnWeightData(100));
    globsColumn.getColumn().setText(this.messages.fileMappingsGlobConfiguratorColumnHeader);
    globsColumn.setLabelProvider(new CellLabelProvider() {

      @Override
      public void update(final ViewerCell cell) {
        cell.setText((String) cell.getElement());
      }
    });

    this.tableViewer.addSelectionChangedListener(
        (final SelectionChangedEvent event) -> {
          // Edit and remove are enabled exactly when at least one row is selected.
          FileMappingsGlobConfigurator.this.editButton.setEnabled(!event.getStructuredSelection().isEmpty());
          FileMappingsGlobConfigurator.this.removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
        });

    // Binds the viewer to the caller's list; without a prior setGlobsList the input is null.
    this.tableViewer.setInput(this.globsList);
  }

  private void createButtonsControl(final Composite composite) {
    final Composite buttonComposite = new Composite(composite, SWT.NONE);
    buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
    final FillLayout buttonLayout = new FillLayout();
    buttonLayout.spacing = 10;
    buttonLayout.type = SWT.HORIZONTAL;
    buttonComposite.setLayout(buttonLayout);

    this.addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    this.addButton.setText(this.messages.fileMappingsGlobConfiguratorAddButton);
    this.addButton.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(final SelectionEvent e) {
        // replace applies only to the input-dialog title message, not to the Add label placed
        // before it with a space.
        final String newGlob = FileMappingsGlobConfigurator.this.openGlobInputDialog(FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorAddButton + " " + FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogTitle //$NON-NLS-1$
            .replace("%1", FileMappingsGlobConfigurator.this.titleFormat),
            FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogMessage, null);
        // Null means the dialog was cancelled; a glob already in the list is ignored, so the list
        // holds no duplicates.
        if (newGlob != null && !FileMappingsGlobConfigurator.this.globsList.contains(newGlob)) {
          FileMappingsGlobConfigurator.this.globsList.add(newGlob);
          FileMappingsGlobConfigurator.this.tableViewer.refresh();
        }
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        // Default selection, such as pressing Enter on the button, runs the same action.
        widgetSelected(e);
      }
    });

    this.editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    this.editButton.setText(this.messages.fileMappingsGlobConfiguratorEditButton);
    this.editButton.setEnabled(false);
    this.editButton.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(final SelectionEvent e) {
        // The first selected glob is passed as the initial value, so the user edits the existing
        // text.
        final String newGlob = FileMappingsGlobConfigurator.this.openGlobInputDialog(FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorEditButton + " " + FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogTitle //$NON-NLS-1$
            .replace("%1", FileMappingsGlobConfigurator.this.titleFormat),
            FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogMessage,
            (String) FileMappingsGlobConfigurator.this.tableViewer.getStructuredSelection().getFirstElement());
        if (newGlob != null) {
          // The old entry is removed and the new text appended, so an edited glob moves to the
          // end; if the new text matches another entry, the old one just disappears, e.g. [a, b,
          // c] with a edited to c becomes [b, c].
          FileMappingsGlobConfigurator.this.globsList.remove(FileMappingsGlobConfigurator.this.tableViewer.getStructuredSelection().getFirstElement());
          if (!FileMappingsGlobConfigurator.this.globsList.contains(newGlob)) {
            FileMappingsGlobConfigurator.this.globsList.add(newGlob);
          }
          FileMappingsGlobConfigurator.this.tableViewer.refresh();
        }
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        widgetSelected(e);
      }
    });

    this.removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    this.removeButton.setText(this.messages.fileMappingsGlobConfiguratorRemoveButton);
    this.removeButton.setEnabled(false);
    this.removeButton.addSelectionListener(new SelectionListener() {

      @Override
      public void widgetSelected(final SelectionEvent e) {
        // Removes only the first selected element, even when several rows are selected.
        FileMappingsGlobConfigurator.this.globsList.remove(FileMappingsGlobConfigurator.this.tableViewer.getStructuredSelection().getFirstElement());
        FileMappingsGlobConfigurator.this.tableViewer.refresh();
      }

      @Override
      public void widgetDefaultSelected(final SelectionEvent e) {
        widgetSelected(e);
      }
    });
  }

  private String openGlobInputDialog(final String dialogTitle, final String dialogMessage, final String initialValue) {
    final InputDialog dialog = new InputDialog(getShell(), dialogTitle, dialogMessage, initialValue,
        (final String newText) -> {
          try {
            FileSystems.getDefault().getPathMatcher("glob:**/{" + newText + "}");
          } catch (final Exception e) {
            return FileMappingsGlobConfigurator.this.messages.fileMappingsGlobConfiguratorInputDialogIncomplete;
          }
          return null;
        });

    // Every way of closing other than OK yields null.
    return dialog.open() == IDialogConstants.OK_ID ? dialog.getValue() : null;
  }

  public List<String> getGlobsList() {
    return this.globsList;
  }

  public void setGlobsList(final List<String> globsList) {
    this.globsList = globsList;
  }

  public void setTitleFormat(final String titleFormat) {
    this.titleFormat = titleFormat;
  }

}
