/*
 * A preference page that shows the file tree's targets in a table by address and lets the user
 * add, edit and remove them through a TargetConfigurator dialog. createContents copies the tree's
 * targets into ownTargets, which the table displays and the three buttons change. Nothing reaches
 * the file tree until performOk hands the list back and persists it. The edit and remove buttons
 * start disabled and follow the table selection, and a dialog result replaces or extends the list
 * only when the dialog ends with OK.
 */
package de.obvitix.lookup2.filetree.vfs2.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.vfs2.Messages;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigFactory;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigs;

import jakarta.inject.Inject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
public class TargetsPreferencePage extends PreferencePage implements MyPrefPage {

    @Inject
    L2FileTree fileTree;

    @Inject
    IEclipseContext context;

    @Inject
    @Translation
    Messages messages;

    private CheckboxTableViewer tableViewer;
    private Button addButton;
    private Button editButton;
    private Button removeButton;

    /**
     * Working list of targets, filled in createContents, changed by the button handlers and
     * written to fileTree in performOk; it stays null until the page's controls are created.
     */
    private List<L2FileSystemConfig> ownTargets;

    public TargetsPreferencePage() {
        // Without the Restore Defaults and Apply buttons, changes are stored only through
        // performOk.
        noDefaultAndApplyButton();
    }

    @Override
    public String getTitle() {
        return messages.targetsPreferencePageTitle;
    }

    @Override
    public int orderKey() {
        return 222;
    }

    @Override
    public String[] path() {
        // The first entry is the parent page title and the second is this page's own title.
        return new String[]{messages.fileTreeOptionsPreferencePageTitle, messages.targetsPreferencePageTitle};
    }

    @Override
    public boolean creatable() {
        return true;
    }

    @Override
    protected Control createContents(Composite parent) {

        // A new ArrayList so that adding, editing and removing rows leaves the tree's own list
        // alone until performOk.
        ownTargets = new ArrayList<>(fileTree.getTargets());

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout pageLayout = new GridLayout(1, true);
        pageLayout.marginLeft = 0;
        pageLayout.marginRight = 0;
        pageLayout.marginTop = 0;
        pageLayout.marginBottom = 0;
        // Keeps a 20-pixel gap between the description, the table area and the button row, the
        // three children this composite gets from the two create methods.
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
        description.setText(messages.targetsPreferencePageGeneralDescription);

        Composite tableComposite = new Composite(composite, SWT.NONE);
        tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        TableColumnLayout tableLayout = new TableColumnLayout();
        tableComposite.setLayout(tableLayout);

        // SWT.MULTI lets several rows be selected, which the remove button uses; the edit button
        // acts only on the first selected row.
        Table table = new Table(tableComposite, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        tableViewer = new CheckboxTableViewer(table);
        tableViewer.setContentProvider(new IStructuredContentProvider() {
            @Override
            public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
                IStructuredContentProvider.super.inputChanged(viewer, oldInput, newInput);
            }

            @Override
            public Object[] getElements(Object inputElement) {
                // The input is always the ownTargets list, so the cast holds and the rows follow
                // that list's order.
                return ((List<?>) inputElement).toArray();
            }

        });

        TableViewerColumn targetColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
        targetColumn.getColumn().setText(messages.targetsPreferencePageTitle);
        // Weight 90 with a minimum width of 200 pixels, and the user may resize the column.
        tableLayout.setColumnData(targetColumn.getColumn(), new ColumnWeightData(90, 200, true));
        targetColumn.setLabelProvider(new CellLabelProvider() {
            @Override
            public void update(ViewerCell cell) {
                L2FileSystemConfig vfsConfig = (L2FileSystemConfig) cell.getElement();
                cell.setText(vfsConfig.getAddress());
            }
        });

        // This listener uses editButton and removeButton, which are created later in
        // createButtonsControl; createContents builds the table first and the buttons right after,
        // before any selection can happen.
        tableViewer.addSelectionChangedListener(event -> {
            editButton.setEnabled(!event.getStructuredSelection().isEmpty());
            removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
        });

        // The viewer keeps this list reference; each handler calls setInput again after changing
        // the list so the table is rebuilt.
        tableViewer.setInput(ownTargets);

    }

    private void createButtonsControl(Composite composite) {
        Composite buttonComposite = new Composite(composite, SWT.NONE);
        buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        FillLayout buttonLayout = new FillLayout();
        buttonLayout.marginWidth = 20;
        buttonLayout.spacing = 10;
        buttonLayout.type = SWT.HORIZONTAL;
        buttonComposite.setLayout(buttonLayout);

        addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
        addButton.setText(messages.targetsPreferencePageAddButton);
        addButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Every new target starts as a config built from the SFTP scheme; the user can
                // change it in the dialog.
                L2FileSystemConfig resultConf = openTargetConfigurator(FileSystemConfigFactory.createFrom(FileSystemConfigs.SFTP.getScheme()));
                // Null means the dialog was not confirmed, and the list stays as it was.
                if (resultConf != null) {
                    ownTargets.add(resultConf);
                    tableViewer.setInput(ownTargets);
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });

        editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
        editButton.setText(messages.targetsPreferencePageEditButton);
        editButton.setEnabled(false);
        editButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                IStructuredSelection selection = tableViewer.getStructuredSelection();
                L2FileSystemConfig vfsConfig = (L2FileSystemConfig) selection.getFirstElement();
                L2FileSystemConfig resultConf = openTargetConfigurator(vfsConfig);
                if (resultConf != null) {
                    // The edited result takes the place of the selected config at the position
                    // indexOf finds for it, so the row keeps its place in the table.
                    ownTargets.set(ownTargets.indexOf(vfsConfig), resultConf);
                    tableViewer.setInput(ownTargets);
                }
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });

        removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
        removeButton.setText(messages.targetsPreferencePageRemoveButton);
        removeButton.setEnabled(false);
        removeButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                IStructuredSelection selection = tableViewer.getStructuredSelection();
                // removeAll drops every list element that equals any selected one, so with rows A,
                // B, C and B and C selected only A remains.
                ownTargets.removeAll(selection.toList());
                tableViewer.setInput(ownTargets);
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });
    }

    private L2FileSystemConfig openTargetConfigurator(L2FileSystemConfig vfsConfig) {
        // The dialog is injected from the page's context before it is opened, so its own injected
        // fields are set when it builds its contents.
        TargetConfigurator dialog = new TargetConfigurator(getShell());
        ContextInjectionFactory.inject(dialog, context);
        // The dialog is given the result of FileSystemConfigFactory.copy rather than the list
        // entry itself; the list changes only through the caller's handling of the returned
        // config.
        dialog.setVirtualFileSystemConfig(FileSystemConfigFactory.copy(vfsConfig));
        // Returns the dialog's config only on OK; any other return code gives null, which both
        // callers treat as no change.
        if (dialog.open() == Dialog.OK) {
            return dialog.getVirtualFileSystemConfig();
        }
        return null;
    }

    @Override
    public boolean performOk() {
        // If the page was never shown, createContents did not run, so tableViewer and ownTargets
        // are still null and the stored targets are left as they are.
        if (tableViewer == null) {
            return super.performOk();
        }

        // The list is set on the tree first and persisted afterwards.
        fileTree.setTargets(ownTargets);
        fileTree.persistTargets();
        return super.performOk();
    }

}
