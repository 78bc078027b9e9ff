/*
 * Runs save, search and edit over the two-record tree that TestTree parses, with each test parsing
 * a tree of its own. It saves the whole tree and a single record through the serializer in the
 * respective context. It counts records with the structure iterator in both directions, and sets a
 * field value through a SetCommand on the editing domain's command stack, then undoes and redoes
 * it.
 */
package de.obvitix.lookup2.parsers.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.parsers.impl.command.SetCommand;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchDirection;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchMode;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SerializeSearchEditTest {

	private static AbstractRichParser<?> parse() throws Exception {
		// The cast holds only if the creator returns this package's RootElement; any other
		// L2RootElement fails here with a ClassCastException.
		RootElement root = (RootElement) TestTree.open(OpenParseTest.INPUT);
		return (AbstractRichParser<?>) root.getRootParser();
	}

	@Test
	void savingAnUneditedTreeGivesTheInputBytes() throws Exception {
		AbstractRichParser<?> parser = parse();
		Path target = Files.createTempFile("lookup2-engine-save", ".bin");
		target.toFile().deleteOnExit();

		// Serializing the parser writes its whole tree; unedited, the file must equal the input
		// bytes exactly.
		boolean saved = parser.getContextVariable(L2Serializer.class).serialize(new FileData(target, true), parser, null);

		assertTrue(saved);
		assertArrayEquals(OpenParseTest.INPUT, Files.readAllBytes(target));
	}

	@Test
	void savingOneElementWritesItsBytesOnly() throws Exception {
		AbstractRichParser<?> parser = parse();
		L2ParentElement second = (L2ParentElement) parser.getChildren().get(1);
		Path target = Files.createTempFile("lookup2-engine-save-element", ".bin");
		target.toFile().deleteOnExit();

		// SaveElementAsFileHandler: the serializer from the element's own context
		boolean saved = second.getContext().get(L2Serializer.class).serialize(new FileData(target, true), second, null);

		assertTrue(saved);
		// The second record starts at byte 4. Its bytes 01 00 FF FF hold A = 0x0100 and B =
		// 0xFFFF, and no byte of the first record is written.
		assertArrayEquals(new byte[] { 0x01, 0x00, (byte) 0xFF, (byte) 0xFF }, Files.readAllBytes(target));
	}

	@Test
	void searchingTheStructureFindsAndCountsRecordsBothWays() throws Exception {
		AbstractRichParser<?> parser = parse();
		L2ParentElement first = (L2ParentElement) parser.getChildren().get(0);
		L2ParentElement last = (L2ParentElement) parser.getChildren().get(1);

		// Downward from the parser, both records hold "REC".
		assertEquals(2, count(parser, new GenericSearchCriteria("REC", false, true, L2SearchDirection.DOWN, L2SearchMode.COUNT), parser, false));
		// Starting at the first record and leaving it out, one match remains.
		assertEquals(1, count(parser, new GenericSearchCriteria("REC", false, true, L2SearchDirection.DOWN, L2SearchMode.COUNT), first, false));
		// Upward from the last record with includeSelf true, it and the first record give 2
		// matches.
		assertEquals(2, count(parser, new GenericSearchCriteria("REC", false, true, L2SearchDirection.UP, L2SearchMode.COUNT), last, true));
		assertEquals(0, count(parser, new GenericSearchCriteria("no such text", false, true, L2SearchDirection.DOWN, L2SearchMode.COUNT), parser, false));
	}

	private static int count(AbstractRichParser<?> parser, GenericSearchCriteria criteria, L2ParentElement start, boolean includeSelf) {
		CTreeIterator<L2ParentElement> iterator = parser.treeStructureIterator(criteria, start, includeSelf);
		int found = 0;
		while (iterator.hasNext()) {
			String text = iterator.next().searchableString();
			// Null strings are skipped rather than matched.
			if (text != null && text.contains(criteria.getSearchText())) {
				found++;
			}
		}
		return found;
	}

	@Test
	void settingAFieldValueIsUndoneAndRedone() throws Exception {
		AbstractRichParser<?> parser = parse();
		AbstractRichField<?> fieldA = (AbstractRichField<?>) ((L2ParentElement) parser.getChildren().get(0)).getChildren().get(0);
		L2EditingDomain domain = parser.getContextVariable(L2EditingDomain.class);

		// The arguments are the field, its current value for undo, and the new value. 0x0203 in
		// the 2-byte unsigned field becomes the chunk bytes 02 03.
		domain.getCommandStack().execute(new SetCommand(fieldA, fieldA.getValue(), ValueFactory.createValue(0x0203)));
		assertEquals(0x0203L, fieldA.getValue().asLong());
		assertArrayEquals(new byte[] { 0x02, 0x03 }, fieldA.getChunk().getBytes());

		domain.getCommandStack().undo();
		// Undo brings back the parsed value 1, the "Value 1" of the objects tree.
		assertEquals(1L, fieldA.getValue().asLong());

		domain.getCommandStack().redo();
		assertEquals(0x0203L, fieldA.getValue().asLong());
		// The test broker appends each sent or posted event to TestTree.EVENTS, which this scans
		// for a hex view refresh topic.
		assertTrue(TestTree.EVENTS.stream().anyMatch(e -> e.getKey().equals("L2_REFRESH_HEX_VIEW_EVENT")));
	}
}
