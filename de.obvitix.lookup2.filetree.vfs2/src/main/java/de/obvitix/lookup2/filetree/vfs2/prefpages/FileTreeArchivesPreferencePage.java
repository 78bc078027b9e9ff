/*
 * Preference page where the user views and edits, for each archive format, the comma-separated
 * glob patterns that the Vfs2 file tree matches archives by. createContents copies the file tree's
 * format-to-glob map into a list of FormatGlobEntry rows, cutting each stored pattern down to the
 * text between its outer braces. The table shows one row per entry, sorted by a ColumnComparator
 * that header clicks replace. A "..." button in each row opens a GlobConfigurator on that row's
 * globs and writes the result back into the entry. performDefaults rebuilds the rows from each
 * format's default glob, and performOk wraps every row again and hands it to the file tree.
 */
package de.obvitix.lookup2.filetree.vfs2.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.vfs2.Messages;
import de.obvitix.lookup2.filetree.vfs2.Vfs2FileTree;
import de.obvitix.lookup2.filetree.vfs2.formats.L2ArchiveFormat;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.stream.Collectors;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.component.annotations.Component;

@Component
public class FileTreeArchivesPreferencePage extends PreferencePage implements MyPrefPage {

	public enum MappingsColumn {
		FORMAT, GLOB;

	}

	@Inject
	Display display;

	@Inject
	IEclipseContext context;

	@Inject
	L2FileTree fileTree;

	@Inject
	@Translation
	Messages messages;


	/**
	 * Stays null until createContents runs; performOk tests it to tell whether the page was ever
	 * built.
	 */
	private TableViewer tableViewer;

	/**
	 * Rows shown in the table and written out by performOk; row buttons change entries in place,
	 * while performDefaults swaps in a whole new list.
	 */
	private List<FormatGlobEntry> formatGlobList;

	/**
	 * Current sort; header clicks replace it with a new instance instead of changing it, since its
	 * column and order are final.
	 */
	private ColumnComparator comparator;

	/**
	 * One push button per row element, created on the first update of that row's edit cell and
	 * reused on later updates, so each row gets a single button.
	 */
	private Map<Object, Button> buttons = new HashMap<>();

	@Override
	public String getTitle() {
		return messages.fileTreeArchivesPreferencePageTitle;
	}

	@Override
	public int orderKey() {
		return 221;
	}

	@Override
	public String[] path() {
		return new String[] { messages.fileTreeOptionsPreferencePageTitle,
				messages.fileTreeArchivesPreferencePageTitle };
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {

		// Starts sorted by format name, ascending; the header listeners compare their column with
		// this one to decide between toggling and resetting the order.
		comparator = new ColumnComparator(MappingsColumn.FORMAT, true);

		formatGlobList = new ArrayList<>();

		// Relies on the injected L2FileTree being a Vfs2FileTree; any other implementation makes
		// this cast throw ClassCastException.
		for (Entry<L2ArchiveFormat, String> fge : ((Vfs2FileTree) fileTree).getFormatGlobMap().entrySet()) {
			String glob = fge.getValue();
			glob = glob.substring(glob.indexOf('{') + 1);
			glob = glob.substring(0, glob.lastIndexOf('}'));
			formatGlobList.add(new FormatGlobEntry(fge.getKey(), glob));
		}

		Composite composite = new Composite(parent, SWT.NONE);

		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.marginLeft = 0;
		pageLayout.marginRight = 0;
		pageLayout.marginTop = 0;
		pageLayout.marginBottom = 0;
		pageLayout.verticalSpacing = 20;
		pageLayout.horizontalSpacing = 0;
		composite.setLayout(pageLayout);

		Label description = new Label(composite, SWT.WRAP);
		description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		description.setText(messages.fileTreeArchivesPreferenceDescription);

		createTableControl(composite);

		return composite;

	}

	private void createTableControl(Composite composite) {

		Composite tableComposite = new Composite(composite, SWT.NONE);
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);

		Table table = new Table(tableComposite,
				SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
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
				// The input is formatGlobList, set at the end of this method, so each list entry
				// becomes one row.
				return ((List)inputElement).toArray();
			}
		});

		// Without this the format column's getToolTipText would never be shown on hover.
		ColumnViewerToolTipSupport.enableFor(tableViewer);

		TableViewerColumn formatColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		// Format and glob columns split the free width 40:60; the edit column below gets a fixed
		// 25 pixels.
		tableLayout.setColumnData(formatColumn.getColumn(), new ColumnWeightData(40));
		formatColumn.getColumn().setText(messages.fileTreeArchivesPreferenceTableFormatColumnHeader);
		formatColumn.getColumn().addSelectionListener(createColumnSelectionListener(MappingsColumn.FORMAT));
		formatColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((FormatGlobEntry) element).format.getName();
			}

			@Override
			public String getToolTipText(Object element) {
				// The tooltip lists the format's media types, one per line, and no tooltip is
				// shown when the format returns null.
				if (((FormatGlobEntry) element).format.getMediaTypes() != null) {
					StringBuilder sb = new StringBuilder();

					for (String mediaType : ((FormatGlobEntry) element).format.getMediaTypes()) {
						sb.append('\n').append(mediaType);
					}

					// Each type is preceded by '\n', so substring(1) removes only the first one;
					// types a and b give "a\nb".
					return sb.substring(1);
				} else {
					return null;
				}
			}
		});

		TableViewerColumn globColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		tableLayout.setColumnData(globColumn.getColumn(), new ColumnWeightData(60));
		globColumn.getColumn().setText(messages.fileTreeArchivesPreferenceTableGlobColumnHeader);
		globColumn.getColumn().addSelectionListener(createColumnSelectionListener(MappingsColumn.GLOB));
		globColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((FormatGlobEntry) element).glob;
			}
		});

		TableViewerColumn editColumn = new TableViewerColumn(tableViewer, SWT.RIGHT);
		tableLayout.setColumnData(editColumn.getColumn(), new ColumnPixelData(25));
		editColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return null;
			}

			@Override
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();

				Button button;

				if (buttons.containsKey(cell.getElement())) {
					button = buttons.get(cell.getElement());
				} else {
					button = new Button((Composite) cell.getControl(), SWT.PUSH);
					button.setText("...");
					button.setVisible(false);
					// The entry is stored on the button so the listener can recover the clicked
					// row from the event source instead of capturing the cell.
					button.setData(cell.getElement());
					buttons.put(cell.getElement(), button);

					// the listener is attached only once per cached button
					button.addSelectionListener(new SelectionListener() {

						@Override
						public void widgetSelected(SelectionEvent e) {

							GlobConfigurator dialog = new GlobConfigurator(FileTreeArchivesPreferencePage.this.getShell());

							// Injection fills the dialog's translated messages; the title and glob
							// list must also be set before open because the dialog reads them
							// while it builds its shell and table.
							ContextInjectionFactory.inject(dialog, context);

							dialog.setTitleFormat(((FormatGlobEntry)((Button) e.getSource()).getData()).format.getName());

							// The split uses limit -1 so trailing empty items survive, e.g.
							// "*.zip," gives ["*.zip", ""]. The result is copied into an ArrayList
							// because the dialog adds and removes items, which the fixed-size
							// Arrays.asList list would reject; the copy also leaves the entry
							// untouched if the dialog is cancelled.
							dialog.setGlobsList(new ArrayList<>(Arrays.asList(
									((FormatGlobEntry) ((Button) e.getSource()).getData()).glob.split(",", -1))));

							// Only on OK is the edited list joined back with commas into the
							// entry, and only that element is refreshed.
							if (dialog.open() == Window.OK) {

								((FormatGlobEntry) ((Button) e.getSource()).getData()).glob = dialog.getGlobsList().stream()
										.collect(Collectors.joining(","));
								tableViewer.refresh(((Button) e.getSource()).getData());
							}
						}

						@Override
						public void widgetDefaultSelected(SelectionEvent e) {
							// NOP
						}
					});
				}

				// Lays the cached button over the edit cell, stretched to the cell's full width
				// and height.
				TableEditor editor = new TableEditor(item.getParent());
				editor.grabHorizontal = true;
				editor.grabVertical = true;
				editor.setEditor(button, item, cell.getColumnIndex());

				editor.layout();
			}
		});

		// The comparator is set before the input, so the first fill is already sorted.
		tableViewer.setComparator(comparator);
		tableViewer.setInput(formatGlobList);
	}

	private SelectionListener createColumnSelectionListener(MappingsColumn column) {
		return new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicking the header that is already sorted flips the order; clicking any other
				// header falls through to widgetDefaultSelected, which sorts by that column
				// ascending.
				if (comparator.getViewerPrefsColumn() == column) {
					comparator = new ColumnComparator(column, !comparator.isAscending());

					// Set the sorter for the table
					tableViewer.setComparator(comparator);
				} else {
					widgetDefaultSelected(e);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				comparator = new ColumnComparator(column, true);

				// Set the sorter for the table
				tableViewer.setComparator(comparator);
			}
		};
	}

	@Override
	protected void performDefaults() {

		// Fills the table with each format's default glob, discarding unsaved edits in the table;
		// buttons cached for old entries stay in the map. performOk stores them.
		formatGlobList = new ArrayList<>();

		for (Entry<L2ArchiveFormat, String> fge : ((Vfs2FileTree) fileTree).getFormatGlobMap().entrySet()) {
			// Uses the same brace stripping as createContents, but on each format's default glob
			// instead of its current one; only the map's keys are used.
			String glob = fge.getKey().getDefaultGlob();
			glob = glob.substring(glob.indexOf('{') + 1);
			glob = glob.substring(0, glob.lastIndexOf('}'));
			formatGlobList.add(new FormatGlobEntry(fge.getKey(), glob));
		}

		tableViewer.setInput(formatGlobList);

		super.performDefaults();
	}

	@Override
	public boolean performOk() {

		// When the page was never opened there are no rows to write, so the file tree is left as
		// it is.
		if (tableViewer == null) {
			return super.performOk();
		}

		for (FormatGlobEntry fge : formatGlobList) {

			((Vfs2FileTree) fileTree).replaceGlob((L2ArchiveFormat)fge.format, "**/{" + fge.glob + "}");
		}
		return super.performOk();
	}
}
