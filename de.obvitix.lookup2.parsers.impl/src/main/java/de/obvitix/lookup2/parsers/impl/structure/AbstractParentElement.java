package de.obvitix.lookup2.parsers.impl.structure;

import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.structure.L2Element;
import de.obvitix.lookup2.parsers.api.structure.L2ParentElement;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.Arrays;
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
 * Abstract element implementation representing a structured element tree
 */
public abstract class AbstractParentElement
		extends AbstractElement
		implements L2ParentElement {

	/**
	 * The list of all children
	 */
	protected List<L2Element> children = new ArrayList<>();

	/**
	 * The list of all parent structure tree children
	 */
	protected List<L2ParentElement> treeChildren = new ArrayList<>();

	/**
	 * The marker object
	 */
	private Marker marker = Marker.NONE;

	/**
	 * Constructor
	 *
	 * @param parentElement The parent element or null
	 */
	public AbstractParentElement(L2ParentElement parentElement) {
		super(parentElement);
	}

	public String getToolTipText() {
		return null;
	}

	@Override
	public Marker getMarker() {
		return marker;
	}

	@Override
	public void setMarker(Marker newMarker) {
		// A lower marker only replaces a higher one when no parent child still carries a higher
		// marker, so one child's downgrade never hides a sibling's stronger marker. Raising or
		// keeping the ordinal always applies.
		if (getMarker().ordinal() > newMarker.ordinal()) {
			if (hasChildren()) {
				for (int i = 0; i < children.size(); i++) {
					L2Element child = children.get(i);
					if (child instanceof L2ParentElement) {
						if (((L2ParentElement) child).getMarker().ordinal() > newMarker.ordinal()) {
							return;
						}
					}
				}
			}
		}
		marker = newMarker;
		// The new marker propagates up to every ancestor, each applying the same child check; only
		// the root posts the refresh event, so the tree is redrawn once per change.
		if (getParent() != null) {
			getParent().setMarker(newMarker);
		} else {
			getContextVariable(IEventBroker.class).post("L2_REFRESH_STRUCTURE_TREE_EVENT",
					getContextVariable(MTrimmedWindow.class));
		}
	}

	@Override
	public int[] getTreePathIndex() {
		if (getTreeParent() != null) {
			int[] oldPath = getTreeParent().getTreePathIndex();
			// Each step appends the positions in the full children lists along the parent chain
			// from the tree parent down to this element, so a root child at index 2 whose child
			// sits at index 0 yields {2, 0}; the root itself yields an empty path.
			List<Integer> steps = new ArrayList<>();
			L2Element e = this;
			while (e != getTreeParent() && e.getParent() != null) {
				steps.add(0, e.getParent().getChildren().indexOf(e));
				e = e.getParent();
			}
			int[] newPath = Arrays.copyOf(oldPath, oldPath.length + steps.size());
			for (int i = 0; i < steps.size(); i++) {
				newPath[oldPath.length + i] = steps.get(i);
			}
			return newPath;
		} else {
			return new int[] {};
		}
	}

	@Override
	public L2ParentElement getTreePathElement(int[] indexPath) {
		// just in case we haven't yet loaded ourselves
		if (getState() == State.UNKNOWN) {
			try {
				load();
			} catch (L2Exception e) {
				// if there is an exception while opening the node we just ignore
				// this case, we can't find the path below us
				// and the opening of the node might have create the marker
				// information we need
				return this;
			}
		}
		// it maybe that the parser element is currently loading / parsing, so
		// the current pathIndex doesn't fit anymore.
		// we try to get what we can or return null, so caller knows that the
		// call needs to be retried
		if (getState() == State.LOADING && indexPath[0] >= getChildren().size()) {
			return null;
		}
		// it might be that the parser state is load and the index path might
		// not fit anymore
		// the element doesn't need to scroll in this case
		if (getState() == State.LOADED && indexPath[0] >= getChildren().size()) {
			return this;
		} else {
			// The cast assumes every element on a tree path is a parent element.
			L2ParentElement child = (L2ParentElement) getChildren().get(indexPath[0]);
			if (indexPath.length > 1) {
				int[] newPath = new int[indexPath.length - 1];
				System.arraycopy(indexPath, 1, newPath, 0, newPath.length);
				return child.getTreePathElement(newPath);
			} else {
				return child;
			}
		}
	}

	@Override
	public void unload() {
		// Children are unloaded and removed one by one through the iterator, so the list is empty
		// before the base unload runs.
		Iterator<L2Element> eit = children.iterator();
		while (eit.hasNext()) {
			L2Element e = eit.next();
			e.unload();
			eit.remove();
		}
		treeChildren.clear();
		super.unload();
	}

	@Override
	public boolean hasChildren() {
		return !children.isEmpty();
	}

	@Override
	public List<L2Element> getChildren() {
		return children;
	}

	public boolean hasTreeChildren() {
		return !treeChildren.isEmpty();
	}

	public List<L2ParentElement> getTreeChildren() {
		return treeChildren;
	}

	public void setChildren(List<L2Element> children) {
		// Both lists are replaced, not cleared, so a list handed out earlier by getChildren keeps
		// its old contents.
		this.children = new ArrayList<L2Element>(children.size());
		this.treeChildren = new ArrayList<L2ParentElement>(children.size());
		addChildren(children);
	}

	public void addChildren(List<L2Element> elements) {
		if (elements == null) {
			return;
		}
		for (int i = 0; i < elements.size(); i++) {
			addChild(elements.get(i));
		}
	}

	public void addChild(L2Element element) {
		if (element == null) {
			return;
		}
		// add all children as children but only visible ones as tree children
		children.add(element);
		element.setParent(this);
		// Every element is a child, but only visible parent elements become tree children, and
		// they attach to the nearest visible ancestor so invisible levels are skipped in the tree;
		// without one they attach here.
		if (element.isVisible() && element instanceof L2ParentElement) {
			AbstractParentElement ape = this;
			if (!ape.isVisible()) {
				ape = (AbstractParentElement) ape.getVisibleParent();
			}
			if (ape == null) {
				ape = this;
			}
			ape.treeChildren.add((L2ParentElement) element);
		}
	}

	public void removeChild(L2Element element) {
		if (element == null) {
			return;
		}
		children.remove(element);
		// Removal only touches this element's own lists, so a tree child registered on a visible
		// ancestor stays there.
		treeChildren.remove(element);
	}

	@Override
	public String searchableString() {
		return getLabel();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <P extends L2ParentElement> P findUp(Class<P> clazz) {
		if (clazz.isInstance(this)) {
			return (P) this;
		} else if (getParent() != null) {
			return getParent().findUp(clazz);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <E extends L2Element> E findDown(Class<E> clazz) {
		if (children == null) {
			return null;
		}
		// Breadth first at this level: direct children are checked before any subtree is searched.
		for (int i = 0; i < children.size(); i++) {
			L2Element e = children.get(i);
			if (clazz.isInstance(e)) {
				return (E) e;
			}
		}
		for (int i = 0; i < children.size(); i++) {
			L2Element e = children.get(i);
			if (e instanceof L2ParentElement) {
				L2Element found = ((L2ParentElement) e).findDown(clazz);
				if (found != null) {
					return (E) found;
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public <E extends L2Element> E findPrevious(Class<E> clazz) {
		// Requires a parent; on a root element getParent() is null and this throws.
		List<L2Element> elements = getParent().getChildren();
		if (elements != null) {
			int index = elements.indexOf(this);
			if (index > 0) {
				// Walks backward from the sibling just before this one, checking each sibling and
				// then its subtree; the first sibling (index 0 or not found) gets null.
				ListIterator<L2Element> it = elements.listIterator(index);
				while (it.hasPrevious()) {
					L2Element element = it.previous();
					if (clazz.isInstance(element)) {
						return (E) element;
					} else if (element instanceof L2ParentElement) {
						L2Element child = ((L2ParentElement) element).findDown(clazz);
						if (child != null) {
							return (E) child;
						}
					}
				}
				return null;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public <E extends L2Element> E findPrevious() {
		// Searches for the nearest element of this element's exact runtime class.
		return findPrevious((Class<E>) getClass());
	}

	@SuppressWarnings("unchecked")
	public <E extends L2Element> E findNext(Class<E> clazz) {
		List<L2Element> elements = getParent().getChildren();
		if (elements != null) {
			int index = elements.indexOf(this);
			if ((index + 1) < elements.size()) {
				// Walks forward from the sibling right after this one; the last sibling gets null.
				ListIterator<L2Element> it = elements.listIterator(index + 1);
				while (it.hasNext()) {
					L2Element element = it.next();
					if (clazz.isInstance(element)) {
						return (E) element;
					} else if (element instanceof L2ParentElement) {
						L2Element child = ((L2ParentElement) element).findDown(clazz);
						if (child != null) {
							return (E) child;
						}
					}
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public <E extends L2Element> E findNext() {
		return findNext((Class<E>) getClass());
	}

	public void viewProperties(Composite rowLayoutComposite) {
		compose(rowLayoutComposite, JFaceResources.getColorRegistry().get("CRE-DO Petrol Color"));
		printChildren(rowLayoutComposite);
	}

	@Override
	public void printChildren(Composite rowLayoutComposite) {
		// deferred elements might still maybe loaded
		if (getState() == State.UNKNOWN) {
			try {
				load();
			} catch (L2Exception e) {
				// there is no specific handling for all errors here
				// here we just want to make sure that all children will also
				// be printed
			}
		}

		for (int i = 0; i < children.size(); i++) {
			L2Element child = children.get(i);
			if (child instanceof L2ParentElement) {
				// Visible parent children are skipped here since they are shown as tree nodes, not
				// as properties.
				if (!child.isVisible()) {
					// a non visible parent can't represent itself,
					// so print only the children of non visible parent objects
					((L2ParentElement) child).printChildren(rowLayoutComposite);
				}
			} else {
				if (child.isVisible()) {
					printConnector(rowLayoutComposite);
					child.viewChildProperties(rowLayoutComposite);
				}
			}
		}
	}

	private void printConnector(Composite rowLayoutComposite) {
		// create a spacer of 50 px
		Composite connector = new Composite(rowLayoutComposite, SWT.NONE);
		RowData spacerData = new RowData();
		spacerData.width = 50;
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
			// Draws a 4 px grey horizontal line through the vertical middle of the 50 px
			// connector.
			e.gc.drawLine(e.x, e.y + e.height / 2, e.width, e.y + e.height / 2);

		});
	}

}
