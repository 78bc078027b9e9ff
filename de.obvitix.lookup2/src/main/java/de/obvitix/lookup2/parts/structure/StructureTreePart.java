package de.obvitix.lookup2.parts.structure;

import de.obvitix.lookup2.Constants;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parts.AbstractTreePart;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;

import jakarta.inject.Inject;

import java.util.List;
import java.util.Map;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;

/**
 * The structure tree of the file opened in the window (input: the window's {@link L2RootElement}). A selected element
 * is put into the window context, where the hex view, the properties part and the history take it up; an element set
 * there by others (search, history, reload) is selected in the tree.
 */
public class StructureTreePart extends AbstractTreePart<L2ParentElement> {

    public StructureTreePart() {
        super(L2ParentElement.class, Constants.STRUCTURE_POPUP_MENU);
    }

    @Override
    protected ITreeContentProvider createContentProvider() {
        return new ContentProvider();
    }

    @Override
    protected void selectionChanged(L2Parser parser, L2ParentElement element) {
        parser.selectionChanged(element);
    }

    @Inject
    public void setSelectedElement(@Optional L2ParentElement element) {
        followContext(element);
    }

    @Inject
    @Optional
    public void refreshTree(@UIEventTopic("L2_REFRESH_STRUCTURE_TREE_EVENT") MTrimmedWindow desiredWindow) {
        // Every window's tree gets the event; only the one opened in the named window refreshes.
        if (isOpenIn(desiredWindow)) {
            getTreeViewer().refresh();
        }
    }

    @Inject
    @Optional
    public void refreshItem(@UIEventTopic("L2_REFRESH_STRUCTURE_ITEM_EVENT") Map<Class<?>, Object> values) {
        if (isOpenIn(values.get(MTrimmedWindow.class))) {
            Object element = values.get(L2ParentElement.class);
            if (element != null) {
                // Refreshes just this element and its subtree.
                getTreeViewer().refresh(element);
            } else {
                // Without an element, the whole tree is refreshed.
                getTreeViewer().refresh();
            }
        }
    }

    @Inject
    @Optional
    public void selectItems(@UIEventTopic("L2_SELECT_STRUCTURE_ITEM_EVENT") Map<Class<?>, Object> values) {
        if (isOpenIn(values.get(MTrimmedWindow.class))) {
            // Passing true also scrolls the selected items into view.
            getTreeViewer().setSelection(new StructuredSelection((List<?>) values.get(List.class)), true);
        }
    }

    /**
     * Asks the parser for search criteria (starting from the last ones) and searches from the selected element, or
     * from the top. The parser puts the element found into the window context.
     */
    public void doSearch() {
        L2Parser parser = rootElement.getRootParser();
        // The first search of a window finds no criteria in the context yet. A null result means
        // the dialog was cancelled, and nothing is searched.
        L2SearchCriteria criteria = parser.showSearchStructureDialog(window.getContext().get(L2SearchCriteria.class));
        if (criteria != null) {
            // Kept in the window context, so the next dialog and "search again" start from these
            // criteria.
            window.getContext().set(L2SearchCriteria.class, criteria);
            parser.searchStructure(criteria, searchStart());
        }
    }

    public void doSearchAgain(L2SearchCriteria searchCriteria) {
        rootElement.getRootParser().searchStructureAgain(searchCriteria, searchStart());
    }

    private L2ParentElement searchStart() {
        // An empty selection, or one that is no structure element, searches from the top of the
        // file.
        return getSelection().getFirstElement() instanceof L2ParentElement element ? element : rootElement;
    }

    /**
     * Children are the visible child elements. An element not read yet is loaded first, once the file's read job has
     * ended (before, the job itself is reading them).
     */
    private static class ContentProvider implements ITreeContentProvider {

        private L2RootElement input;

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            input = (L2RootElement) newInput;
        }

        @Override
        public Object[] getElements(Object inputElement) {
            // With no file open, the tree is empty.
            return input != null ? input.getTreeChildren().toArray() : new Object[0];
        }

        @Override
        public Object[] getChildren(Object parentElement) {
            return loaded((L2ParentElement) parentElement).getTreeChildren().toArray();
        }

        @Override
        public Object getParent(Object element) {
            return ((L2ParentElement) element).getTreeParent();
        }

        @Override
        public boolean hasChildren(Object element) {
            // Asking whether an element has children already loads it, so the expand arrow is
            // shown only when it has visible children.
            return loaded((L2ParentElement) element).hasTreeChildren();
        }

        private L2ParentElement loaded(L2ParentElement element) {
            // Only elements not read yet are loaded, and only once the root is fully loaded. While
            // the read job runs, or with no input, the element is shown as it is.
            if (element.getState() == L2Element.State.UNKNOWN && input != null && input.getState() == L2Element.State.LOADED) {
                try {
                    element.load();
                } catch (L2Exception e) {
                    // an element that cannot be read shows no children
                }
            }
            return element;
        }
    }
}
