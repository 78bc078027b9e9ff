/*
 * Preference page that lets the user pick a default format and edit the file-name globs mapped to
 * each creatable format. createContents loads the formats from the injected ModulesHandler and
 * cuts each stored glob down to the comma-separated text inside its braces. It then builds a combo
 * and a sortable three-column table whose last column holds one "..." button per row, and each
 * button opens a GlobConfigurator. Edits change FormatGlobEntry objects in formatGlobList in
 * place. performOk wraps each glob again and writes it back together with the combo choice, while
 * performDefaults rebuilds the list from each format's default glob and discards the cached
 * buttons.
 */
package de.obvitix.lookup2.plugins.impl.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.plugins.impl.Messages;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.component.annotations.Component;

@Component
public class FileMappingsPreferencePage extends PreferencePage implements MyPrefPage {

	@Inject
	Display display;
	@Inject
	IEclipseContext context;
	/**
	 * Supplies the formats, the stored globs and the default format, and receives the edited
	 * values in performOk.
	 */
	@Inject
	ModulesHandler modulesHandler;
	@Inject
	@Translation
	Messages messages;

	private Combo defaultSelectionCombo;
	private TableViewer tableViewer;

	/**
	 * Combo items in combo order: the empty "no default" entry plus each creatable format's name,
	 * sorted, so a combo index maps straight into this list.
	 */
	private List<String> formatNames;
	/**
	 * The table's input and the data performOk saves; the row buttons edit its entries in place,
	 * and performDefaults replaces the whole list.
	 */
	private List<FormatGlobEntry> formatGlobList;
	/**
	 * Current sort state, replaced rather than mutated; the header listeners read it to decide
	 * between flipping the direction and switching the column.
	 */
	private ColumnComparator comparator;

	public enum MappingsColumn {
		FORMAT, GLOB
	}

	/**
	 * Keyed by identity because FormatGlobEntry.equals and hashCode depend on the glob, which the
	 * row button changes; a map keyed by equality would lose an entry after its glob is edited.
	 */
	private Map<Object, Button> buttons = new IdentityHashMap<Object, Button>();

	@Override
	public String getTitle() {
		return messages.fileMappingsPreferencePageTitle;
	}

	@Override
	public int orderKey() {
		return 210;
	}

	@Override
	public String[] path() {
		return new String[] { messages.fileMappingsPreferencePageTitle };
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {
		// Initial sort is format name ascending, so the first click on the format header flips it
		// to descending.
		comparator = new ColumnComparator(MappingsColumn.FORMAT, true);
		formatNames = new ArrayList<String>();
		formatGlobList = new ArrayList<FormatGlobEntry>();

		/* Format names for combo */
		formatNames.add(""); // option: no default selection

		// Only formats the handler reports as creatable get a combo item and a table row.
		for (L2Format format : modulesHandler.getFormats()) {
			if (modulesHandler.creatable(format)) {
				formatNames.add(format.getName());
				String glob = modulesHandler.getGlob(format);
				glob = glob.substring(glob.indexOf('{') + 1);
				glob = glob.substring(0, glob.lastIndexOf('}'));
				formatGlobList.add(new FormatGlobEntry(format, glob));
			}
		}
		// The empty entry sorts before every name, so index 0 means no default.
		Collections.sort(formatNames); // alphabetic ordering

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.marginLeft = pageLayout.marginRight = pageLayout.marginTop = pageLayout.marginBottom = 0;
		pageLayout.verticalSpacing = 20;
		pageLayout.horizontalSpacing = 0;
		composite.setLayout(pageLayout);

		Label description = new Label(composite, SWT.WRAP);
		description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		description.setText(messages.fileMappingsPreferenceDescription);

		// formatNames must be filled before this call, which copies it into the combo; the two
		// controls stack below the description in the order they are created.
		createDefaultSelectionControl(composite);

		createTableControl(composite);

		return composite;
	}

	private void createDefaultSelectionControl(Composite composite) {
		Composite defSelComposite = new Composite(composite, SWT.NONE);
		defSelComposite.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		GridLayout defSelLayout = new GridLayout(2, false);
		defSelComposite.setLayout(defSelLayout);

		Label defaultSelectionLabel = new Label(defSelComposite, SWT.NONE);
		defaultSelectionLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		defaultSelectionLabel.setText(messages.fileMappingsDefaultFormatLabel);

		defaultSelectionCombo = new Combo(defSelComposite, SWT.READ_ONLY | SWT.DROP_DOWN);
		defaultSelectionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		defaultSelectionCombo.setItems(formatNames.toArray(new String[0]));
		// Without a default format the empty item is selected. A default whose name is not in the
		// list, such as a non-creatable format, gives -1, which Combo.select ignores, so nothing
		// is selected.
		defaultSelectionCombo.select(formatNames
				.indexOf(modulesHandler.getDefaultFormat() == null ? "" : modulesHandler.getDefaultFormat().getName()));
	}

	private void createTableControl(Composite composite) {
		Composite tableComposite = new Composite(composite, SWT.NONE);
		tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		TableColumnLayout tableLayout = new TableColumnLayout();
		tableComposite.setLayout(tableLayout);

		Table table = new Table(tableComposite, SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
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
				// The input must be the List<FormatGlobEntry> passed to setInput; it is turned
				// into an array on every refresh, so in-place edits show once the viewer
				// refreshes.
				return ((List<FormatGlobEntry>) inputElement).toArray();
			}
		});

		// Needed for getToolTipText on the format column to show at all.
		ColumnViewerToolTipSupport.enableFor(tableViewer);

		/* Format column: format names */
		TableViewerColumn formatColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		// The format and glob columns share the width left after the fixed 25-pixel edit column in
		// a 40:60 ratio.
		tableLayout.setColumnData(formatColumn.getColumn(), new ColumnWeightData(40));
		formatColumn.getColumn().setText(messages.fileMappingsPreferenceTableFormatColumnHeader);
		formatColumn.getColumn().addSelectionListener(this.createColumnSelectionListener(MappingsColumn.FORMAT));
		formatColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((FormatGlobEntry) element).format.getName();
			}

			@Override
			public String getToolTipText(Object element) {
				// Lists the media types one per line: ["text/plain", "text/csv"] builds
				// "\ntext/plain\ntext/csv", and substring(1) drops the first newline; a null
				// collection gives no tooltip.
				if (((FormatGlobEntry) element).format.getMediaTypes() != null) {
					StringBuilder sb = new StringBuilder();
					for (String mediaType : ((FormatGlobEntry) element).format.getMediaTypes()) {
						sb.append("\n").append(mediaType);
					}
					return sb.substring(1); // strip leading newline char
				}
				return null;
			}
		});

		/* Glob column: globs */
		TableViewerColumn globColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		tableLayout.setColumnData(globColumn.getColumn(), new ColumnWeightData(60));
		globColumn.getColumn().setText(messages.fileMappingsPreferenceTableGlobColumnHeader);
		globColumn.getColumn().addSelectionListener(this.createColumnSelectionListener(MappingsColumn.GLOB));
		globColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return ((FormatGlobEntry) element).glob;
			}
		});

		/* Edit column: buttons to edit globs */
		TableViewerColumn editColumn = new TableViewerColumn(tableViewer, SWT.RIGHT);
		tableLayout.setColumnData(editColumn.getColumn(), new ColumnPixelData(25));
		editColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				// Null text, so only the button laid over the cell by update shows in it.
				return null; // cell content is a button placed by update method
			}

			@Override
			public void update(ViewerCell cell) {
				TableItem item = (TableItem) cell.getItem();

				Button button;
				// Buttons are cached per element so repeated updates reuse one button instead of
				// stacking new ones. The cache key is the element instance itself, so editing the
				// glob keeps the same key.
				if (FileMappingsPreferencePage.this.buttons.containsKey(cell.getElement())) {
					button = FileMappingsPreferencePage.this.buttons.get(cell.getElement());
				} else {
					// Created once per element on its first update and reused on later updates;
					// the TableEditor below positions it over the cell.
					button = new Button((Composite) cell.getControl(), SWT.PUSH);
					button.setText("...");
					button.setVisible(false);
					// The listener reads the row from the button's data rather than from the cell,
					// which the viewer reuses across updates.
					button.setData(cell.getElement());
					FileMappingsPreferencePage.this.buttons.put(cell.getElement(), button);

					button.addSelectionListener(new SelectionListener() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							GlobConfigurator dialog = new GlobConfigurator(FileMappingsPreferencePage.this.getShell());
							// Injection, title and list must all come before open, because
							// configureShell and the dialog's controls read Messages, titleFormat
							// and globsList.
							ContextInjectionFactory.inject(dialog, FileMappingsPreferencePage.this.context);
							dialog.setTitleFormat(((FormatGlobEntry) ((Button) e.getSource()).getData()).format.getName());
							// split with limit -1 keeps empty pieces, so "*.a,,*.b," gives four
							// rows and joins back unchanged; the dialog edits this copy, so Cancel
							// leaves the glob untouched.
							dialog.setGlobsList(new ArrayList<String>(
									Arrays.asList(((FormatGlobEntry) ((Button) e.getSource()).getData()).glob.split(",", -1))));
							// On OK the edited list is joined with commas into the same entry
							// object, so the button cache key and formatGlobList stay valid; only
							// that row is then redrawn.
							if (dialog.open() == Window.OK) {
								((FormatGlobEntry) ((Button) e.getSource()).getData()).glob = dialog.getGlobsList().stream()
										.collect(Collectors.joining(","));
								FileMappingsPreferencePage.this.tableViewer.refresh(((Button) e.getSource()).getData());
							}
						}

						@Override
						public void widgetDefaultSelected(SelectionEvent e) {
						}
					});
				}

				// Places the cached button over this cell, stretched to the cell's full width and
				// height.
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

	/**
	 * A click on the header of the column already sorting flips its direction, and a click on the
	 * other column sorts that column ascending. Example: format ascending, then a click on format
	 * gives format descending, then a click on glob gives glob ascending. Each change installs a
	 * new ColumnComparator, and setComparator sorts the viewer again.
	 */
	private SelectionListener createColumnSelectionListener(MappingsColumn column) {
		return new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (FileMappingsPreferencePage.this.comparator.getViewerPrefsColumn() == column) {
					FileMappingsPreferencePage.this.comparator = new ColumnComparator(column,
							!FileMappingsPreferencePage.this.comparator.isAscending());
					FileMappingsPreferencePage.this.tableViewer.setComparator(FileMappingsPreferencePage.this.comparator);
				} else {
					// Switching to another column reuses the ascending reset.
					this.widgetDefaultSelected(e);
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				FileMappingsPreferencePage.this.comparator = new ColumnComparator(column, true);
				FileMappingsPreferencePage.this.tableViewer.setComparator(FileMappingsPreferencePage.this.comparator);
			}
		};
	}

	/**
	 * Rebuilds a row for every format from its default glob, not only for creatable ones, and
	 * resets the combo to the handler's current default; nothing reaches the handler until
	 * performOk.
	 */
	@Override
	protected void performDefaults() {
		formatGlobList = new ArrayList<FormatGlobEntry>();
		for (L2Format format : this.modulesHandler.getFormats()) {
			String glob = format.getDefaultGlob();
			glob = glob.substring(glob.indexOf('{') + 1);
			glob = glob.substring(0, glob.lastIndexOf('}'));
			formatGlobList.add(new FormatGlobEntry(format, glob));
		}

		// Restores the selection from the handler's stored default rather than clearing it.
		defaultSelectionCombo.select(formatNames.indexOf(
				this.modulesHandler.getDefaultFormat() == null ? "" : this.modulesHandler.getDefaultFormat().getName()));

		// The cached buttons hold the replaced entries as data and keys, so they are disposed and
		// the cache is cleared before setInput; update then builds new buttons for the new
		// entries.
		for (Button button : buttons.values()) {
			button.dispose();
		}
		buttons.clear();
		tableViewer.setInput(formatGlobList);

		super.performDefaults();
	}

	@Override
	public boolean performOk() {

		// Only createContents sets tableViewer, so null means the page was never shown and there
		// is nothing to save.
		if (this.tableViewer == null) {
			return super.performOk();
		}

		// Index 0 is the empty entry, so "" is passed to getFormat; -1 means nothing is selected,
		// and the default is left as it is.
		if (defaultSelectionCombo.getSelectionIndex() >= 0) {
			this.modulesHandler
					.setDefaultFormat(this.modulesHandler.getFormat(formatNames.get(defaultSelectionCombo.getSelectionIndex())));
		}

		for (FormatGlobEntry fge : this.formatGlobList) {
			this.modulesHandler.replaceGlob(fge.format, "**/{" + fge.glob + "}");
		}

		return super.performOk();
	}
}
