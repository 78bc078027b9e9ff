/*
 * Declares a tree node that is both an L2Element and a parent node in the common tree type. It
 * carries display data (label, tooltip, SWT image, decorator and an editable marker), searches by
 * element class in four directions, and lets callers edit its children and draw into SWT
 * composites.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.common.trees.ITreeParentNode;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.Marker;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public interface L2ParentElement extends L2Element, ITreeParentNode<L2ParentElement, L2Element> {
	public String getLabel();
	public String getToolTipText();
	public Image getImage();
	public L2Decorator getDecorator();
	public Marker getMarker();
	
	public void setMarker(final Marker marker);
	
	/**
	 * getTreePathIndex returns an int array, and getTreePathElement takes the same kind of array
	 * to locate a parent element.
	 */
	public int[] getTreePathIndex();
	public L2ParentElement getTreePathElement(final int[] path);
	
	public <P extends L2ParentElement> P findUp(final Class<P> cls);
	public <E extends L2Element> E findDown(final Class<E> cls);
	public <E extends L2Element> E findPrevious(final Class<E> cls);
	public <E extends L2Element> E findPrevious();
	public <E extends L2Element> E findNext(final Class<E> cls);
	public <E extends L2Element> E findNext();

	public boolean hasTreeChildren();
	/**
	 * Tree children are typed as L2ParentElement only, while the child setters below accept any
	 * L2Element.
	 */
	public List<L2ParentElement> getTreeChildren();
	
	public void setChildren(final List<L2Element> children);
	public void addChild(final L2Element child);
	public void addChildren(final List<L2Element> children);
	public void removeChild(final L2Element child);
	
	
	public void printChildren(final Composite parent);
	public void viewProperties(final Composite parent);
}
