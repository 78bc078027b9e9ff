package de.obvitix.lookup2.parsers.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.messages.CdoLogMessage;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.NotificationType;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.parsers.api.L2Tuple;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.command.PasteElementsCommand;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Edits of the structure tree as the program's handlers make them: a notification to the editing
 * domain, which runs the command on its command stack; then undo and redo on that stack.
 */
class EditCommandsTest {

	/**
	 * All fields are set again before each test, so no edit carries over between tests.
	 */
	private AbstractRichParser<?> parser;
	private L2ParentElement rec0;
	private L2ParentElement rec4;
	private L2EditingDomain domain;
	private L2CommandStack stack;
	private CdoLogSink sink;

	@BeforeEach
	void parse() throws Exception {
		// Every test parses the same input afresh. The save assertions show rec0 holds 00 01 00 02
		// and rec4 holds 01 00 FF FF at offset 4.
		parser = (AbstractRichParser<?>) TestTree.open(OpenParseTest.INPUT).getRootParser();
		rec0 = (L2ParentElement) parser.getChildren().get(0);
		rec4 = (L2ParentElement) parser.getChildren().get(1);
		domain = parser.getContextVariable(L2EditingDomain.class);
		stack = domain.getCommandStack();
		// This sink collects every log message written during the test.
		sink = parser.getContextVariable(IEclipseContext.class).get(CdoLogSink.class);
		// Events are cleared after parsing so that the counts cover only the edits under test.
		TestTree.EVENTS.clear();
	}

	/** As the handlers do: a notification on the notifier, handed to the editing domain. */
	private void notifyDomain(Object notifier, NotificationType type, Object oldValue, Object newValue) {
		// Handlers send edits this way instead of executing commands directly, so each edit lands
		// on the domain's stack.
		domain.notifyChanged(domain.createNotification(notifier, type, oldValue, newValue));
	}

	private List<String> log() {
		// Only messages of origin "Structure" are compared, so messages from other origins do not
		// disturb the lists.
		return sink.getLogMessages().stream().filter(m -> "Structure".equals(m.getOrigin())).map(CdoLogMessage::getMessage).toList();
	}

	private long events(String topic) {
		return TestTree.EVENTS.stream().filter(e -> e.getKey().equals(topic)).count();
	}

	/** The elements the given select event (0 = first, -1 = last) asks the tree to select. */
	private Object selected(int index) {
		List<Object> data = TestTree.EVENTS.stream().filter(e -> e.getKey().equals("L2_SELECT_STRUCTURE_ITEM_EVENT")).map(Map.Entry::getValue).toList();
		// A negative index counts from the end: -1 with three select events picks the third. The
		// selection is stored under the key List.class.
		return ((Map<?, ?>) data.get(index < 0 ? data.size() + index : index)).get(List.class);
	}

	private byte[] save() throws Exception {
		// The temporary file is removed when the JVM exits; the serializer must report success.
		Path target = Files.createTempFile("lookup2-engine-edit", ".bin");
		target.toFile().deleteOnExit();
		assertTrue(parser.getContextVariable(L2Serializer.class).serialize(new FileData(target, true), parser, null));
		return Files.readAllBytes(target);
	}

	@Test
	void removingElementsIsUndoneAndRedone() throws Exception {
		// RemoveElementHandler: REMOVE_MANY on the parent of the selection
		notifyDomain(rec0.getParent(), NotificationType.REMOVE_MANY, List.of(rec0), null);
		assertEquals(List.of(rec4), parser.getChildren());
		assertTrue(parser.markerIsSet(Marker.CHANGED));
		// With rec0 gone, the file shrinks to rec4's four bytes.
		assertArrayEquals(new byte[] { 0x01, 0x00, (byte) 0xFF, (byte) 0xFF }, save());

		stack.undo();
		assertEquals(List.of(rec0, rec4), parser.getChildren());
		// Undo clears the CHANGED marker again, back to the state right after parsing.
		assertFalse(parser.markerIsSet(Marker.CHANGED));

		stack.redo();
		assertEquals(List.of(rec4), parser.getChildren());

		// Each step logs once: the edit first, then the undo, then the redo.
		assertEquals(List.of("Removed REC from 'TEST'.", "Undo: restored the removed REC in 'TEST'.", "Redo: removed REC from 'TEST'."), log());
		// each time the parent's tree item is refreshed and selected
		assertEquals(3, events("L2_REFRESH_STRUCTURE_ITEM_EVENT"));
		assertEquals(3, events("L2_SELECT_STRUCTURE_ITEM_EVENT"));
		assertEquals(List.of(parser), selected(-1));
	}

	@Test
	void copyCutAndPasteGoThroughTheClipboardAndAreUndoneAndRedone() throws Exception {
		// CopyElementHandler: COPY_MANY on the parent of the selection puts the element and its hex text on the clipboard
		notifyDomain(rec4.getParent(), NotificationType.COPY_MANY, List.of(rec4), null);
		assertEquals(List.of(rec4), domain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER).getClipboardList());
		// The hex text writes every byte followed by a space and ends with two line breaks.
		assertArrayEquals(new Object[] { "01 00 FF FF \n\n" }, domain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER).getClipboardData());

		// PasteElementHandler: PASTE_MANY on the selected parent adds a copy of the clipboard element
		notifyDomain(parser, NotificationType.PASTE_MANY, null, null);
		// The copy is appended after the existing records.
		assertEquals(3, parser.getChildren().size());
		// Twelve bytes: rec0, rec4, and the pasted copy of rec4.
		assertArrayEquals(new byte[] { 0x00, 0x01, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF }, save());
		L2Element pasted = parser.getChildren().get(2);
		// its start byte is its place in the file as it is now, though its bytes are in a stream of their own
		assertEquals(8, ((L2RichElement<?>) pasted).getDataOffsetStartByte());
		// selected, the pasted element is shown by the properties part, which puts its info label into its context
		pasted.setContextVariable(AbstractRichField.STRUCTURE_PROPERTIES_PART___INFO_LABEL, new CLabel(new Shell(Display.getDefault()), SWT.NONE));
		stack.undo();
		assertEquals(List.of(rec0, rec4), parser.getChildren());
		// what is left is selected
		assertEquals(List.of(parser), selected(-1));
		stack.redo();
		// Redo puts back the same pasted instance; it does not make a new copy.
		assertEquals(List.of(rec0, rec4, pasted), parser.getChildren());

		// CutElementHandler: CUT_MANY removes the element and puts it on the clipboard
		notifyDomain(rec0.getParent(), NotificationType.CUT_MANY, List.of(rec0), null);
		assertEquals(List.of(rec4, pasted), parser.getChildren());
		assertEquals(List.of(rec0), domain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER).getClipboardList());
		stack.undo();
		assertEquals(List.of(rec0, rec4, pasted), parser.getChildren());
		// the clipboard holds the copied element again
		assertEquals(List.of(rec4), domain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER).getClipboardList());
		stack.redo();
		assertEquals(List.of(rec4, pasted), parser.getChildren());

		// Copy logs nothing. A message counts the earlier commands with the same data (same elements, same parent) as " (xn)".
		assertEquals(List.of("Pasted REC into 'TEST'. (x2)", "Undo: removed the pasted REC from 'TEST'.", "Redo: pasted REC into 'TEST'. (x2)",
				"Cut REC from 'TEST'. (x3)", "Undo: restored in 'TEST' the cut REC. (x2)", "Redo: cut REC from 'TEST'. (x3)"), log());
		// Six refreshes match paste and cut, each with its undo and redo.
		assertEquals(6, events("L2_REFRESH_STRUCTURE_ITEM_EVENT"));
		// the pasted element is selected
		assertEquals(List.of(pasted), selected(0));
	}

	@Test
	void movingAnElementIsUndoneAndRedone() throws Exception {
		// MoveElementHandler "down": the target (container, index, tree index) was put in the context
		notifyDomain(rec0, NotificationType.MOVE_DOWN, new L2Tuple.Triple<>(parser, 1, 1), null);
		assertEquals(List.of(rec4, rec0), parser.getChildren());
		// The two records trade places in the saved bytes.
		assertArrayEquals(new byte[] { 0x01, 0x00, (byte) 0xFF, (byte) 0xFF, 0x00, 0x01, 0x00, 0x02 }, save());

		stack.undo();
		assertEquals(List.of(rec0, rec4), parser.getChildren());
		stack.redo();
		assertEquals(List.of(rec4, rec0), parser.getChildren());

		assertEquals(List.of("Moved 'REC' from position 0 to 1.", "Undo: moved 'REC' from position 1 back to 0.", "Redo: moved 'REC' from position 0 to 1."), log());
		// the undo refreshes and selects once more, to draw the original state
		assertEquals(4, events("L2_REFRESH_STRUCTURE_ITEM_EVENT"));
		assertEquals(4, events("L2_SELECT_STRUCTURE_ITEM_EVENT"));
		// the moved element stays selected: its properties and bytes are shown again each time
		assertEquals(3, events("L2_REFRESH_PROPERTIES_PART_EVENT"));
		assertEquals(3, events("L2_REFRESH_HEX_VIEW_EVENT"));
	}

	@Test
	void undoingTheFirstCopyKeepsTheEarlierEdits() throws Exception {
		notifyDomain(rec0, NotificationType.MOVE_DOWN, new L2Tuple.Triple<>(parser, 1, 1), null);
		// the editing domain's clipboard holds nothing yet
		notifyDomain(rec4.getParent(), NotificationType.COPY_MANY, List.of(rec4), null);

		// The copy is the newest command on the stack, so the first undo reverts it.
		stack.undo();
		// the clipboard holds nothing of the document again; the Move stays on the stack
		assertTrue(domain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER).getClipboardList().isEmpty());
		stack.undo();
		// The second undo reverts the move.
		assertEquals(List.of(rec0, rec4), parser.getChildren());
		stack.redo();
		// The redos run in order: first the move, then the copy.
		stack.redo();
		assertEquals(List.of(rec4), domain.getClipboardContent(L2EditingDomain.TEXT_TRANSFER).getClipboardList());
	}

	@Test
	void replacingAnElementIsUndoneAndRedone() throws Exception {
		// HexViewPartEditingListener: the edited bytes parsed into a new element, REPLACE on the parent
		L2RichElement<?> replacement = PasteElementsCommand.parseElement(parser, null, new byte[] { 0x00, 0x07, 0x00, 0x08 });
		// The old value is the element replaced; the new value takes its place at the same
		// position.
		notifyDomain(rec4.getParent(), NotificationType.REPLACE, rec4, replacement);
		assertEquals(List.of(rec0, replacement), parser.getChildren());
		assertArrayEquals(new byte[] { 0x00, 0x01, 0x00, 0x02, 0x00, 0x07, 0x00, 0x08 }, save());

		stack.undo();
		assertEquals(List.of(rec0, rec4), parser.getChildren());
		stack.redo();
		assertEquals(List.of(rec0, replacement), parser.getChildren());

		// Both elements are of type REC, so the message names 'REC' on both sides.
		assertEquals(List.of("Replaced 'REC' in 'TEST' by 'REC'.", "Undo: replaced 'REC' in 'TEST' back by 'REC'.", "Redo: replaced 'REC' in 'TEST' by 'REC'."), log());
		assertEquals(4, events("L2_REFRESH_STRUCTURE_ITEM_EVENT"));
		// the window shows the element now in the tree
		assertEquals(replacement, parser.getContextVariable(MTrimmedWindow.class).getContext().get(L2ParentElement.class));
	}
}
