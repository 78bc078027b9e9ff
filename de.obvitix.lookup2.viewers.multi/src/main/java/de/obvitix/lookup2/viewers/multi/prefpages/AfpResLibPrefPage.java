/*
 * Preference page that edits the folder resources of the active AFP profile. createContents copies
 * the profile's file resources into a LinkedHashSet. The table viewer shows that set sorted by
 * path, and the add, edit and remove buttons change it in place, resetting the viewer input after
 * each change. performOk compares the copy with the profile and, only if they differ, writes the
 * same set to four profiles, persists them and deletes the font cache file. The page is offered
 * when no license is injected, when the license is a trial, or when it includes the AFP view
 * feature.
 */
package de.obvitix.lookup2.viewers.multi.prefpages;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.attributes.objects.FileResource;
import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.CpResMgrProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.bundles.cpmff.universal.MmdProfile;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.viewers.multi.Messages;

import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.jface.dialogs.MessageDialog;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.component.annotations.Component;

@Component
public class AfpResLibPrefPage extends PreferencePage implements MyPrefPage {

  @Optional
  @Inject
  Shell shell;
  @Optional
  @Inject
  License license;
  @Inject
  ProfilesHandler profilesHandler;
  @Inject
  @Translation
  Messages messages;

  private DirectoryDialog dialog;
  private TableViewer tableViewer;
  private Button addButton;
  private Button editButton;
  private Button removeButton;

  private Set<FileResource> libEntries;

  public AfpResLibPrefPage() {
    // Without Restore Defaults and Apply buttons, edits reach the profiles only through performOk.
    noDefaultAndApplyButton();
  }

  @Override
  public String getTitle() {
    return messages.ressourcesPreferencesTitle;
  }

  @Override
  public int orderKey() {
    // One above the 610 key of AfpSpecificPrefPage, whose path this page extends by one level.
    return 611;
  }

  @Override
  public String[] path() {
    return new String[] { messages.multiViewPreferencesTitle, messages.afpSpecificPreferencesTitle, messages.ressourcesPreferencesTitle };
  }

  @Override
  public boolean creatable() {

    // With no license injected the page is always available.
    if (license == null) {
      return true;
    }

    Set<Features> licensedFeatures = license.getFeatures();
    if (license.isTrial() || licensedFeatures.contains(Features.AFP_VIEW)) {
      return true;
    }

    return false;
  }

  @Override
  protected Control createContents(Composite parent) {

    // Works on a copy, so the profiles stay untouched until performOk. This must run before
    // createTableControl, which hands this set to the viewer as its input.
    this.libEntries = new LinkedHashSet<>(this.profilesHandler.getActiveUniProfile(AfpProfile.class).getFileResources());

    this.dialog = new DirectoryDialog(parent.getShell());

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
    description.setText(messages.ressourcesPreferencesDescription);

    Composite tableComposite = new Composite(composite, SWT.NONE);
    tableComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    TableColumnLayout tableLayout = new TableColumnLayout();
    tableComposite.setLayout(tableLayout);

    Table table = new Table(tableComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
    table.setHeaderVisible(true);
    table.setLinesVisible(true);

    this.tableViewer = new TableViewer(table);

    // The viewer input is always the libEntries set, and getElements turns it into an array for
    // the rows.
    this.tableViewer.setContentProvider(new IStructuredContentProvider() {
      @Override
      public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        IStructuredContentProvider.super.inputChanged(viewer, oldInput, newInput);
      }

      @Override
      public Object[] getElements(Object inputElement) {
        return ((Set<?>) inputElement).toArray();
      }
    });

    TableViewerColumn folderColumn = new TableViewerColumn(this.tableViewer, SWT.LEFT);
    folderColumn.getColumn().setText(messages.ressourcesPreferencesFoldersColumnLabel);
    tableLayout.setColumnData(folderColumn.getColumn(), new ColumnWeightData(80));
    folderColumn.setLabelProvider(new StyledCellLabelProvider() {
      @Override
      protected void paint(Event event, Object element) {
        // Draws the absolute path shortened to fit the first column's text bounds, so long folders
        // stay readable when the column is narrow.
        Rectangle bounds = ((TableItem) event.item).getTextBounds(0);
        event.gc.drawText(shortenPath(((FileResource) element).getPath().toAbsolutePath(), bounds.width, event.gc), bounds.x, bounds.y);
      }
    });

    // Edit and remove are enabled only while a row is selected. The button fields are assigned in
    // createButtonsControl, which createContents calls right after this method.
    this.tableViewer.addSelectionChangedListener(event -> {
      this.editButton.setEnabled(!event.getStructuredSelection().isEmpty());
      this.removeButton.setEnabled(!event.getStructuredSelection().isEmpty());
    });

    this.tableViewer.setComparator(new ViewerComparator() {
      @Override
      public int compare(Viewer viewer, Object e1, Object e2) {
        // Rows are sorted by the natural ordering of Path, regardless of the order they were added
        // to the set.
        return ((FileResource) e1).getPath().compareTo(((FileResource) e2).getPath());
      }
    });

    this.tableViewer.setInput(this.libEntries);

  }

  /**
   * Repeatedly blanks out more middle segments with "..." until the text's pixel width fits
   * maxWidth. At most parts.length - 4 segments are replaced, so a path of four or fewer segments
   * is never shortened. Example: "/a/b/c/d/e/f" splits into 7 parts (the first one empty),
   * allowing 3 shrinks. The first gives "/a/b/.../d/e/f" and the second gives "/a/.../.../d/e/f".
   */
  protected String shortenPath(Path path, int maxWidth, GC gc) {
    int shrink = 0;
    String newStr = path.toString();
    // The separator is regex-escaped on Windows, because a lone backslash is not a valid pattern.
    String[] parts = newStr.split(File.separatorChar == '\\' ? "\\\\" : "/");
    int eWidth = gc.stringExtent(newStr).x;
    while (eWidth > maxWidth && parts.length > 2 && shrink < parts.length - 4) {
      shrink++;
      newStr = shrinkParts(parts, shrink);
      eWidth = gc.stringExtent(newStr).x;
    }
    return newStr;
  }

  /**
   * Replaces a run of shrink entries centred in the array. Because the array is changed in place,
   * segments blanked in earlier calls stay as "...".
   */
  private String shrinkParts(String[] parts, int shrink) {
    int start = (parts.length - shrink) / 2;
    for (int i = start; i < start + shrink; i++) {
      parts[i] = "...";
    }
    return Arrays.asList(parts).stream().collect(Collectors.joining(File.separator));
  }

  private void createButtonsControl(Composite composite) {

    Composite buttonComposite = new Composite(composite, SWT.NONE);
    buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true, false));

    FillLayout buttonLayout = new FillLayout();
    buttonLayout.marginWidth = 20;
    buttonLayout.spacing = 10;
    buttonLayout.type = SWT.HORIZONTAL;
    buttonComposite.setLayout(buttonLayout);

    this.addButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    this.addButton.setText(messages.ressourcesPreferencesAddButton);
    this.addButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // The directory dialog is shared with the edit button, so a filter path that edit sets on
        // it also applies when adding.
        String result = AfpResLibPrefPage.this.dialog.open();
        if (result != null) {
          FileResource fr = new FileResource();
          // New entries always get extension "*" and a null type. The contains check relies on
          // FileResource equality, the same equality the set uses.
          fr.setPath(Paths.get(result).toAbsolutePath());
          fr.setExtension("*");
          fr.setType(null);
          if (!AfpResLibPrefPage.this.libEntries.contains(fr)) {
            AfpResLibPrefPage.this.libEntries.add(fr);
            AfpResLibPrefPage.this.tableViewer.setInput(AfpResLibPrefPage.this.libEntries);
          }
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        // A default selection, such as pressing Enter, acts like a normal click.
        widgetSelected(e);
      }
    });

    this.editButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    this.editButton.setText(messages.ressourcesPreferencesEditButton);
    // Stays disabled until the selection listener enables it.
    this.editButton.setEnabled(false);
    this.editButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        IStructuredSelection selection = AfpResLibPrefPage.this.tableViewer.getStructuredSelection();
        // Only the first selected row is edited, even though the table allows multi-selection.
        FileResource selResource = (FileResource) selection.getFirstElement();
        AfpResLibPrefPage.this.dialog.setFilterPath(selResource.getPath().toAbsolutePath().toString());
        String result = AfpResLibPrefPage.this.dialog.open();
        if (result != null) {
          FileResource fr = new FileResource();
          fr.setPath(Paths.get(result).toAbsolutePath());
          fr.setExtension("*");
          fr.setType(null);
          // Remove-then-add keeps set semantics: if the chosen folder is already listed, the set
          // ends up with one entry fewer.
          AfpResLibPrefPage.this.libEntries.remove(selResource);
          AfpResLibPrefPage.this.libEntries.add(fr);
          AfpResLibPrefPage.this.tableViewer.setInput(AfpResLibPrefPage.this.libEntries);
        }
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }
    });

    this.removeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    this.removeButton.setText(messages.ressourcesPreferencesRemoveButton);
    this.removeButton.setEnabled(false);
    this.removeButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        IStructuredSelection selection = AfpResLibPrefPage.this.tableViewer.getStructuredSelection();
        // Removes every selected row at once.
        AfpResLibPrefPage.this.libEntries.removeAll(selection.toList());
        AfpResLibPrefPage.this.tableViewer.setInput(AfpResLibPrefPage.this.libEntries);
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }
    });
  }

  @Override
  public boolean performOk() {

    // A null viewer means the page was never opened, so there is nothing to save.
    if (this.tableViewer == null) {
      return super.performOk();
    }

    // Writing, persisting and cache deletion happen only when the edited set differs from the AFP
    // profile's current resources.
    if (!this.libEntries.equals(this.profilesHandler.getActiveUniProfile(AfpProfile.class).getFileResources())) {
      // The same set instance is handed to all four profiles.
      this.profilesHandler.getActiveUniProfile(CpResMgrProfile.class).setFileResources(this.libEntries);
      this.profilesHandler.getActiveUniProfile(AfpProfile.class).setFileResources(this.libEntries);
      this.profilesHandler.getActiveUniProfile(FdpProfile.class).setFileResources(this.libEntries);
      this.profilesHandler.getActiveUniProfile(MmdProfile.class).setFileResources(this.libEntries);
      this.profilesHandler.persistPreferences();
      try {
        // The font cache is deleted because the resource folders changed. The information dialog
        // appears even if no cache file existed, and an IOException suppresses it silently.
        Files.deleteIfExists(this.profilesHandler.getFontCacheFile());
        MessageDialog.openInformation(this.shell, messages.profilesFontManagerDatabaseRemovedMessageTitle,
            messages.profilesFontManagerDatabaseRemovedMessage);
      } catch (IOException e1) {
        // nothing to do
      }
    }
    return super.performOk();
  }
}
