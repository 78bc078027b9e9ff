/*
 * Declares the top-level parser, a parent element that also provides a context. It reads an
 * L2Chunk under an L2SubMonitor, exposes a root L2DOMObject and reacts to selection and viewer
 * property changes.
 */
package de.obvitix.lookup2.parsers.api.structure;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.Properties;

public interface L2Parser extends L2ParentElement, L2ContextProvider {
	public void postConstruct() throws L2Exception;
	/**
	 * Both postConstruct and parse may throw L2Exception; parse also reports its outcome as a
	 * boolean.
	 */
	public boolean parse(final L2Chunk chunk, final L2SubMonitor monitor) throws L2Exception;
	public L2DOMObject getRootObject();
	public void selectionChanged(final L2ParentElement element);
	public void selectionChanged(final L2DOMObject object);
	public void viewerChanged(final Properties properties);
	
	/**
	 * Structure search is a family of calls: a dialog that returns criteria, an iterator factory
	 * taking a start element and an includeRoot flag, can/do checks, and a repeated search.
	 */
	public L2SearchCriteria showSearchStructureDialog(final L2SearchCriteria criteria);
	public CTreeIterator<L2ParentElement> treeStructureIterator(final L2SearchCriteria criteria, final L2ParentElement element, final boolean includeRoot);
	public boolean canSearchStructure();
	public void searchStructure(final L2SearchCriteria criteria, final L2ParentElement element);
	public boolean canSearchStructureAgain(final L2SearchCriteria criteria);
	public void searchStructureAgain(final L2SearchCriteria criteria, final L2ParentElement element);

	/**
	 * The object search family mirrors the structure family, with L2DOMObject in place of
	 * L2ParentElement.
	 */
	public L2SearchCriteria showSearchObjectsDialog(final L2SearchCriteria criteria);
	public CTreeIterator<L2DOMObject> treeObjectsIterator(final L2SearchCriteria criteria, final L2DOMObject dom, final boolean includeRoot);
	public boolean canSearchObjects();
	public void searchObjects(final L2SearchCriteria criteria, final L2DOMObject dom);
	public boolean canSearchObjectsAgain(final L2SearchCriteria criteria);
	public void searchObjectsAgain(final L2SearchCriteria criteria, final L2DOMObject dom);
}
