package de.obvitix.lookup2.parsers.impl;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Composite;

/**
 * Abstract base class for parent elements. Extends
 * {@link AbstractElement}. Implements the core functionalities needed by
 * parent elements. Handles children and provides default behavior for
 * viewProperties.
 */
public abstract class AbstractParentElement extends AbstractElement implements L2ParentElement {

    protected List<L2Element> children = new ArrayList<>();

    public AbstractParentElement(L2ParentElement parentElement) {
        super(parentElement);
    }

    public String getToolTipText() {
        return getLabel();
    }

    @Override
    public void propagateMarkerStateChanges(Marker newMarker, boolean isSet) {
        L2ParentElement lastParent = this;
        // Walks from this element up to the root, applying the marker change at every level;
        // lastParent ends as the topmost ancestor, whose context supplies the event broker.
        for (L2ParentElement parent = lastParent; parent != null; parent = parent.getParent()) {
            if (isSet)
                parent.setMarker(newMarker, true, true);
            else
                parent.unsetMarker(newMarker, true, true);

            lastParent = parent;
        }

        // Strukturbaum ueber den obersten Elternknoten aktualisieren
        lastParent.getContextVariable(IEventBroker.class).post("L2_REFRESH_STRUCTURE_TREE_EVENT", lastParent.getContextVariable(MTrimmedWindow.class));
    }

    @Override
    public void unsetMarker(Marker marker, boolean isPropagation, boolean propagateToAncestors) {
        // Keine Markeraktualisierung, wenn sie im Kontext deaktiviert ist
        Boolean noMarkersUpdate = (Boolean)getContextVariable("NO_MARKERS_UPDATE");
        // A null context value counts as enabled, so updates run unless the flag is explicitly
        // true.
        if (noMarkersUpdate != null && noMarkersUpdate)
            return;

        if (isPropagation) {
            // A propagated unset stops at the first child parent that still carries the marker, so
            // an ancestor keeps showing it while any branch below still has it set.
            for (int i = 0, end = children.size(); i < end; i++) {
                L2Element child = children.get(i);
                if (child instanceof L2ParentElement && child.markerIsSet(marker))
                    return;
            }

            // Only the propagated state is cleared here; the element's own marker state is left to
            // the non-propagating path below.
            this.propagatedMarkerState = marker.removeMarkerFromMarkerState(propagatedMarkerState);
            return;
        }

        super.unsetMarker(marker, isPropagation, propagateToAncestors);
    }

    @Override
    public int[] getTreePathIndex() {
        if (getTreeParent() != null) {
            int[] oldPath = getTreeParent().getTreePathIndex();
            int[] newPath = Arrays.copyOf(oldPath, oldPath.length + 1);
            // Index among the visible tree children, not the raw children, so hidden intermediate
            // parents are skipped; yields -1 if this is not among the tree parent's visible
            // children.
            newPath[oldPath.length] = getTreeParent().getTreeChildren().indexOf(this);
            return newPath;
            }
        // No visible ancestor: a top element of the tree, at its index among the (invisible) root's tree children.
        L2ParentElement root = getParent();
        while (root != null && root.getParent() != null) root = root.getParent();
        return root != null ? new int[] { root.getTreeChildren().indexOf(this) } : new int[0];
    }

    @Override
    public L2ParentElement getTreePathElement(int[] indexPath) {
        // Children are loaded lazily; if loading fails the walk ends at this element instead of
        // throwing.
        if (getState() == State.UNKNOWN) {
            try {
                load();
            }
            catch (L2Exception e) {
                return this;
            }
        }

        // Bleibt bei LOADING nicht stehen
        if (getState() == State.LOADING && indexPath[0] >= getTreeChildren().size()) {
            // Navigation in Baum ungültig geworden
            return null;
        }

        // Normale Auflösung
        if (getState() == State.LOADED && indexPath[0] >= getTreeChildren().size()) {
            // Navigation in Baum bis zum niedrigsten Level abgeschlossen
            return this;
            }
        // indexPath must be non-empty and its first entry non-negative; an empty array throws.
        L2ParentElement child = getTreeChildren().get(indexPath[0]);

        // Example: path {2, 0, 5} picks child 2 here and passes {0, 5} down to it.
        if (indexPath.length > 1) {
            int[] newPath = new int[indexPath.length - 1];
            System.arraycopy(indexPath, 1, newPath, 0, newPath.length);
            return child.getTreePathElement(newPath);
            }
        return child;
    }

    @Override
    public void unload() {
        // Each child is unloaded before it is detached, so the whole subtree is released depth
        // first; the iterator's remove avoids a concurrent modification error.
        Iterator<L2Element> cit = children.iterator();
        while (cit.hasNext()) {
            L2Element e = cit.next();
            e.unload();
            cit.remove();
            }
        // Resetting to UNKNOWN makes the next navigation or print call load() again.
        setState(State.UNKNOWN);
    }

    /**
     * Returns if this element has children.
     * 
     * @return Whether this element has children.
     */
    @Override
    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /**
     * Provides a list of children (immutable)
     * 
     * @return Unmodifiable List[L2Element]
     */
    @Override
    public List<L2Element> getChildren() {
        return Collections.unmodifiableList(children);
    }

    @Override
    public boolean hasTreeChildren() {
        // Hidden child parents count if anything below them is visible, matching how
        // getTreeChildren flattens them.
        for (L2Element c : Collections.unmodifiableList(children)) {
            if (c instanceof L2ParentElement) {
                if (c.isVisible()) {
                    return true;
                }
                if (((L2ParentElement)c).hasTreeChildren()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public List<L2ParentElement> getTreeChildren() {
        return visibleChildsOf(this);
    }

    /**
     * Invisible parents are replaced by their own visible descendants, so the tree view skips
     * hidden levels; plain leaf elements never appear here.
     */
    private List<L2ParentElement> visibleChildsOf(L2ParentElement child) {
        List<L2ParentElement> childs = new ArrayList<>();
        for (L2Element c : Collections.unmodifiableList(child.getChildren())) {
            if (c instanceof L2ParentElement) {
                if (c.isVisible()) {
                    childs.add((L2ParentElement)c);
                    continue;
                    }
                childs.addAll(visibleChildsOf((L2ParentElement)c));
                }
            }

        return childs;
    }

    public void addChild(L2Element child) {
        // -1 means append at the end; treeIdx is not used in this class.
        addChild(-1, -1, child);
    }

    public void addChild(int idx, int treeIdx, L2Element child) {
        if (child == null)
            return;

        // getParent() returns an L2ParentElement, so no cast is needed.
        L2ParentElement oldParent = child.getParent();

        // The child is taken out of its previous parent first so it is never listed under two
        // parents; re-adding to the same parent leaves any existing entry, so it can appear twice.
        if (oldParent != null && oldParent != this) {
            oldParent.removeChild(child);
            }

        child.setParent(this);

        // Any index other than -1 must lie in 0..size, otherwise the list throws.
        children.add(idx == -1 ? children.size() : idx, child);
    }

    public void addChildBefore(L2Element child, L2Element other) {
        if (child == null || other == null)
            return;
        // selbes wie addChild(...) nur wird auf der anderen angegebenen Element
        // die Reihenfolge der Kinder eingehalten.
        if (!children.contains(other))
            return;
        // Same detach rule as addChild; other must already be a child, checked above.
        if (child.getParent() != null && child.getParent() != this) {
            child.getParent().removeChild(child);
            }

        child.setParent(this);

        // The index of other is taken after any detach, so it stays valid even if the child was
        // moved from elsewhere.
        children.add(children.indexOf(other), child);
    }

    @Override
    public void removeChild(L2Element child) {
        // Kein Child angegeben
        if (child == null)
            return;

        // The parent link is cleared before removal; a child not in the list still loses its
        // parent link.
        child.setParent(null);
        children.remove(child);

        // Sichtbaren Elternknoten im Baum ermitteln
        AbstractParentElement ape = this;
        if (!ape.isVisible()) {
            ape = (AbstractParentElement)ape.getVisibleParent();
            }

        if (ape == null) {
            ape = this;
            }

        // Kind aus dem Baum lösen
        child.setTreeParent(null);
    }

    /**
     * If you need a mapping of your user readable names to your elements then
     * you need a way to build your keys using the searchable Text. This is the
     * way to create that.
     * 
     * @return a searchable string for indexing
     */
    @Override
    public String searchableString() {
        return getLabel();
    }

    /**
     * Traverses the tree to find the nearest parent of type clazz.
     * 
     * @param clazz
     *            Target parent class.
     * @return The found L2ParentElement.
     */
    @Override
    public <P extends L2ParentElement> P findUp(Class<P> clazz) {
        // This element itself matches first, so findUp on a matching element returns itself.
        if (clazz.isInstance(this))
            return (P)this;
        if (getParent() != null) {
            return getParent().findUp(clazz);
            }
        return null;
    }

    /**
     * Traverses the tree to find the nearest child of type clazz.
     * 
     * @param clazz
     *            Target child class.
     * @return The found L2Element.
     */
    @Override
    public <E extends L2Element> E findDown(Class<E> clazz) {
        // Breadth first at one level: all direct children are checked before any grandchild, so a
        // direct match wins over a deeper one.
        if (children == null)
            return null;
        // in den Kindern nachschauen
        for (int i = 0; i < children.size(); i++) {
            // Element aus Liste holen
            L2Element e = children.get(i);
            // Element gefunden
            if (clazz.isInstance(e)) {
                return (E)e;
                }
            }
        // in den "enkeln" nachschauen
        for (int i = 0; i < children.size(); i++) {
            L2Element e = children.get(i);
            if (e instanceof L2ParentElement) {
                L2Element found = ((L2ParentElement)e).findDown(clazz);
                if (found != null) {
                    return (E)found;
                    }
                }
            }
        return null;
    }

    /**
     * Finds the nearest previous L2Element of type clazz on the same level of the L2Element tree.
     * 
     * For parent elements children will be searched down until the first match.
     * 
     * @param clazz
     *            The expected child class.
     * @return The found L2Element. Null if there is no previous L2Element of type clazz.
     */
    @SuppressWarnings("unchecked")
    public <E extends L2Element> E findPrevious(Class<E> clazz) {
        // Needs a parent; on a root element getParent() is null and this throws.
        List<L2Element> elements = getParent().getChildren();
        if (elements != null) {
            int index = elements.indexOf(this);
            // Index 0 (first child) or -1 (not found) means there is nothing before this element.
            if (index > 0) {
                // The iterator starts just before this element, so previous() walks from the
                // nearest sibling towards the first; this element itself is never tested.
                ListIterator<L2Element> it = elements.listIterator(index);
                while (it.hasPrevious()) {
                    L2Element element = it.previous();
                    if (clazz.isInstance(element))
                        return (E)element;
                    if (element instanceof L2ParentElement) {
                        L2Element child = ((L2ParentElement)element).findDown(clazz);
                        if (child != null)
                            return (E)child;
                    }
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Finds the nearest previous L2Element on the same level of the L2Element tree.
     * 
     * For parent elements children will be searched down until the first match.
     * 
     * @return The found L2Element. Null if there is no previous L2Element.
     */
    public <E extends L2Element> E findPrevious() {
        // Searches for the exact runtime class of this element or any subclass of it.
        return this.findPrevious((Class<E>)this.getClass());
    }

    /**
     * Finds the nearest next L2Element of type clazz on the same level of the L2Element tree.
     * 
     * For parent elements children will be searched down until the first match.
     * 
     * @param clazz
     *            The expected child class.
     * @return The found L2Element. Null if there is no next L2Element of type clazz.
     */
    @SuppressWarnings("unchecked")
    public <E extends L2Element> E findNext(Class<E> clazz) {
        List<L2Element> elements = getParent().getChildren();
        if (elements != null) {
            int index = elements.indexOf(this);
            // Also true when this is not found (index -1), so the scan then starts at the first
            // sibling.
            if (index + 1 < elements.size()) {
                ListIterator<L2Element> it = elements.listIterator(index + 1);
                while (it.hasNext()) {
                    L2Element element = it.next();
                    if (clazz.isInstance(element))
                        return (E)element;
                    if (element instanceof L2ParentElement) {
                        L2Element child = ((L2ParentElement)element).findDown(clazz);
                        if (child != null)
                            return (E)child;
                    }
                }

                return null;
            }
        }

        return null;
    }

    /**
     * Finds the nearest next L2Element on the same level of the L2Element tree.
     * 
     * For parent elements children will be searched down until the first match.
     * 
     * @return The found L2Element. Null if there is no next L2Element.
     */
    public <E extends L2Element> E findNext() {
        return this.findNext((Class<E>)this.getClass());
    }

    /**
     * Formats and owns the children of this L2ParentElement recursively in an clean and UX optimized way.
     */
    public void viewProperties(Composite rowLayoutComposite) {
        // The header is drawn before the children so it comes first in the row layout.
        compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Petrol Color"));
        printChildren(rowLayoutComposite);
    }

    /**
     * Formats and owns the children of this L2ParentElement recursively in an clean and UX optimized way.
     * Same as viewProperties but without the header composition.
     */
    @Override
    public void printChildren(Composite rowLayoutComposite) {
        if (getState() == State.UNKNOWN) {
            try {
                load();
            }
            catch (L2Exception e) {
                // TODO handling
            }
        }
        // Invisible parent elements are flattened: their children are printed inline. Visible
        // parent elements are skipped here, only leaf elements get a connector and their own view.
        for (int i = 0; i < children.size(); i++) {
            final L2Element child = children.get(i);
            if (child instanceof L2ParentElement) {
                if (!child.isVisible()) {
                    ((L2ParentElement)child).printChildren(rowLayoutComposite);
                    }
            }
            else {
                if (child.isVisible()) {
                    printConnector(rowLayoutComposite);
                    child.viewChildProperties(rowLayoutComposite);
                    }
                }
            }
    }

    /**
     * Draws a horizontal line between the childElements of an L2ParentElement.
     */
    private void printConnector(Composite rowLayoutComposite) {
        Composite connector = new Composite(rowLayoutComposite, SWT.NONE);
        RowData spacerData = new RowData();
        spacerData.width = 50;
        // Fixed 50 by 150 pixel slot in the row layout; the line is drawn at half the paint area
        // height.
        spacerData.height = 150;
        connector.setLayoutData(spacerData);
        GridLayout connectorLayout = new GridLayout();
        connectorLayout.marginLeft = 0;
        connectorLayout.marginRight = 0;
        connectorLayout.marginTop = 0;
        connectorLayout.marginBottom = 0;
        connectorLayout.marginHeight = 8;
        connectorLayout.marginWidth = 0;
        connectorLayout.horizontalSpacing = 0;
        connectorLayout.verticalSpacing = 0;
        connector.setLayout(connectorLayout);
        connector.addPaintListener(e -> {
            e.gc.setForeground(JFaceResources.getColorRegistry().get("CRE-DO Grey Color"));
            e.gc.setLineWidth(4);
            // Runs from the paint area's x to the composite's width, giving a horizontal 4 pixel
            // grey line.
            e.gc.drawLine(e.x, e.y + (e.height / 2), e.width, e.y + (e.height / 2));
            });
    }
}
