/*
 * Declares a node of the parsed DOM tree. Each node has a tree parent and children, a start and an
 * end L2ParentElement, display data for a view (label, tooltip, image, decorator, marker), and
 * access to a global L2Context. A node can also be reached through an int[] index path.
 */
package de.obvitix.lookup2.parsers.api.objects;

import de.obvitix.common.trees.ITreeParentNode;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;

import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * An DOM object contained by the DOM structure.
 */
public interface L2DOMObject extends ITreeParentNode<L2DOMObject, L2DOMObject>
{
	@Override
	public L2DOMObject getTreeParent();
	@Override
	public void setTreeParent(L2DOMObject parent);
	
	public boolean hasTreeChildren();

	public List<L2DOMObject> getTreeChildren();
	
	/**
	 * The start and end elements tie this DOM node to the parser's structure tree of
	 * L2ParentElement nodes.
	 */
	public L2ParentElement getStartElement();
	public void setStartElement(L2ParentElement start);

	public L2ParentElement getEndElement();
	public void setEndElement(L2ParentElement end);

	public String getType();
	public String getLabel();
	public String getToolTipText();
	public Image getImage();
	public L2Decorator getDecorator();
	public Marker getMarker();

	public L2DOMRoot getRootObject();
	public L2Parser getParser();

	public L2Context getGlobalContext();
	/**
	 * Global context variables are keyed either by class, in which case the getter returns the
	 * value typed as that class, or by a plain name, returning Object.
	 */
	public <T> T getGlobalContextVariable(Class<T> variableClass);
	public Object getGlobalContextVariable(String variableName);
	public <T> void setGlobalContextVariable(Class<T> variableClass, T value);
	public void setGlobalContextVariable(String variableName, Object value);
	public void removeGlobalContextVariable(Class<?> variableClass);
	public void removeGlobalContextVariable(String variableName);
	public <T> void replaceGlobalContextVariable(Class<T> variableClass, T value);
	public void replaceGlobalContextVariable(String variableName, Object value);

	/**
	 * Returns the indexes of this elements tree path.
	 */
	public int[] getTreePathIndex();

	/**
	 * Returns an DOM object by tree path index.
	 */
	public L2DOMObject getTreePathObject(int[] index);

	public String searchableString();
	
	/**
	 * Takes the SWT Composite that the properties are shown in.
	 */
	public void viewProperties(Composite parent);
}
