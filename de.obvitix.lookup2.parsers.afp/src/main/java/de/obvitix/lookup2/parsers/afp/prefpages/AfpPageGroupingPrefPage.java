/*
 * Lets the user pick how AFP pages are grouped (JUST_PAGES, PAGE_GROUP or SEPARATOR) and edit the
 * list of letter separators used by SEPARATOR mode. createContents copies the factory's separators
 * into a working list and collects metadata from the first variable page of the document in the
 * last window. It then builds the radios and the table, and initGUI syncs them with the factory's
 * stored mode. The radio and selection listeners enable the table and the Add/Edit/Remove buttons
 * only in SEPARATOR mode, and Add and Edit open a SeparatorConfigurator that is given the
 * collected metadata. Nothing reaches the factory until performOk stores the mode and the working
 * list and persists them.
 */
package de.obvitix.lookup2.parsers.afp.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.FeatureFormats;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.grouping.GroupingMode;
import de.obvitix.lookup2.parsers.afp.grouping.LetterSeparator;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.afp.objects.IMetadataContent;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.NamedPageGroup;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.impl.RootElement;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.osgi.service.component.annotations.Component;

@Component
public class AfpPageGroupingPrefPage extends PreferencePage implements MyPrefPage {

	@Inject
	AFPParserFactory afpFactory;

	@Inject
	MApplication application;

	@Inject
	@Translation
	Messages messages;

	private Button groupingNoneButton;
	private Button groupingPageGroupButton;
	private Button groupingSeparatorButton;
	private TableViewer tableViewer;
	private Table table;
	private Button addButton;
	private Button editButton;
	private Button removeButton;
	private List<LetterSeparator> letterSeparators;
	private List<IMetadataContent> metadata;

	@Override
	public String getTitle() {
		return messages.afpPreferencesPageGroupingTitle;
	}

	@Override
	public int orderKey() {
		return 712;
	}

	@Override
	public String[] path() {
		// Places this page below the node whose path is only the AFP format name, which is the
		// path AfpStartPrefPage returns.
		return new String[] { FeatureFormats.AFP.getName(), messages.afpPreferencesPageGroupingTitle };
	}

	@Override
	public boolean creatable() {
		return true;
	}

	@Override
	protected Control createContents(Composite parent) {

		// Works on a copy, so Add, Edit and Remove change only this list, and cancelling the page
		// leaves the factory's separators untouched.
		this.letterSeparators = new ArrayList<>(this.afpFactory.getLetterSeparators());

		// metadata from the first page of the modca document in the last opened window
		if (application.getChildren().size() > 1) {
			MTrimmedWindow window = (MTrimmedWindow) application.getChildren()
					.get(application.getChildren().size() - 1);
			if (window != null) {
				RootElement rootElement = window.getContext().get(RootElement.class);
				if (rootElement != null) {
					L2Parser rootParser = rootElement.getRootParser();
					if (rootParser instanceof ModcaParser) {
						ModcaDOM domRoot = (ModcaDOM) rootParser.getRootObject();
						if (domRoot.getVariablePages() != null && !domRoot.getVariablePages().isEmpty()) {
							VariablePage firstPage = domRoot.getVariablePages().get(0);
							// The page's own metadata comes first, and the parent group's metadata
							// is appended below, so the dialog offers both.
							this.metadata = firstPage.getMetadata();
							if (firstPage.getParent() instanceof NamedPageGroup
									&& ((NamedPageGroup) firstPage.getParent()).getMetadata() != null) {
								this.metadata.addAll(((NamedPageGroup) firstPage.getParent()).getMetadata());
							}
						}
					}
				}
			}
		}

		// creation of the composite
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout(1, false);
		pageLayout.verticalSpacing = 10;
		composite.setLayout(pageLayout);

		// the first label at the top
		Label descriptionLabel = new Label(composite, SWT.WRAP);
		descriptionLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false));
		descriptionLabel.setText(messages.afpPreferencesPageGroupingDescription);

		// initGUI reads every radio, the table and all buttons, so it must run after both create
		// calls; the radio listeners touch the table and buttons only when clicked, after
		// createTable has set them.
		this.createRadios(composite);

		this.createTable(composite);

		this.initGUI();

		return composite;
	}

	private void createRadios(Composite composite) {

		// composite for the buttons
		Composite radioComposite = new Composite(composite, SWT.NONE);
		radioComposite.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, true, false));
		GridLayout radioLayout = new GridLayout(1, false);
		radioLayout.marginTop = 0;
		radioLayout.verticalSpacing = 20;
		radioComposite.setLayout(radioLayout);

		// the first radio button (none)
		groupingNoneButton = new Button(radioComposite, SWT.RADIO);
		groupingNoneButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		groupingNoneButton.setText(messages.afpPreferencesGroupingNoneLabel);
		groupingNoneButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// With no grouping the separator list has no effect, so the table and all three
				// buttons are disabled.
				table.setEnabled(false);
				addButton.setEnabled(false);
				editButton.setEnabled(false);
				removeButton.setEnabled(false);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		// the second radio button (grouping by page groups)
		groupingPageGroupButton = new Button(radioComposite, SWT.RADIO);
		groupingPageGroupButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		groupingPageGroupButton.setText(messages.afpPreferencesGroupingGroupLabel);
		groupingPageGroupButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Page-group mode ignores separators too, so it disables the same controls as the
				// first radio.
				table.setEnabled(false);
				addButton.setEnabled(false);
				editButton.setEnabled(false);
				removeButton.setEnabled(false);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		// the third radio button (grouping at separator)
		groupingSeparatorButton = new Button(radioComposite, SWT.RADIO);
		groupingSeparatorButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
		groupingSeparatorButton.setText(messages.afpPreferencesGroupingSeparatorLabel);
		groupingSeparatorButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				table.setEnabled(true);
				addButton.setEnabled(true);
				// Edit and Remove act on the selected row, so they are only enabled when a row is
				// already selected, for example when the user switches back to this mode after
				// clicking a row.
				editButton.setEnabled(table.getSelectionCount() > 0);
				removeButton.setEnabled(table.getSelectionCount() > 0);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
	}

	private void createTable(Composite composite) {
		// the composite for the table
		Composite tableComposite = new Composite(composite, SWT.NONE);
		GridData tableLayout = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The cell does not grab vertical space, so this hint fixes the table at 200 pixels high.
		tableLayout.heightHint = 200;
		tableComposite.setLayoutData(tableLayout);

		TableColumnLayout tableColumnLayout = new TableColumnLayout();
		tableComposite.setLayout(tableColumnLayout);

		// The Table
		table = new Table(tableComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// creation of the content provider
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new IStructuredContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				IStructuredContentProvider.super.inputChanged(viewer, oldInput, newInput);
			}

			@SuppressWarnings("unchecked")
			@Override
			public Object[] getElements(Object inputElement) {
				// The viewer input is always the letterSeparators list, so the cast holds and rows
				// appear in list order.
				return ((List<LetterSeparator>) inputElement).toArray();
			}

		});

		// the table column
		TableViewerColumn seperatorColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		seperatorColumn.getColumn().setText(messages.afpPreferencesSeparatorTableColumnLabel);
		tableColumnLayout.setColumnData(seperatorColumn.getColumn(), new ColumnWeightData(80));

		// the label provider, text between single quotes is shown in bold
		seperatorColumn.setLabelProvider(new DelegatingStyledCellLabelProvider(
				new DelegatingStyledCellLabelProvider.IStyledLabelProvider() {

					@Override
					public void removeListener(ILabelProviderListener listener) {
						/* nothing to do */}

					@Override
					public boolean isLabelProperty(Object element, String property) {
						return false;
					}

					@Override
					public void dispose() {
						/* nothing to do */}

					@Override
					public void addListener(ILabelProviderListener listener) {
						/* nothing to do */}

					@Override
					public StyledString getStyledText(Object element) {
						String label = ((LetterSeparator) element).description();
						StyledString styled = new StyledString(label);
						StyledString.Styler bold = new StyledString.Styler() {

							@Override
							public void applyStyles(TextStyle textStyle) {
								textStyle.font = JFaceResources.getFontRegistry().getBold(JFaceResources.DIALOG_FONT);
							}
						};

						// Pairs the quotes left to right and makes the text between each pair bold
						// while the quotes stay plain; for "at 'AB'" the quotes sit at 3 and 6,
						// giving setStyle(4, 2, bold) over "AB". A quote without a partner leaves
						// the rest of the text plain.
						int startPos = -1;
						boolean inStyle = false;
						for (int c = 0; c < styled.length(); c++) {
							if (styled.charAt(c) == '\'') {
								if (inStyle) {
									styled.setStyle(startPos + 1, c - startPos - 1, bold);
									inStyle = false;
								} else {
									startPos = c;
									inStyle = true;
								}
							}
						}
						return styled;
					}

					@Override
					public Image getImage(Object element) {
						return null;
					}
				}));

		// adding of the change listener
		tableViewer.addSelectionChangedListener(event -> {
			// Keeps Edit and Remove tied to whether a row is selected.
			editButton.setEnabled(!event.getStructuredSelection().isEmpty());
			removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
		});

		// set the info
		tableViewer.setInput(letterSeparators);

		// adding of the Add/Edit/Remove - buttons
		Composite buttonComposite = new Composite(composite, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));

		FillLayout buttonLayout = new FillLayout();
		buttonLayout.marginWidth = 20;
		buttonLayout.spacing = 10;
		buttonLayout.type = SWT.HORIZONTAL;
		buttonComposite.setLayout(buttonLayout);

		addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		addButton.setText(messages.afpPreferencesSeparatorTableAddButton);

		addButton.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// metadata is null when no document was found in createContents.
				SeparatorConfigurator dialog = new SeparatorConfigurator(getShell(), metadata);
				if (dialog.open() == Window.OK) {
					// The new separator goes to the end of the working list; refresh is needed
					// because the list is changed in place.
					letterSeparators.add(dialog.getSeparator());
					tableViewer.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		editButton.setText(messages.afpPreferencesSeparatorTableEditButton);
		editButton.setEnabled(false);

		editButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection selection = tableViewer.getStructuredSelection();
				// The table has no SWT.MULTI style, so the first element is the only selected one.
				LetterSeparator selected = (LetterSeparator) selection.getFirstElement();
				SeparatorConfigurator dialog = new SeparatorConfigurator(getShell(), metadata);
				dialog.setPreselectedSeparator(selected);
				if (dialog.open() == Window.OK) {
					// Replaces the entry at the index of the first element equal to the edited
					// one, so the row keeps its position.
					letterSeparators.set(letterSeparators.indexOf(selected), dialog.getSeparator());
					tableViewer.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});

		removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
		removeButton.setText(messages.afpPreferencesSeparatorTableRemoveButton);
		removeButton.setEnabled(false);

		removeButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection selection = tableViewer.getStructuredSelection();
				LetterSeparator selected = (LetterSeparator) selection.getFirstElement();
				// Removes the first element equal to the selected one from the working list only.
				letterSeparators.remove(selected);
				tableViewer.setInput(letterSeparators);
				tableViewer.refresh();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}
		});
	}

	private void initGUI() {

		// Exactly one radio ends up selected when the stored mode is one of these three values.
		this.groupingNoneButton.setSelection(this.afpFactory.getAfpPageGroupingMode() == GroupingMode.JUST_PAGES);
		this.groupingPageGroupButton.setSelection(this.afpFactory.getAfpPageGroupingMode() == GroupingMode.PAGE_GROUP);
		this.groupingSeparatorButton.setSelection(this.afpFactory.getAfpPageGroupingMode() == GroupingMode.SEPARATOR);
		this.tableViewer.setInput(letterSeparators);
		// Table and Add button follow the stored mode just as the radio listeners would; Edit and
		// Remove start disabled because no row is selected yet.
		this.table.setEnabled(this.afpFactory.getAfpPageGroupingMode() == GroupingMode.SEPARATOR);
		this.addButton.setEnabled(this.afpFactory.getAfpPageGroupingMode() == GroupingMode.SEPARATOR);
		this.editButton.setEnabled(false);
		this.removeButton.setEnabled(false);
	}

	@Override
	protected void performDefaults() {
		// Defaults select page-group mode and reload the separators stored in the factory, not an
		// empty list.
		this.groupingNoneButton.setSelection(false);
		this.groupingPageGroupButton.setSelection(true);
		this.groupingSeparatorButton.setSelection(false);
		// Replaces the working list with a fresh copy, discarding unsaved Add, Edit and Remove
		// changes.
		this.letterSeparators = new ArrayList<>(this.afpFactory.getLetterSeparators());
		this.tableViewer.setInput(this.letterSeparators);
		this.table.setEnabled(false);
		this.addButton.setEnabled(false);
		this.editButton.setEnabled(false);
		this.removeButton.setEnabled(false);
	}

	@Override
	public boolean performOk() {
		// The radios are null when createContents never ran, and then nothing is written, so the
		// factory keeps its stored settings.
		if (this.groupingNoneButton == null)
			return super.performOk();

		// Falls back to PAGE_GROUP when no radio is selected.
		GroupingMode groupingMode = GroupingMode.PAGE_GROUP;
		if (this.groupingNoneButton.getSelection()) {
			groupingMode = GroupingMode.JUST_PAGES;
		} else if (this.groupingPageGroupButton.getSelection()) {
			groupingMode = GroupingMode.PAGE_GROUP;
		} else if (this.groupingSeparatorButton.getSelection()) {
			groupingMode = GroupingMode.SEPARATOR;
		}
		this.afpFactory.setAfpPageGroupingMode(groupingMode);
		// Hands over the working list with all edits made on this page, after which
		// persistPreferences stores mode and list.
		this.afpFactory.setLetterSeparators(this.letterSeparators);
		this.afpFactory.persistPreferences();

		return super.performOk();
	}

}
