package de.obvitix.lookup2.parts.files;

import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeColumn;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.plugins.impl.FileData;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.EMenuService;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * The file tree of the files perspective: shows the nodes of the {@link L2FileTree} (categories,
 * drives, folders, files) with name, extension, size and date columns. The DS file tree is injected
 * into this window's context here, which sets it up on first use. Double click opens a file in this
 * window; the selection goes to the selection service for the handlers of the popup menu.
 */
public class FileTreePart {

	private static final DateTimeFormatter DATE_FORMATTER =
			DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault());

	@Inject
	L2FileTree fileTree;

	@Inject
	@Translation
	Messages messages;

	@Inject
	IEventBroker eventBroker;

	@Inject
	ESelectionService selectionService;

	@Inject
	MTrimmedWindow window;

	@Inject
	IEclipseContext context;

	private TreeViewer treeViewer;
	private Combo quickSelection;

	@PostConstruct
	public void createControls(Composite parent, EMenuService menuService) {
		// the DS instance gets its services (and sets itself up once) from this window's context
		ContextInjectionFactory.inject(fileTree, context);
		// the Show Hidden / Show Supported Only menu and tool items show the restored settings
		eventBroker.send("SHOWHIDDEN_SET_SELECTION_EVENT", fileTree.isShowHiddenFiles());
		eventBroker.send("SHOWSUPPORTED_SET_SELECTION_EVENT", fileTree.isShowSupportedOnly());

		parent.setLayout(new GridLayout(1, false));

		quickSelection = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		quickSelection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// A null list gives an empty combo; setQuickSelectionList also applies the show-or-hide
		// setting.
		setQuickSelectionList(fileTree.getQuickSelectionList() == null ? new String[0] : fileTree.getQuickSelectionList().toArray(new String[0]));
		quickSelection.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					selectInFileTree(quickSelection.getText(), true);
				} catch (IOException ex) {
					// a folder that is gone is just not selected
				}
			}
		});

		treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		treeViewer.getTree().setHeaderVisible(true);
		treeViewer.setUseHashlookup(true);
		treeViewer.setContentProvider(new ITreeContentProvider() {
			@Override
			public Object[] getElements(Object input) {
				// Top level and children both use the filtered, sorted lists, so the hidden,
				// supported-only and sort settings apply at every level; the viewer sees a change
				// only after a refresh.
				return ((L2FileTreeNode) input).getFilteredAndSorted().toArray();
			}

			@Override
			public Object[] getChildren(Object parentElement) {
				return ((L2FileTreeNode) parentElement).getFilteredAndSorted().toArray();
			}

			@Override
			public Object getParent(Object element) {
				return ((L2FileTreeNode) element).getParent();
			}

			@Override
			public boolean hasChildren(Object element) {
				return ((L2FileTreeNode) element).hasChildren();
			}
		});

		createColumn(L2FileTreeColumn.NAME, messages.filePartTreeViewerNameColumnLabel, SWT.LEFT, L2FileTreeNode::getName);
		createColumn(L2FileTreeColumn.EXTENSION, messages.filePartTreeViewerExtensionColumnLabel, SWT.LEFT, L2FileTreeNode::getExtension);
		createColumn(L2FileTreeColumn.SIZE, messages.filePartTreeViewerSizeColumnLabel, SWT.RIGHT,
				node -> node instanceof L2FileTreeNodeFile && node.isFile() ? Long.toString(node.getSize()) : "");
		createColumn(L2FileTreeColumn.DATE, messages.filePartTreeViewerDateColumnLabel, SWT.LEFT,
				node -> node instanceof L2FileTreeNodeFile && node.getDate() != null ? DATE_FORMATTER.format(node.getDate()) : "");

		// watch the folders that are open
		treeViewer.addTreeListener(new org.eclipse.jface.viewers.ITreeViewerListener() {
			@Override
			public void treeExpanded(org.eclipse.jface.viewers.TreeExpansionEvent event) {
				// Each expanded folder is watched until it is collapsed.
				fileTree.addWatch((L2FileTreeNode) event.getElement());
				if (fileTree.isAutoColumnWidth())
					treeViewer.getControl().getDisplay().asyncExec(() -> {
						if (!treeViewer.getControl().isDisposed())
							for (TreeColumn treeColumn : treeViewer.getTree().getColumns())
								treeColumn.pack();
					});
			}

			@Override
			public void treeCollapsed(org.eclipse.jface.viewers.TreeExpansionEvent event) {
				fileTree.removeWatch((L2FileTreeNode) event.getElement());
			}
		});
		treeViewer.addSelectionChangedListener(event -> selectionService.setSelection(event.getStructuredSelection()));
		treeViewer.addDoubleClickListener(event -> {
			Object element = ((org.eclipse.jface.viewers.IStructuredSelection) event.getSelection()).getFirstElement();
			// A double click opens a file; on any other node it toggles expansion.
			if (element instanceof L2FileTreeNodeFile file && file.isFile())
				open(file);
			else if (element != null)
				treeViewer.setExpandedState(element, !treeViewer.getExpandedState(element));
		});

		treeViewer.setInput(fileTree.getRootNode());
		menuService.registerContextMenu(treeViewer.getControl(), "de.obvitix.lookup2.perspective.files.popupmenu");
	}

	private void createColumn(L2FileTreeColumn column, String label, int style, java.util.function.Function<L2FileTreeNode, String> text) {
		TreeViewerColumn viewerColumn = new TreeViewerColumn(treeViewer, style);
		TreeColumn treeColumn = viewerColumn.getColumn();
		treeColumn.setText(label);
		treeColumn.setData(column);
		// Widths are restored from the tree's settings by column enum.
		Integer width = fileTree.getColumnWidths().get(column);
		// A missing or non-positive stored width falls back to 300 for the name column and 100 for
		// the others.
		treeColumn.setWidth(width != null && width > 0 ? width : (column == L2FileTreeColumn.NAME ? 300 : 100));
		viewerColumn.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				return text.apply((L2FileTreeNode) element);
			}
		});
		// a click on the header sorts by this column, a second click turns the order round
		treeColumn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Example: sorted by NAME ascending, a click on NAME gives descending; a click on
				// SIZE gives ascending.
				boolean ascending = fileTree.getComparator().getFileTreeColumn() != column || !fileTree.getComparator().isAscending();
				fileTree.setComparator(column, ascending);
				treeViewer.getTree().setSortColumn(treeColumn);
				treeViewer.getTree().setSortDirection(ascending ? SWT.UP : SWT.DOWN);
				// The sorted child lists are rebuilt from the root, then the whole viewer is
				// refreshed.
				refreshAll();
			}
		});
	}

	private void storeColumnWidths() {
		EnumMap<L2FileTreeColumn, Integer> widths = new EnumMap<>(L2FileTreeColumn.class);
		for (TreeColumn treeColumn : treeViewer.getTree().getColumns())
			widths.put((L2FileTreeColumn) treeColumn.getData(), treeColumn.getWidth());
		fileTree.setColumnWidths(widths);
	}

	private void open(L2FileTreeNodeFile file) {
		try {
			// as the open handlers do: remember the folder, then open the file in this window. The
			// folder is taken from the file's own name: the Home and Desktop categories are no folders.
			String fullName = file.getFullName();
			// "/a/b.txt" gives "/a"; a name without '/' gives "", because lastIndexOf returns -1
			// and the max turns it into 0.
			eventBroker.post("ADD_TO_QUICK_SELECT_LIST_EVENT", fullName.substring(0, Math.max(0, fullName.lastIndexOf('/'))));
			context.get(GlobalAppManager.class).openInWindow(window, new FileData(file.getPath(), file.isWritable()),
					fileTree.isAutoSwitchPerspective() ? SwitchPerspectiveTargetTypes.ANY : SwitchPerspectiveTargetTypes.NONE);
		} catch (IOException e) {
			// a file that cannot be reached is not opened
		}
	}

	/**
	 * Shows the current state of a node that was reloaded: {@link L2FileTreeNode#reload()} puts a
	 * fresh copy of the node into its parent's children, so the parent's branch is built again.
	 */
	public void refresh(L2FileTreeNode node) {
		// The root node has no parent, so it refreshes itself.
		L2FileTreeNode branch = node.getParent() != null ? node.getParent() : node;
		branch.refresh();
		treeViewer.refresh(branch);
	}

	/** Closes the file in every window that shows it (before it is deleted or moved). */
	public void closeFile(Path file) {
		context.get(GlobalAppManager.class).closeFileInAllWindows(file);
	}

	/**
	 * Reloads the node of the given path from the file system, selects and reveals it and expands it
	 * if asked to.
	 */
	public void selectInFileTree(String path, boolean expand) throws IOException {
		L2FileTreeNode node = fileTree.getNode(path);
		if (node == null)
			return;
		if (node.getParent() != null) {
			// reload puts a fresh copy into the parent, so the old reference is stale and the node
			// is looked up again by path.
			node.reload();
			refresh(node);
			node = fileTree.getNode(path);
		}
		// The path starts below the root, which is the viewer's input, not an element of it.
		treeViewer.setSelection(new TreeSelection(treePath(node)), true);
		if (expand)
			treeViewer.setExpandedState(treePath(node), true);
	}

	/** The path from the first level below the invisible root node down to the node. */
	private TreePath treePath(L2FileTreeNode node) {
		List<Object> segments = new ArrayList<>();
		// Stops before the parentless root, which is the viewer input.
		for (L2FileTreeNode n = node; n != null && n.getParent() != null; n = n.getParent())
			segments.add(0, n);
		return new TreePath(segments.toArray());
	}

	private void refreshAll() {
		fileTree.getRootNode().refresh();
		treeViewer.refresh();
	}

	/** Show hidden / supported only changed. */
	@Inject
	@Optional
	void refreshFileTree(@UIEventTopic("REFRESH_FILE_TREE_EVENT") L2FileTree changedTree) {
		// Any non-null tree triggers the refresh, whichever window sent it.
		if (changedTree != null && treeViewer != null && !treeViewer.getControl().isDisposed())
			refreshAll();
	}

	/** A node changed on disk (watch service), or null: reload the selected node. */
	@Inject
	@Optional
	void reloadFileObject(@UIEventTopic("RELOAD_FILE_OBJECT_EVENT") L2FileTreeNode node) {
		if (treeViewer == null || treeViewer.getControl().isDisposed())
			return;
		if (node == null) {
			Object selected = treeViewer.getStructuredSelection().getFirstElement();
			// If the selection is no file-tree node, nothing is reloaded.
			node = selected instanceof L2FileTreeNode selectedNode ? selectedNode : null;
		}
		// The parentless root node is never reloaded.
		if (node != null && node.getParent() != null) {
			node.reload();
			refresh(node);
		}
	}

	@Inject
	@Optional
	void setQuickSelectionList(@UIEventTopic("UPDATE_QUICK_SELECT_LIST_EVENT") String[] folders) {
		if (folders == null || quickSelection == null || quickSelection.isDisposed())
			return;
		quickSelection.setItems(folders);
		boolean show = fileTree.isUseQuickSelection();
		quickSelection.setVisible(show);
		((GridData) quickSelection.getLayoutData()).exclude = !show;
		quickSelection.getParent().layout();
	}

	@Focus
	public void setFocus() {
		treeViewer.getControl().setFocus();
	}

	@PreDestroy
	void dispose() {
		// Widths are stored only while the tree is still alive, so they can be read from its
		// columns.
		if (treeViewer != null && !treeViewer.getControl().isDisposed())
			storeColumnWidths();
	}
}
