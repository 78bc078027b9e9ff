/*
 * Checks the parser's objects iterator over the objects tree that TestTree builds after reading
 * the input. It walks down from the root and up from the last object, then counts objects by a
 * search text. The helper found does the matching itself, so each result is just the yielded
 * labels that contain the text.
 */
package de.obvitix.lookup2.parsers.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchDirection;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObjectsSearchTest {

	@Test
	void searchingTheObjectsTreeVisitsAndCountsObjectsBothWays() throws Exception {
		AbstractRichParser<?> parser = (AbstractRichParser<?>) TestTree.open(OpenParseTest.INPUT).getRootParser();
		L2DOMObject rootObject = parser.getRootObject();
		// Path {1, 1} takes the root's second child "Record at 4", then its second child "Value
		// 65535", the last object in document order.
		L2DOMObject lastObject = rootObject.getTreePathObject(new int[] { 1, 1 });

		// forwards from the root in document order; backwards from the last object up to the root
		assertEquals(List.of("Record at 0", "Value 1", "Value 2", "Record at 4", "Value 256", "Value 65535"),
				found(parser, new GenericSearchCriteria("", false, false, L2SearchDirection.DOWN, L2SearchMode.SEARCH), rootObject, false));
		// An empty text is contained in every label, so both lists hold every yielded object.
		// Upward with includeSelf true starts at the last object itself and ends at "Document",
		// which the downward walk from the root without itself leaves out.
		assertEquals(List.of("Value 65535", "Value 256", "Record at 4", "Value 2", "Value 1", "Record at 0", "Document"),
				found(parser, new GenericSearchCriteria("", false, false, L2SearchDirection.UP, L2SearchMode.SEARCH), lastObject, true));

		// Of the six objects below the root, only the two records contain "Record".
		assertEquals(2, found(parser, new GenericSearchCriteria("Record", false, true, L2SearchDirection.DOWN, L2SearchMode.COUNT), rootObject, false).size());
		// Upward from the last object, the four "Value n" labels match, and neither the records
		// nor "Document" do.
		assertEquals(4, found(parser, new GenericSearchCriteria("Value", false, true, L2SearchDirection.UP, L2SearchMode.COUNT), lastObject, true).size());
		assertEquals(0, found(parser, new GenericSearchCriteria("no such text", false, true, L2SearchDirection.DOWN, L2SearchMode.COUNT), rootObject, false).size());
	}

	/** The labels of the objects the parser's objects iterator yields that hold the search text. */
	private static List<String> found(AbstractRichParser<?> parser, GenericSearchCriteria criteria, L2DOMObject start, boolean includeSelf) {
		CTreeIterator<L2DOMObject> iterator = parser.treeObjectsIterator(criteria, start, includeSelf);
		List<String> found = new ArrayList<>();
		while (iterator.hasNext()) {
			String text = iterator.next().searchableString();
			// A plain case-sensitive contains on searchableString, which for these objects is
			// their label.
			if (text.contains(criteria.getSearchText())) {
				found.add(text);
			}
		}
		return found;
	}
}
