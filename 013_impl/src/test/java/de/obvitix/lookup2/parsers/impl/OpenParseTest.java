package de.obvitix.lookup2.parsers.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;

import java.util.List;

import org.junit.jupiter.api.Test;

class OpenParseTest {

	static final byte[] INPUT = { 0x00, 0x01, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF };

	@Test
	void openingAFileParsesItIntoTheStructureTree() throws Exception {
		RootElement root = (RootElement) TestTree.open(INPUT);

		assertNotNull(root);
		L2ParentElement parser = (L2ParentElement) root.getRootParser();
		assertEquals(L2Element.State.LOADED, root.getState());
		List<L2Element> records = parser.getChildren();
		assertEquals(2, records.size());
		L2RichParentElement<?> second = (L2RichParentElement<?>) records.get(1);
		assertEquals(4, second.getChunk().getStartByte());
		assertEquals(256L, ((L2RichField<?>) second.getChildren().get(0)).getValue().asLong());
		assertEquals(65535L, ((L2RichField<?>) second.getChildren().get(1)).getValue().asLong());
		// This parser builds no objects tree.
		assertNull(root.getRootParser().getRootObject());
		// The end of the read job refreshes both trees.
		assertEquals(true, TestTree.EVENTS.stream().anyMatch(e -> e.getKey().equals("L2_REFRESH_STRUCTURE_TREE_EVENT")));
	}
}
