package de.obvitix.lookup2.parts.objects;

import de.obvitix.lookup2.Constants;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parts.DecoratedTreeLabelProvider;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.services.EMenuService;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * The objects tree of the file opened in the window (input: the window's {@link L2RootElement}; shown are the children
 * of the root parser's root object). A selected object is put into the window context; an object set there by others
 * (search, history, reload, the parser) is selected in the tree.
 */
public class ObjectsTreePart {

    @Inject
    MTrimmedWindow window;

    @Inject
    UISynchronize synchronizer;

    @Inject
    ESelectionService selectionService;

    @Inject
    EMenuService menuService;

    private TreeViewer treeViewer;

    private L2RootElement rootElement;

    // true while the tree follows the window context, so that the selection is not handed back
    private boolean followingContext;

    @PostConstruct
    public void postConstruct(Composite parent) {
        parent.setLayout(new FillLayout());
        treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        treeViewer.setUseHashlookup(true);
        treeViewer.setContentProvider(new ContentProvider());
        treeViewer.setLabelProvider(new DecoratedTreeLabelProvider());
        ColumnViewerToolTipSupport.enableFor(treeViewer);
        treeViewer.addSelectionChangedListener(event -> {
            selectionService.setSelection(event.getStructuredSelection());
            if (!followingContext && event.getStructuredSelection().getFirstElement() instanceof L2DOMObject domObject) {
                window.getContext().set(L2DOMObject.class, domObject);
                if (rootElement != null && rootElement.getRootParser() != null) {
                    rootElement.getRootParser().selectionChanged(domObject);
                }
            }
        });
        menuService.registerContextMenu(treeViewer.getControl(), Constants.OBJECTS_POPUP_MENU);
        treeViewer.setInput(rootElement);
        showObject(window.getContext().get(L2DOMObject.class));
    }

    @Inject
    public void setRootElement(@Optional L2RootElement rootElement) {
        this.rootElement = rootElement;
        if (treeViewer != null) {
            synchronizer.syncExec(() -> {
                if (!treeViewer.getControl().isDisposed()) {
                    treeViewer.setInput(rootElement);
                }
            });
        }
    }

    @Inject
    public void setSelectedObject(@Optional L2DOMObject domObject) {
        if (treeViewer != null && domObject != null) {
            synchronizer.asyncExec(() -> showObject(domObject));
        }
    }

    private void showObject(L2DOMObject domObject) {
        if (domObject == null || treeViewer.getControl().isDisposed() || domObject == getSelection().getFirstElement()) {
            return;
        }
        followingContext = true;
        try {
            treeViewer.setSelection(new StructuredSelection(domObject), true);
        } finally {
            followingContext = false;
        }
    }

    @Inject
    @Optional
    public void refreshTree(@UIEventTopic("L2_REFRESH_OBJECTS_TREE_EVENT") MTrimmedWindow desiredWindow) {
        if (window.equals(desiredWindow) && treeViewer != null && !treeViewer.getControl().isDisposed()) {
            treeViewer.refresh();
        }
    }

    public TreeViewer getTreeViewer() {
        return treeViewer;
    }

    public IStructuredSelection getSelection() {
        return treeViewer.getStructuredSelection();
    }

    /**
     * Asks the parser for search criteria (starting from the last ones) and searches from the selected object, or from
     * the root object. The parser puts the object found into the window context.
     */
    public void doSearch() {
        L2Parser parser = rootElement.getRootParser();
        L2SearchCriteria criteria = parser.showSearchObjectsDialog(window.getContext().get(L2SearchCriteria.class));
        if (criteria != null) {
            window.getContext().set(L2SearchCriteria.class, criteria);
            parser.searchObjects(criteria, searchStart());
        }
    }

    public void doSearchAgain(L2SearchCriteria searchCriteria) {
        rootElement.getRootParser().searchObjectsAgain(searchCriteria, searchStart());
    }

    private L2DOMObject searchStart() {
        return getSelection().getFirstElement() instanceof L2DOMObject domObject ? domObject
                : rootElement.getRootParser().getRootObject();
    }

    /** The root object itself is not shown; its children are the top level. */
    private static class ContentProvider implements ITreeContentProvider {

        private L2RootElement input;

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            input = (L2RootElement) newInput;
        }

        private L2DOMObject rootObject() {
            return input != null && input.getRootParser() != null ? input.getRootParser().getRootObject() : null;
        }

        @Override
        public Object[] getElements(Object inputElement) {
            L2DOMObject rootObject = rootObject();
            return rootObject != null ? rootObject.getTreeChildren().toArray() : new Object[0];
        }

        @Override
        public Object[] getChildren(Object parentElement) {
            return ((L2DOMObject) parentElement).getTreeChildren().toArray();
        }

        @Override
        public Object getParent(Object element) {
            L2DOMObject parent = ((L2DOMObject) element).getTreeParent();
            return parent != null && parent == rootObject() ? input : parent;
        }

        @Override
        public boolean hasChildren(Object element) {
            return ((L2DOMObject) element).hasTreeChildren();
        }
    }
}
