package de.obvitix.lookup2.parts.objects;

import de.obvitix.lookup2.Constants;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parts.AbstractTreePart;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import jakarta.inject.Inject;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The objects tree of the file opened in the window (input: the window's {@link L2RootElement}; shown are the children
 * of the root parser's root object). A selected object is put into the window context; an object set there by others
 * (search, history, reload, the parser) is selected in the tree.
 */
public class ObjectsTreePart extends AbstractTreePart<L2DOMObject> {

    public ObjectsTreePart() {
        super(L2DOMObject.class, Constants.OBJECTS_POPUP_MENU);
    }

    @Override
    protected ITreeContentProvider createContentProvider() {
        return new ContentProvider();
    }

    @Override
    protected void selectionChanged(L2Parser parser, L2DOMObject domObject) {
        parser.selectionChanged(domObject);
    }

    /**
     * Called on every change of the window context's L2DOMObject, and with null while it holds
     * none.
     */
    @Inject
    public void setSelectedObject(@Optional L2DOMObject domObject) {
        followContext(domObject);
    }

    @Inject
    @Optional
    public void refreshTree(@UIEventTopic("L2_REFRESH_OBJECTS_TREE_EVENT") MTrimmedWindow desiredWindow) {
        // The event reaches the trees of all windows; only the tree open in the named window
        // refreshes.
        if (isOpenIn(desiredWindow)) {
            getTreeViewer().refresh();
        }
    }

    /**
     * Asks the parser for search criteria (starting from the last ones) and searches from the selected object, or from
     * the root object. The parser puts the object found into the window context.
     */
    public void doSearch() {
        L2Parser parser = rootElement.getRootParser();
        // The last criteria kept in the window context are the dialog's starting values. On null
        // nothing is stored or searched.
        L2SearchCriteria criteria = parser.showSearchObjectsDialog(window.getContext().get(L2SearchCriteria.class));
        if (criteria != null) {
            // Stored before searching, so the next dialog starts from these criteria.
            window.getContext().set(L2SearchCriteria.class, criteria);
            parser.searchObjects(criteria, searchStart());
        }
    }

    public void doSearchAgain(L2SearchCriteria searchCriteria) {
        rootElement.getRootParser().searchObjectsAgain(searchCriteria, searchStart());
    }

    private L2DOMObject searchStart() {
        // Falls back to the root object when nothing, or something other than a DOM object, is
        // selected.
        return getSelection().getFirstElement() instanceof L2DOMObject domObject ? domObject
                : rootElement.getRootParser().getRootObject();
    }

    /** The root object itself is not shown; its children are the top level. */
    private static class ContentProvider implements ITreeContentProvider {

        private L2RootElement input;

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // Unchecked cast: the viewer input must be an L2RootElement or null.
            input = (L2RootElement) newInput;
        }

        private L2DOMObject rootObject() {
            // Null while there is no input or no root parser; getElements then returns an empty
            // array.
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
            // Children of the hidden root object report the input as their parent, matching
            // getElements, so the viewer can reveal top-level elements.
            return parent != null && parent == rootObject() ? input : parent;
        }

        @Override
        public boolean hasChildren(Object element) {
            return ((L2DOMObject) element).hasTreeChildren();
        }
    }
}
