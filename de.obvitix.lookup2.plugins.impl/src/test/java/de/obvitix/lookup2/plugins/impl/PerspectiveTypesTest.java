package de.obvitix.lookup2.plugins.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * PerspectiveTypes.from is called with type tags (stored start perspective) and with perspective
 * element ids (active perspective), and its result goes into a switch.
 */
class PerspectiveTypesTest {

	@Test
	void tagsAndPerspectiveIdsMapToTheirTypeAndAnythingElseToEmpty() {
		for (PerspectiveTypes type : PerspectiveTypes.values()) {
			assertEquals(type, PerspectiveTypes.from(type.getTypeTag()));
		}
		assertEquals(PerspectiveTypes.STRUCTURE, PerspectiveTypes.from("de.obvitix.lookup2.perspective.structure"));
		// Matching is exact. An id that only starts with a perspective id gives EMPTY.
		assertEquals(PerspectiveTypes.EMPTY, PerspectiveTypes.from("de.obvitix.lookup2.perspective.structure.part.tree"));
		// Null gives EMPTY too, so the switch never receives null.
		assertEquals(PerspectiveTypes.EMPTY, PerspectiveTypes.from(null));
	}
}
