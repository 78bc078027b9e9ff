package de.obvitix.lookup2.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.filetree.api.L2FileTree;

import jakarta.inject.Inject;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.osgi.service.component.annotations.Component;

/**
 * The "File Tree" node of the preferences: the options of the file tree, read from and written to the
 * {@link L2FileTree}. Its Archives and Targets pages sit below it.
 */
@Component
public class FileTreeOptionsPreferencePage extends PreferencePage implements MyPrefPage {

    @Inject L2FileTree fileTree;

    @Inject IEventBroker eventBroker;

    @Inject @Translation Messages messages;

    private Button showHiddenFilesCheckbox;
    private Button showSupportedOnlyCheckbox;
    private Button useQuickSelectionCheckbox;
    private Button useWatchServiceCheckbox;
    private Button autoColumnWidthCheckbox;
    private Button autoSwitchPerspectiveCheckbox;

    @Override
    public String getTitle() {
	return messages.fileTreeOptionsPreferencePageTitle;
    }

    /**
     * Sort key for the page among the pages that implement MyPrefPage: before its Archives (221) and
     * Targets (222) pages.
     */
    public int orderKey() {
	return 220;
    }

    public String[] path() {
	return new String[] {messages.fileTreeOptionsPreferencePageTitle};
    }

    public boolean creatable() {
	// The page is always listed in the dialog.
	return true;
    }

    @Override
    protected Control createContents(Composite parent) {
	Composite composite = new Composite(parent, SWT.NONE);
	GridLayout layout = new GridLayout(1, false);
	// The checkboxes are 15 pixels apart.
	layout.verticalSpacing = 15;
	composite.setLayout(layout);
	showHiddenFilesCheckbox = createCheckbox(composite, messages.fileTreeOptionsPreferencePageShowHiddenFiles, fileTree.isShowHiddenFiles());
	showSupportedOnlyCheckbox = createCheckbox(composite, messages.fileTreeOptionsPreferencePageShowSupportedOnly, fileTree.isShowSupportedOnly());
	useQuickSelectionCheckbox = createCheckbox(composite, messages.fileTreeOptionsPreferencePageUseQuickSelection, fileTree.isUseQuickSelection());
	useWatchServiceCheckbox = createCheckbox(composite, messages.fileTreeOptionsPreferencePageUseWatchService, fileTree.isUseWatchService());
	autoColumnWidthCheckbox = createCheckbox(composite, messages.fileTreeOptionsPreferencePageAutoColumnWidth, fileTree.isAutoColumnWidth());
	autoSwitchPerspectiveCheckbox = createCheckbox(composite, messages.fileTreeOptionsPreferencePageAutoSwitchPerspective, fileTree.isAutoSwitchPerspective());
	return composite;
    }

    private Button createCheckbox(Composite composite, String text, boolean selected) {
	Button checkbox = new Button(composite, SWT.CHECK);
	// Each checkbox takes the full width, so long texts are not cut.
	checkbox.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
	checkbox.setText(text);
	checkbox.setSelection(selected);
	return checkbox;
    }

    @Override
    protected void performDefaults() {
	// Only the checkboxes change here. The file tree keeps its values until performOk.
	super.performDefaults();
	// the defaults the file tree loads when nothing is stored; written in performOk
	showHiddenFilesCheckbox.setSelection(false);
	showSupportedOnlyCheckbox.setSelection(false);
	useQuickSelectionCheckbox.setSelection(true);
	useWatchServiceCheckbox.setSelection(true);
	autoColumnWidthCheckbox.setSelection(true);
	autoSwitchPerspectiveCheckbox.setSelection(false);
    }

    @Override
    public boolean performOk() {
	// a page that was never opened keeps the settings unchanged
	if (showHiddenFilesCheckbox == null) return super.performOk();
	fileTree.setShowHiddenFiles(showHiddenFilesCheckbox.getSelection());
	fileTree.setShowSupportedOnly(showSupportedOnlyCheckbox.getSelection());
	fileTree.setUseQuickSelection(useQuickSelectionCheckbox.getSelection());
	fileTree.setUseWatchService(useWatchServiceCheckbox.getSelection());
	fileTree.setAutoColumnWidth(autoColumnWidthCheckbox.getSelection());
	fileTree.setAutoSwitchPerspective(autoSwitchPerspectiveCheckbox.getSelection());
	// as the Show Hidden / Show Supported Only handlers do: their menu and tool items follow, the
	// tree is shown again; the quick selection is shown or hidden
	eventBroker.send("SHOWHIDDEN_SET_SELECTION_EVENT", fileTree.isShowHiddenFiles());
	eventBroker.send("SHOWSUPPORTED_SET_SELECTION_EVENT", fileTree.isShowSupportedOnly());
	// post is asynchronous; the tree is refreshed after the dialog's current event.
	eventBroker.post("REFRESH_FILE_TREE_EVENT", fileTree);
	eventBroker.post("UPDATE_QUICK_SELECT_LIST_EVENT",
		fileTree.getQuickSelectionList() == null ? new String[0] : fileTree.getQuickSelectionList().toArray(new String[0]));
	return super.performOk();
    }
}
