/*
 * Declares a parser that is itself a parent element and supplies a context. It has a postConstruct
 * hook, fills its content from a data chunk via parse with progress reporting, and exposes a DOM
 * root object. It reacts to selection and viewer property changes. It offers two parallel search
 * families, one over the element structure and one over DOM objects, each with a criteria dialog,
 * a tree iterator, can-search checks, and search and search-again calls.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.util.Properties;

public interface L2Parser extends L2ParentElement, L2ContextProvider
	{
	public void					postConstruct() throws L2Exception;

	public boolean				parse(L2Chunk chunk, L2SubMonitor subMonitor) throws L2Exception;

	public L2DOMObject			getRootObject();


	public void					selectionChanged(L2ParentElement selectedElement);

	public void					selectionChanged(L2DOMObject objectElement);

	public void					viewerChanged(Properties properties);


	public L2SearchCriteria 			showSearchStructureDialog(L2SearchCriteria criteria);

	public CTreeIterator<L2ParentElement> treeStructureIterator(L2SearchCriteria criteria, L2ParentElement startElement, boolean inclusiveStart);

	public boolean				canSearchStructure();

	public void					searchStructure(L2SearchCriteria criteria, L2ParentElement startElement);

	public boolean				canSearchStructureAgain(L2SearchCriteria criteria);

	public void					searchStructureAgain(L2SearchCriteria criteria, L2ParentElement startElement);


	public L2SearchCriteria 		showSearchObjectsDialog(L2SearchCriteria criteria);

	public CTreeIterator<L2DOMObject>	treeObjectsIterator(L2SearchCriteria criteria, L2DOMObject startElement, boolean inclusiveStart);

	public boolean				canSearchObjects();

	public void					searchObjects(L2SearchCriteria criteria, L2DOMObject startElement);

	public boolean				canSearchObjectsAgain(L2SearchCriteria criteria);

	public void					searchObjectsAgain(L2SearchCriteria criteria, L2DOMObject startElement);
	}
