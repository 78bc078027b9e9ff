package de.obvitix.lookup2.parts;

import de.obvitix.common.bundles.PathUtils;
import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.Persist;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.EMenuService;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A tree of the file opened in the window (input: the window's {@link L2RootElement}) whose selected node of type
 * {@code T} is put into the window context and told to the root parser; a node of that type set there by others is
 * selected in the tree. The subclasses inject the context's node (and listen to their events) and call
 * {@link #followContext}. An edit of the file (a command applied to its command stack) marks the part dirty, until
 * undo leads back to the saved state or the file is closed or opened anew.
 */
public abstract class AbstractTreePart<T> {

    @Inject
    protected MPart part;

    @Inject
    protected MTrimmedWindow window;

    @Inject
    protected UISynchronize synchronizer;

    @Inject
    protected ESelectionService selectionService;

    @Inject
    protected EMenuService menuService;

    private final Class<T> nodeType;

    private final String popupMenuId;

    private TreeViewer treeViewer;

    protected L2RootElement rootElement;

    // true while the tree follows the window context, so that the selection is not handed back
    private boolean followingContext;

    /**
     * @param nodeType the type of the nodes kept in the window context
     * @param popupMenuId id of the tree's context menu
     */
    protected AbstractTreePart(Class<T> nodeType, String popupMenuId) {
        this.nodeType = nodeType;
        this.popupMenuId = popupMenuId;
    }

    /** @return a new content provider for the tree (its input is the {@link L2RootElement}) */
    protected abstract ITreeContentProvider createContentProvider();

    /** Tells the parser that the user selected the node. */
    protected abstract void selectionChanged(L2Parser parser, T node);

    @PostConstruct
    public void postConstruct(Composite parent) {
        parent.setLayout(new FillLayout());
        treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        treeViewer.setUseHashlookup(true);
        treeViewer.setContentProvider(createContentProvider());
        treeViewer.setLabelProvider(new DecoratedTreeLabelProvider());
        ColumnViewerToolTipSupport.enableFor(treeViewer);
        treeViewer.addSelectionChangedListener(event -> {
            // The selection service always gets the selection, also while following the context,
            // so handlers see what the tree shows.
            selectionService.setSelection(event.getStructuredSelection());
            Object first = event.getStructuredSelection().getFirstElement();
            // While show() selects a node from the context, the context and the parser are left
            // alone, so that node is not handed back in a loop.
            if (!followingContext && nodeType.isInstance(first)) {
                T node = nodeType.cast(first);
                window.getContext().set(nodeType, node);
                // With no file or no root parser yet, the node only goes into the context.
                if (rootElement != null && rootElement.getRootParser() != null) {
                    selectionChanged(rootElement.getRootParser(), node);
                }
            }
        });
        menuService.registerContextMenu(treeViewer.getControl(), popupMenuId);
        // setRootElement was injected before this method, while treeViewer was still null, so the
        // input is set here instead.
        treeViewer.setInput(rootElement);
        show(window.getContext().get(nodeType));
    }

    @Inject
    public void setRootElement(@Optional L2RootElement rootElement) {
        this.rootElement = rootElement;
        // Every new root element, or none, starts clean; dirty comes only from later commands on
        // its stack.
        part.setDirty(false);
        if (rootElement != null) {
            // The editing domain's stack must be a BasicCommandStack; any other type throws
            // ClassCastException.
            BasicCommandStack commandStack = (BasicCommandStack) rootElement.getContextVariable(L2EditingDomain.class).getCommandStack();
            // isSaveNeeded turns false again when undo reaches the saved point, which clears the
            // dirty mark.
            commandStack.addCommandStackListener(event -> part.setDirty(commandStack.isSaveNeeded()));
        }
        if (treeViewer != null) {
            // syncExec switches the input before this method returns, so the tree matches the
            // field afterwards.
            synchronizer.syncExec(() -> {
                if (!treeViewer.getControl().isDisposed()) {
                    treeViewer.setInput(rootElement);
                }
            });
        }
    }

    /**
     * Asked for when the window or its file closes with unsaved edits: writes the file as Save does (the serialized
     * root element replaces it once it is closed), without opening it again.
     */
    @Persist
    public void save(L2FileData fileData, GlobalAppManager globalAppManager) throws L2Exception, IOException {
        // The file is serialized to a temp file first, so if the serializer throws, the original
        // file stays as it was.
        Path tempFile = PathUtils.getTempDir().resolve(System.nanoTime() + ".tmp");
        rootElement.getContextVariable(L2Serializer.class).serialize(new FileData(tempFile, fileData.isWritable(), fileData.getFormat()), rootElement, null);
        // The file is closed in the window before it is replaced, and it is not opened again.
        globalAppManager.closeFile(window, false);
        // If the move fails, the serialized copy stays in the temp directory.
        Files.move(tempFile, fileData.getFile(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Selects the node set into the window context (later, in the UI thread), once the tree is there. */
    protected void followContext(T node) {
        // Before the tree exists, nothing is queued; postConstruct selects the context's node
        // itself.
        if (treeViewer != null && node != null) {
            synchronizer.asyncExec(() -> show(node));
        }
    }

    private void show(T node) {
        // If the node is already first in the selection (same instance), nothing is done, so
        // setSelection does not fire again.
        if (node == null || treeViewer.getControl().isDisposed() || node == getSelection().getFirstElement()) {
            return;
        }
        followingContext = true;
        // The finally resets the flag even if setSelection throws; otherwise user selections would
        // no longer reach the context.
        try {
            treeViewer.setSelection(new StructuredSelection(node), true);
        } finally {
            followingContext = false;
        }
    }

    /** @return whether an event for the given window concerns this tree and the tree is there */
    protected boolean isOpenIn(Object desiredWindow) {
        return window.equals(desiredWindow) && treeViewer != null && !treeViewer.getControl().isDisposed();
    }

    public TreeViewer getTreeViewer() {
        return treeViewer;
    }

    public IStructuredSelection getSelection() {
        return treeViewer.getStructuredSelection();
    }
}
