/*
 * Shows and edits a list of library folders as a preferences page. createContents copies the
 * manager's library into a local set, builds a description label, a one-column table bound to that
 * set, and add, edit and remove buttons that change the set through a shared directory dialog. The
 * manager is only updated in performOk, and only when the local set differs from the manager's
 * library, after which it is persisted. Long folder paths are drawn shortened in the middle so
 * they fit the column.
 */
package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.plugins.impl.LibraryEntry;
import de.obvitix.lookup2.plugins.impl.Messages;
import de.obvitix.lookup2.plugins.impl.ResLibManager;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.component.annotations.Component;

@Component
public class ResourceLibraryPrefPage extends PreferencePage implements MyPrefPage {

	@Inject
	ResLibManager resLibManager;

	@Inject
	@Translation
	Messages messages;

	/**
	 * Created once in createContents and shared by add and edit, so a start folder set by edit
	 * stays in place for a later add.
	 */
	private DirectoryDialog dialog;

	private TableViewer tableViewer;

	private Button addButton, editButton, removeButton;

	/**
	 * Working copy of the manager's library, filled in createContents; all button edits go here
	 * until performOk, and it stays null if the page was never opened.
	 */
	private Set<LibraryEntry> libEntries;

	public ResourceLibraryPrefPage() {
		// Without Restore Defaults and Apply, changes are saved only when the dialog is confirmed
		// through performOk.
		noDefaultAndApplyButton();
	}

	@Override
	public String getTitle() {
		return messages.reslibPreferencesTitle;
	}

	@Override
	public int orderKey() {
		return 510;
	}

	@Override
	public String[] path() {
		return new String[] { messages.reslibPreferencesTitle };
	}

	@Override
	protected Control createContents(Composite parent) {
		// LinkedHashSet keeps insertion order, but the viewer's comparator still shows rows sorted
		// by path.
		libEntries = new LinkedHashSet<>(resLibManager.getLibrary());
		dialog = new DirectoryDialog(parent.getShell());
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.marginLeft = 0;
		pageLayout.marginRight = 0;
		pageLayout.marginTop = 0;
		pageLayout.marginBottom = 0;
		pageLayout.verticalSpacing = 20;
		pageLayout.horizontalSpacing = 0;
		composite.setLayout(pageLayout);
		createTableControl(composite);
		createButtonsControl(composite);
		return composite;
	}

	private void createTableControl(Composite composite) {
		Label description = new Label(composite, SWT.WRAP);
		description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		description.setText(messages.reslibPreferencesDescription);
		// table
		Composite tableComposite = new Composite(composite, SWT.NONE);
		tableComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);
		Table table = new Table(tableComposite,
				SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new IStructuredContentProvider() {

			@SuppressWarnings("unchecked")
			@Override
			public Object[] getElements(Object inputElement) {
				return ((Set<LibraryEntry>) inputElement).toArray();
			}
		});
		TableViewerColumn folderColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		folderColumn.getColumn().setText(messages.reslibPreferencesFoldersColumnLabel);
		tableLayout.setColumnData(folderColumn.getColumn(), new ColumnWeightData(80));
		// paint is overridden to draw the text directly, so the shortened absolute path is fitted
		// to the width of the cell's text area.
		folderColumn.setLabelProvider(new StyledCellLabelProvider() {

			@Override
			protected void paint(Event event, Object element) {
				Rectangle bounds = ((TableItem) event.item).getTextBounds(0);
				event.gc.drawText(
						shortenPath(((LibraryEntry) element).getPath().toAbsolutePath(),
								bounds.width, event.gc),
						bounds.x, bounds.y);
			}
		});
		tableViewer.addSelectionChangedListener(
				e -> {
					// Edit and remove start disabled and are enabled only while at least one row
					// is selected.
					editButton.setEnabled(!e.getStructuredSelection().isEmpty());
					removeButton.setEnabled(!e.getStructuredSelection().isEmpty());
				});
		tableViewer.setComparator(new ViewerComparator() {

			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return ((LibraryEntry) e1).getPath().compareTo(((LibraryEntry) e2).getPath());
			}

		});
		// The set itself is the input; every button handler calls setInput again after changing it
		// to refresh the table.
		tableViewer.setInput(libEntries);
	}

	/**
	 * Replaces more and more middle path segments with "..." until the rendered width fits or the
	 * shrink limit is reached. Paths with four or fewer segments are never shortened. For
	 * "/a/b/c/d/e/f/g" the split gives 8 parts, the first empty, so the leading separator returns
	 * on join. Shrinks 1 to 4 are allowed: shrink 1 replaces part 3 ("c"), and shrink 2 replaces
	 * parts 3 and 4.
	 */
	protected String shortenPath(Path path, int maxWidth, GC gc) {
		int shrink = 0;
		String newStr = path.toString();
		String[] parts = newStr.split(File.separatorChar == '\\' ? "\\\\" : "/");
		int eWidth = gc.stringExtent(newStr).x;
		while (eWidth > maxWidth && parts.length > 2 && shrink < parts.length - 4) {
			shrink++;
			newStr = shrinkParts(parts, shrink);
			eWidth = gc.stringExtent(newStr).x;
		}
		return newStr;
	}

	private String shrinkParts(String[] parts, int shrink) {
		// parts is changed in place, so earlier "..." entries stay. Each new range is centred and
		// covers the previous one. With 7 parts, shrink 1 covers [3], and shrink 2 starts at 2 and
		// covers [2, 3].
		int start = (parts.length - shrink) / 2;
		for (int i = start; i < start + shrink; i++) {
			parts[i] = "...";
		}
		return Arrays.asList(parts).stream().collect(Collectors.joining(File.separator));
	}

	private void createButtonsControl(Composite composite) {
		// buttons
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(GridData.FILL, SWT.BOTTOM, true, false));
		FillLayout buttonLayout = new FillLayout();
		buttonLayout.marginWidth = 20;
		buttonLayout.spacing = 10;
		buttonLayout.type = SWT.HORIZONTAL;
		buttonComposite.setLayout(buttonLayout);
		addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		addButton.setText(messages.reslibPreferencesAddButton);
		addButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// open returns null when the dialog is cancelled, leaving the list unchanged.
				String result = dialog.open();
				if (result != null) {
					LibraryEntry entry = new LibraryEntry();
					entry.setPath(Paths.get(result).toAbsolutePath());
					// An entry already in the set, as judged by LibraryEntry equality, is not
					// added again and causes no refresh.
					if (!libEntries.contains(entry)) {
						libEntries.add(entry);
						tableViewer.setInput(libEntries);
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
		editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		editButton.setText(messages.reslibPreferencesEditButton);
		editButton.setEnabled(false);
		editButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Only the first selected entry is edited. The button is enabled only with a
				// selection, so this is not expected to be null.
				IStructuredSelection selection = tableViewer.getStructuredSelection();
				LibraryEntry selResource = (LibraryEntry) selection.getFirstElement();
				// Opens the dialog at the folder being edited.
				dialog.setFilterPath(selResource.getPath().toAbsolutePath().toString());
				String result = dialog.open();
				if (result != null) {
					LibraryEntry entry = new LibraryEntry();
					entry.setPath(Paths.get(result).toAbsolutePath());
					// Removing the old entry before adding means that choosing a folder already
					// listed leaves a single entry for it.
					libEntries.remove(selResource);
					libEntries.add(entry);
					tableViewer.setInput(libEntries);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
		removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		removeButton.setText(messages.reslibPreferencesRemoveButton);
		removeButton.setEnabled(false);
		removeButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection selection = tableViewer.getStructuredSelection();
				// Removes every selected entry at once, since the table allows multiple selection.
				libEntries.removeAll(selection.toList());
				tableViewer.setInput(libEntries);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

	}

	@Override
	public boolean performOk() {
		// A null viewer means createContents never ran, so libEntries is null and there is nothing
		// to save.
		if (tableViewer == null)
			return super.performOk();
		// Persists only on a real change, so confirming an unchanged page writes nothing.
		if (!libEntries.equals(resLibManager.getLibrary())) {
			resLibManager.setLibrary(libEntries);
			resLibManager.persist();
		}
		return super.performOk();
	}
}
