package de.obvitix.lookup2.parsers.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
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
		// The objects tree comes from the parser: its root, one object per record, one per field.
		L2DOMObject rootObject = root.getRootParser().getRootObject();
		assertSame(root.getRootParser(), rootObject.getRootObject().getParser());
		assertEquals(List.of("Record at 0", "Record at 4"), rootObject.getChildren().stream().map(L2DOMObject::getLabel).toList());
		L2DOMObject lastValue = rootObject.getTreePathObject(new int[] { 1, 1 });
		assertEquals("Value 65535", lastValue.getLabel());
		assertSame(rootObject, lastValue.getRootObject());
		// The end of the read job refreshes both trees.
		assertEquals(true, TestTree.EVENTS.stream().anyMatch(e -> e.getKey().equals("L2_REFRESH_STRUCTURE_TREE_EVENT")));
	}
}
