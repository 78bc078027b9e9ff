/*
 * Declares a tree node that can hold children. It covers display data (label, tooltip, image,
 * decorator), tree-path lookup, typed searches up, down, back and forward, marker propagation,
 * adding and removing children, and property views. Its default methods work only through
 * getChildren and getParent. They copy the child list, resolve an index path to a descendant, and
 * collect the siblings of this node and of its ancestors.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.common.trees.ITreeParentNode;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public interface L2ParentElement extends L2Element, ITreeParentNode<L2ParentElement, L2Element>
	{
	public String				getLabel();

	public String				getToolTipText();

	public Image				getImage();

	public L2Decorator			getDecorator();

	public int[]				getTreePathIndex();

	public L2ParentElement		getTreePathElement(int[] treePathIndex);

	public <P extends L2ParentElement> P	findUp(Class<P> parentType);

	public <E extends L2Element> E	findDown(Class<E> elementType);

	public <E extends L2Element> E	findPrevious(Class<E> elementType);

	public <E extends L2Element> E	findPrevious();

	public <E extends L2Element> E	findNext(Class<E> elementType);

	public <E extends L2Element> E	findNext();


	public void					propagateMarkerStateChanges(Marker marker, boolean selected);

	public boolean				hasTreeChildren();

	public List<L2ParentElement> getTreeChildren();

	/**
	 * A copy of the child list, so callers may change it without touching the children.
	 */
	public default List<L2Element>	getChildrenInNewList()
										{
										return new LinkedList<>(getChildren());
										}

	public void					addChild(L2Element element);

	public void					addChildBefore(L2Element newChild, L2Element refChild);

	public void					addChild(int newChildIndex, int moveCount, L2Element refChild);

	public void					removeChild(L2Element element);

	public void					printChildren(Composite composite);

	public void					viewProperties(Composite composite);


	/**
	 * Follows one index per level, starting at this node. It returns null when an index is out of
	 * range, when a leaf is reached before the last index, or when the array is empty. For
	 * example, [1, 0] gives child 0 of child 1; if child 1 is a leaf, the second step finds no
	 * parent and returns null.
	 */
	public default L2Element	getDescendantElement(int[] indices)
									{
									L2ParentElement currentParentElement = this;
									L2Element descendant = null;

									try
										{
										for (int idx : indices)
											{
											if (currentParentElement == null)
												return null;
											descendant = currentParentElement.getChildren().get(idx);
											currentParentElement = descendant instanceof L2ParentElement
												? (L2ParentElement)descendant
												: null;
											}
										return descendant;
										}
									catch (IndexOutOfBoundsException eioobE)
										{
										return null;
										}
									}

	public default List<L2Element> getAllAncestorSiblings(boolean before)
									{
									return getAllAncestorSiblings(before, null);
									}

	/**
	 * Climbs from this node. At each level it takes the siblings before the current node
	 * (before=true) or after it. Before-lists are prepended and after-lists appended, so the
	 * result stays in tree order. The climb stops after handling lastAncestor, or at the root when
	 * lastAncestor is null or never met.
	 */
	public default List<L2Element> getAllAncestorSiblings(boolean before, L2Element lastAncestor)
									{
									List<L2Element> allSiblings = new LinkedList<>();

									L2ParentElement ancestor = this.getParent();
									L2ParentElement lastAnc = this;
									while (ancestor != null)
										{
										List<L2Element> siblings = ancestor.getChildren();
										int index = siblings.indexOf(lastAnc);
										allSiblings.addAll(before ? 0 : allSiblings.size(), siblings.subList(before ? 0 : index + 1, before ? index : siblings.size()));
										if (ancestor == lastAncestor)
											break;
										lastAnc = ancestor;
										ancestor = ancestor.getParent();
										}

									return allSiblings;
									}
	}
