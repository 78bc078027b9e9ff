/*
 * Lets the user edit the input and output tray tables of the active AFP profile and saves them
 * back. createContents builds the page, pads the paper-format texts into aligned combo entries,
 * creates two table groups, fills the working lists with copies of the profile's tray settings,
 * and then hands those lists to the groups, which build the tables. Each column's EditingSupport
 * changes the AfpTraySettings rows in place, and the static paper-format list and map are shared
 * by the label providers and the combo editor. performOk stores the working lists in the AFP
 * profile, stores the input list in the FDP and MMD profiles as well, and persists the
 * preferences.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.attributes.objects.AfpTraySettings;
import de.obvitix.common.bundles.cpmff.attributes.objects.Orientations;
import de.obvitix.common.bundles.cpmff.attributes.objects.PaperFormats;
import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.bundles.cpmff.universal.MmdProfile;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.viewers.multi.Messages;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboBoxViewerCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.osgi.service.component.annotations.Component;

@Component
public class AfpTraySettingsPrefPage extends PreferencePage implements MyPrefPage {

	/**
	 * Optional, so it stays null when no license is available; creatable() then lets the page be
	 * created.
	 */
	@Optional
	@Inject
	License license;
	@Inject
	ProfilesHandler profilesHandler;
	@Inject
	IEclipseContext context;
	@Inject
	@Translation
	Messages messages;
	
	/**
	 * Combo entries for the paper size column. Index 0 is the automatic entry, followed by one
	 * entry per PaperFormats value in enum order. The list is static and rebuilt by each
	 * createContents.
	 */
	private static List<String> paperFormatStrings;
	/**
	 * Maps each format to the same text as its entry in paperFormatStrings; the paper format
	 * editor searches it from text back to format.
	 */
	private static EnumMap<PaperFormats, String> paperFormatStringsMap;
	
	private Composite composite;
	private AfpTraySettingsTableGroup inputTraysTableGroup;
	private AfpTraySettingsTableGroup outputTraysTableGroup;
	
	/**
	 * Working lists that the tables edit in place. performDefaults refills them rather than
	 * replacing them, because the table groups and the id editors keep references to these
	 * objects.
	 */
	private List<AfpTraySettings> inputTraySettings;
	private List<AfpTraySettings> outputTraySettings;
	
	
	/**
	 * One tray table with add and remove buttons inside a given group. The constructor only sets
	 * the group layout; the widgets are built when setTraysList supplies the list.
	 */
	private class AfpTraySettingsTableGroup {
		
		private Composite groupComposite;
		private TableViewer tableViewer;
		private Button addButton;
		private Button removeButton;
		
		private List<AfpTraySettings> traysList;
		
		
		public AfpTraySettingsTableGroup(Composite groupComposite) {
			super();

			this.groupComposite = groupComposite;
			GridLayout itggl = new GridLayout(1, true);
			itggl.marginTop = 5;
			itggl.marginLeft = 5;
			itggl.marginRight = 5;
			itggl.marginBottom = 5;
			groupComposite.setLayout(itggl);
		}

		public List<AfpTraySettings> getTraysList() {
			return traysList;
		}

		/**
		 * Each call adds another table and button row to the group, so initGUI calls it once per
		 * group. The list is assigned before createTableControl because the id column's editor
		 * captures it there.
		 */
		public void setTraysList(List<AfpTraySettings> traysList) {
			this.traysList = traysList;
			
			createTableControl(groupComposite);
			createButtonsControl(groupComposite);
			
			tableViewer.setInput(traysList);
		}
		
		
		private void createTableControl(Composite composite) {			
			// create table
			Composite tableComposite = new Composite(composite, SWT.NONE);
			tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			TableColumnLayout tableLayout = new TableColumnLayout();
			tableComposite.setLayout(tableLayout);
			
			Table table = new Table(tableComposite, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.BORDER);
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
					// The input is the trays list set below, so every refresh shows the list's
					// current contents.
					return ((List<?>) inputElement).toArray();
				}
			});
			
			// create columns
			TableViewerColumn idColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableLayout.setColumnData(idColumn.getColumn(), new ColumnWeightData(15));
			idColumn.getColumn().setText(messages.afpTraySettingsPreferencesTraysGroupTrayIdColumnHeader);
			// Receives the same list object, so the duplicate check and the re-sort act on the
			// rows shown.
			idColumn.setEditingSupport(new DeviceIdColumnEditingSupport(tableViewer, traysList));
			idColumn.setLabelProvider(new CellLabelProvider() {
				@Override
				public void update(ViewerCell cell) {
					cell.setText(Integer.toString(((AfpTraySettings)cell.getElement()).getDeviceId()));
				}
			});
			
			TableViewerColumn nameColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableLayout.setColumnData(nameColumn.getColumn(), new ColumnWeightData(30));
			nameColumn.getColumn().setText(messages.afpTraySettingsPreferencesTraysGroupTrayNameColumnHeader);
			nameColumn.setEditingSupport(new NameColumnEditingSupport(tableViewer));
			nameColumn.setLabelProvider(new CellLabelProvider() {
				@Override
				public void update(ViewerCell cell) {
					cell.setText(((AfpTraySettings)cell.getElement()).getName());
				}
			});
					
			TableViewerColumn formatColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableLayout.setColumnData(formatColumn.getColumn(), new ColumnWeightData(30));
			formatColumn.getColumn().setText(messages.afpTraySettingsPreferencesTraysGroupPapersizeColumnHeader);
			formatColumn.setEditingSupport(new PaperFormatColumnEditingSupport(tableViewer));
			formatColumn.setLabelProvider(new CellLabelProvider() {
				@Override
				public void update(ViewerCell cell) {
					// A null format means automatic. The cell then shows the automatic entry
					// (paperFormatStrings index 0) in italics; otherwise it shows the format's
					// compart id in the default font.
					if (((AfpTraySettings)cell.getElement()).getFormat() != null)
						cell.setFont(JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT));
					else
						cell.setFont(JFaceResources.getFontRegistry().getItalic(JFaceResources.DEFAULT_FONT));
					cell.setText((((AfpTraySettings)cell.getElement()).getFormat() != null)? ((AfpTraySettings)cell.getElement()).getFormat().getCompartId() : paperFormatStrings.get(0));
				}
			});

			TableViewerColumn orientationColumn = new TableViewerColumn(tableViewer, SWT.CENTER);
			tableLayout.setColumnData(orientationColumn.getColumn(), new ColumnWeightData(25));
			orientationColumn.getColumn().setText(messages.afpTraySettingsPreferencesTraysGroupOrientationColumnHeader);
			orientationColumn.setEditingSupport(new OrientationColumnEditingSupport(tableViewer));
			orientationColumn.setLabelProvider(new CellLabelProvider() {
				@Override
				public void update(ViewerCell cell) {
					// Blank while the format is automatic, matching
					// OrientationColumnEditingSupport.canEdit, which blocks editing in that case.
					cell.setText((((AfpTraySettings)cell.getElement()).getFormat() != null)? Orientations.fromValue(((AfpTraySettings)cell.getElement()).getOrientation().name()).getText() : "");
				}
			});
				
			// table event handlers
			tableViewer.addSelectionChangedListener(event -> {
				// Remove is usable only while a row is selected; it starts out disabled.
				removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
			});
		}
		
		
		private void createButtonsControl(Composite composite) {			
			// create buttons
			Composite buttonComposite = new Composite(composite, SWT.NONE);
			buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
			FillLayout buttonLayout = new FillLayout();
			buttonLayout.spacing = 10;
			buttonLayout.type = SWT.HORIZONTAL;
			buttonComposite.setLayout(buttonLayout);
			
			addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
			addButton.setText(messages.afpTraySettingsPreferencesTraysGroupAddButton);
			addButton.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					AfpTraySettings traySetting = new AfpTraySettings();
					// The new id is one above the last row's id: rows 1, 2, 5 give 6 and the name
					// Tray6, and an empty table starts at 1. The last row holds the highest id
					// whenever the list is sorted, which is how the id editor leaves it.
					traySetting.setDeviceId((!traysList.isEmpty())? traysList.get(traysList.size()-1).getDeviceId()+1 : 1);
					traySetting.setName("Tray" + traySetting.getDeviceId());
					traySetting.setFormat(PaperFormats.A4);
					traySetting.setOrientation(Orientations.PORTRAIT);
					traysList.add(traySetting);
					tableViewer.refresh();
				}
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				} 
			});

			removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
			removeButton.setText(messages.afpTraySettingsPreferencesTraysGroupRemoveButton);
			removeButton.setEnabled(false);
			removeButton.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent e) {
					// The table lacks SWT.MULTI, so the selection holds at most one row.
					traysList.remove(tableViewer.getStructuredSelection().getFirstElement());
					tableViewer.refresh();
				}
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				} 
			});
		}
		
	}


	/**
	 * Edits the device id as text and keeps ids unique within the list that the rows belong to.
	 */
	private class DeviceIdColumnEditingSupport extends EditingSupport {

		private final TableViewer viewer;
		private final List<AfpTraySettings> traysList;
		
		public DeviceIdColumnEditingSupport(TableViewer viewer, List<AfpTraySettings> traysList) {
			super(viewer);
			this.viewer = viewer;
			this.traysList = traysList;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return new TextCellEditor(viewer.getTable());
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected Object getValue(Object element) {
			return Integer.toString(((AfpTraySettings) element).getDeviceId());
		}

		@Override
		protected void setValue(Object element, Object value) {
			// The text is parsed; a non-number throws NumberFormatException, which is swallowed,
			// so the old id stays. An id already used by another row is rejected by redrawing the
			// row with its old value. For example, with rows 1, 2, 3, changing row 3 to 2 leaves
			// it at 3, while changing it to 0 is stored and the sort moves it to the top.
			try {
				int newId;
				boolean exists = false;
				newId = Integer.valueOf((String) value);
				for (AfpTraySettings ts : traysList)
					if (ts != element && newId == ts.getDeviceId())
						exists = true;
				if (exists)
					viewer.update(element, null);
				else {
					((AfpTraySettings)element).setDeviceId(newId);
					// Sorting by id keeps the add button's last-plus-one rule yielding an unused
					// id. refresh is used instead of update because rows may change position.
					Collections.sort(traysList, (o1, o2) -> o1.getDeviceId() - o2.getDeviceId());
					viewer.refresh();
				}
			} catch (NumberFormatException e) {}
		}
	}

	
	/**
	 * Accepts any text as the tray name, including an empty one.
	 */
	private class NameColumnEditingSupport extends EditingSupport {

		private final TableViewer viewer;
		
		public NameColumnEditingSupport(TableViewer viewer) {
			super(viewer);
			this.viewer = viewer;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			return new TextCellEditor(viewer.getTable());
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected Object getValue(Object element) {
			return ((AfpTraySettings) element).getName();
		}

		@Override
		protected void setValue(Object element, Object value) {
			((AfpTraySettings)element).setName((String) value);
			viewer.update(element, null);
		}
	}

	
	private class PaperFormatColumnEditingSupport extends EditingSupport {

		private final TableViewer viewer;

		public PaperFormatColumnEditingSupport(TableViewer viewer) {
			super(viewer);
			this.viewer = viewer;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			// Offers the paperFormatStrings entries as read-only choices; the plain LabelProvider
			// shows each string as is.
			ComboBoxViewerCellEditor editor = new ComboBoxViewerCellEditor(viewer.getTable(), SWT.READ_ONLY);
			editor.setContentProvider(inputElement -> ((Collection<?>) inputElement).toArray());
			editor.setLabelProvider(new LabelProvider());
			editor.setInput(paperFormatStrings);
			return editor;
		}

		@Override
		protected boolean canEdit(Object element) {
			return true;
		}

		@Override
		protected Object getValue(Object element) {
			// Returns the exact combo string so the current format is preselected; a null format
			// maps to the automatic entry.
			return (((AfpTraySettings) element).getFormat() == null) ? paperFormatStrings.get(0) : paperFormatStringsMap.get(((AfpTraySettings) element).getFormat());
		}

		@Override
		protected void setValue(Object element, Object value) {
			// The chosen text is mapped back through paperFormatStringsMap. Only formats with a
			// compart id are accepted, so choosing the automatic entry, or a format that has only
			// a translated name, stores null.
			PaperFormats oldPaperFormat = ((AfpTraySettings)element).getFormat(); 
			((AfpTraySettings)element).setFormat(paperFormatStringsMap.entrySet().stream()
					.filter(e -> e.getValue().equals(value))
					.filter(e -> e.getKey().getCompartId() != null)
					.map(Map.Entry::getKey)
					.findFirst()
					.orElse(null));
			// reset orientation if format has not been set so far
			if (oldPaperFormat == null && ((AfpTraySettings)element).getFormat() != null)
				((AfpTraySettings)element).setOrientation(Orientations.PORTRAIT);
			viewer.update(element, null);
		}
	}
	

	/**
	 * Orientation combo, editable only while a format is set.
	 */
	private class OrientationColumnEditingSupport extends EditingSupport {

		private final TableViewer viewer;

		public OrientationColumnEditingSupport(TableViewer viewer) {
			super(viewer);
			this.viewer = viewer;
		}

		@Override
		protected CellEditor getCellEditor(Object element) {
			ComboBoxViewerCellEditor editor = new ComboBoxViewerCellEditor(viewer.getTable(), SWT.READ_ONLY);
			// Turns the Orientations array into display texts. getValue returns the same texts,
			// and setValue maps the chosen text back with fromValue.
			editor.setContentProvider(inputElement -> {
				String[] orientations = new String[((Orientations[]) inputElement).length];
				for (int i = 0; i < ((Orientations[]) inputElement).length; i++)
					orientations[i] = ((Orientations[]) inputElement)[i].getText();
				return orientations;
			});
			editor.setLabelProvider(new LabelProvider());
			editor.setInput(Orientations.values());
			return editor;
		}

		@Override
		protected boolean canEdit(Object element) {
			if (((AfpTraySettings) element).getFormat() != null)
				return true;
			else
				return false;
		}

		@Override
		protected Object getValue(Object element) {
			return ((AfpTraySettings) element).getOrientation().getText();
		}

		@Override
		protected void setValue(Object element, Object value) {
			((AfpTraySettings)element).setOrientation(Orientations.fromValue((String) value));
			viewer.update(element, null);
		}
	}

	
	
	@Override
	public String getTitle() {
		return messages.afpTraySettingsPreferencesTitle;
	}

	@Override
	public int orderKey() {
		return 612;
	}

	@Override
	public String[] path() {
		// Three titles, ending with this page's own title.
		return new String[] {messages.multiViewPreferencesTitle, messages.afpSpecificPreferencesTitle, messages.afpTraySettingsPreferencesTitle};
	}
	
	@Override
	public boolean creatable() {
		//For creating option is activated, if no license for this optional feature exists (e.g. test phase).
		if (license == null) return true;
		// Otherwise the page can be created only for a trial license or one that lists the
		// AFP_VIEW feature.
		Set<Features> licensedFeatures = license.getFeatures();
		if (license.isTrial()
				|| licensedFeatures.contains(Features.AFP_VIEW))
			return true;
		return false;
	}

	
	@Override
	protected Control createContents(Composite parent) {
		// The order of steps matters. The GC in beautifyPaperFormats measures text on composite,
		// so composite must exist first. performDefaults dereferences the table groups, so the
		// groups must be created before it. The lists must be filled before initGUI gives them to
		// the tables.
		composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		GridLayout pageLayout = new GridLayout(1, true);
		pageLayout.marginWidth = 0;
		pageLayout.marginHeight = 0;
		pageLayout.horizontalSpacing = 0;
        pageLayout.verticalSpacing = 15;
		composite.setLayout(pageLayout);

		beautifyPaperFormats();

		createTraySettingGroups(composite);
		// Runs before the tables exist, so it only fills the lists and skips the refresh.
		performDefaults();
		
		initGUI();
		return composite;
	}

	
	/**
	 * Builds the combo entries. Each format with a compart id becomes "compart id, spaces,
	 * description", padded so the descriptions line up. Formats without a compart id use a
	 * translated name.
	 */
	private void beautifyPaperFormats() {
		//implemented for aligning the descriptions below the paper format dropdown
		//TODO If some day it has to be changed to a different font (probably not monospaced), the alignment method has to be changed too!
		paperFormatStrings = new ArrayList<>(PaperFormats.values().length + 1);
		paperFormatStringsMap = new EnumMap<>(PaperFormats.class);
		paperFormatStrings.add(Messages.getString("PAPERFORMATS_AUTOMATIC"));
		GC gc = new GC(composite, SWT.NONE);
		// The reference width is the FANFOLDSTDGERMAN text with a two-space gap.
		Point maxSize = gc.textExtent(PaperFormats.FANFOLDSTDGERMAN.getCompartId() + "  " + PaperFormats.FANFOLDSTDGERMAN.getDescription());
	    for (PaperFormats pf: PaperFormats.values()) {
	    	if (pf.getCompartId() != null) {
	    		String indent = "  ";
	    		String pfText = pf.getCompartId() + indent + pf.getDescription();
	    		while (gc.textExtent(pf.getCompartId() + indent + pf.getDescription()).x < maxSize.x) {
	    			indent = indent + " ";
	    			pfText = pf.getCompartId() + indent + pf.getDescription();
	    		}
	    		paperFormatStrings.add(pfText);
	    		paperFormatStringsMap.put(pf, pfText);
	    	}
	    	else {
	    		// The translation key is PAPERFORMATS_ followed by the enum constant's name.
	    		String pfName = Messages.getString("PAPERFORMATS_" + pf.name());
	    		paperFormatStrings.add(pfName);
	    		paperFormatStringsMap.put(pf, pfName);
	    	}
	    }
	    // The GC holds a native resource, so it is released once measuring is done.
	    gc.dispose();
	}

	
	/**
	 * Both groups share the extra vertical space; the hint label sits below them at its natural
	 * height.
	 */
	protected void createTraySettingGroups(Composite configComposite) {
		Group inputTraysGroup = new Group(configComposite, SWT.NONE);
		inputTraysGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		inputTraysGroup.setText(messages.afpTraySettingsPreferencesInputTraysGroupTitle);
		inputTraysTableGroup = new AfpTraySettingsTableGroup(inputTraysGroup);
		
		Group outputTraysGroup = new Group(configComposite, SWT.NONE);
		outputTraysGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		outputTraysGroup.setText(messages.afpTraySettingsPreferencesOutputTraysGroupTitle);
		outputTraysTableGroup = new AfpTraySettingsTableGroup(outputTraysGroup);
		
		Label paperSizeHintLabel = new Label(configComposite, SWT.WRAP);
		paperSizeHintLabel.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));
		paperSizeHintLabel.setText(messages.afpTraySettingsPreferencesPaperSizeHint);
	}

	
	protected void initGUI() {
		inputTraysTableGroup.setTraysList(inputTraySettings);
		outputTraysTableGroup.setTraysList(outputTraySettings);
	}

	
	/**
	 * Reloads the rows from the active AFP profile as copies, so edits reach the profile only
	 * through performOk.
	 */
	protected void performDefaults() {
		// The tables and their editors keep the lists they were given, so the lists are refilled.
		if (inputTraySettings == null) {
			inputTraySettings = new ArrayList<>();
			outputTraySettings = new ArrayList<>();
		}
		// Both copies are made before clearing, so the refill works even if the profile returns
		// the very list objects that performOk handed to it.
		List<AfpTraySettings> inputCopies = copyTraySettings(profilesHandler.getActiveUniProfile(AfpProfile.class).getInputTraySettings());
		List<AfpTraySettings> outputCopies = copyTraySettings(profilesHandler.getActiveUniProfile(AfpProfile.class).getOutputTraySettings());
		inputTraySettings.clear();
		inputTraySettings.addAll(inputCopies);
		outputTraySettings.clear();
		outputTraySettings.addAll(outputCopies);
		// tableViewer is still null on the first call from createContents, before initGUI builds
		// the tables.
		if (inputTraysTableGroup.tableViewer != null) {
			inputTraysTableGroup.tableViewer.refresh();
			outputTraysTableGroup.tableViewer.refresh();
		}
	}

	/**
	 * Copies field by field. Format and orientation are enum values, so the copies share them.
	 * Edits to a copy therefore leave the profile's row objects unchanged.
	 */
	private static List<AfpTraySettings> copyTraySettings(List<AfpTraySettings> source) {
		List<AfpTraySettings> copies = new ArrayList<>();
		for (AfpTraySettings ts : source) {
			AfpTraySettings copy = new AfpTraySettings();
			copy.setDeviceId(ts.getDeviceId());
			copy.setName(ts.getName());
			copy.setFormat(ts.getFormat());
			copy.setOrientation(ts.getOrientation());
			copies.add(copy);
		}
		return copies;
	}

	
	/**
	 * Without created contents there are no edits to store, so only the superclass is called.
	 */
	@Override
	public boolean performOk() {
		// page contents have not been created
		if (inputTraysTableGroup == null)
			return super.performOk();
		
		// Passes the working list objects themselves. The input list also goes to the FDP and MMD
		// profiles as their AFP input trays.
		profilesHandler.getActiveUniProfile(AfpProfile.class).setInputTraySettings(inputTraysTableGroup.getTraysList());
		profilesHandler.getActiveUniProfile(AfpProfile.class).setOutputTraySettings(outputTraysTableGroup.getTraysList());
		
		profilesHandler.getActiveUniProfile(FdpProfile.class).setAfpInputTraySettings(inputTraysTableGroup.getTraysList());
		profilesHandler.getActiveUniProfile(MmdProfile.class).setAfpInputTraySettings(inputTraysTableGroup.getTraysList());
		
		// Persists only after all four setters have run, so a single write covers every profile.
		profilesHandler.persistPreferences();
		return super.performOk();
	}

}
