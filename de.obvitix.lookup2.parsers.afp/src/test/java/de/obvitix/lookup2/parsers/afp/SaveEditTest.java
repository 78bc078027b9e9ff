package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.AfpFiles.concat;
import static de.obvitix.lookup2.parsers.afp.AfpFiles.sf;
import static de.obvitix.lookup2.parsers.afp.Inputs.document;
import static de.obvitix.lookup2.parsers.afp.Inputs.page;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obvitix.lookup2.parsers.afp.handlers.structure.CommentInPopupMenuHandler;
import de.obvitix.lookup2.parsers.afp.handlers.structure.CommentOutPopupMenuHandler;
import de.obvitix.lookup2.parsers.afp.handlers.structure.MoveElementHandler;
import de.obvitix.lookup2.parsers.afp.handlers.structure.RemoveElementHandler;
import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** Job: edit the structure tree (comment out/in, move, remove) and save; saving keeps the framing. */
class SaveEditTest {

	static final byte[] NOP = sf("D3EEEE", "C8C9D5E3");
	static final byte[] TEXT = concat(
			sf("D3A89B", "D7E3E7F0F0F0F0F1"),
			sf("D3EE9B", "2BD3 04C70090 04D30090 07DAC8C5D3D3D6"),
			sf("D3A99B", "D7E3E7F0F0F0F0F1"));

	/** The same structured fields without 5A, each followed by CR LF (MODCA_SF_CRLF). */
	static byte[] crlf(byte[] stream) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < stream.length;) {
			int length = (stream[i + 1] & 0xFF) << 8 | stream[i + 2] & 0xFF;
			out.write(stream, i + 1, length);
			out.writeBytes(new byte[] { 0x0D, 0x0A });
			i += 1 + length;
		}
		return out.toByteArray();
	}

	/** Each 5A structured field behind a 2-byte record length (MODCA_2BH_5A_SF). */
	static byte[] twoByteHeader(byte[] stream) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < stream.length;) {
			int length = (stream[i + 1] & 0xFF) << 8 | stream[i + 2] & 0xFF;
			out.write(length + 3 >> 8);
			out.write(length + 3);
			out.write(stream, i, 1 + length);
			i += 1 + length;
		}
		return out.toByteArray();
	}

	/** A structured field as CommentOut leaves it: a NOP holding the field's id in its reserved bytes. */
	static byte[] commentedOut(String id, String data) {
		byte[] nop = sf("D3EEEE", data);
		byte[] sfId = AfpFiles.hex(id);
		nop[7] = sfId[1];
		nop[8] = sfId[2];
		return nop;
	}

	static L2Parser open(byte[] bytes) throws Exception {
		return AfpFiles.open(bytes, "afp").getRootParser();
	}

	static byte[] save(L2Parser parser) throws Exception {
		Path target = Files.createTempFile("lookup2-afp-save", ".afp");
		target.toFile().deleteOnExit();
		assertEquals(true, parser.getContextVariable(L2Serializer.class).serialize(new FileData(target, true), parser, null));
		return Files.readAllBytes(target);
	}

	/** The context a structure tree popup handler runs in, with the selected elements. */
	static IEclipseContext context(String direction, L2Element... selected) {
		IEclipseContext context = AfpFiles.windowContext().createChild();
		context.set(IServiceConstants.ACTIVE_SELECTION, new TreeSelection(
				java.util.Arrays.stream(selected).map(e -> new TreePath(new Object[] { e })).toArray(TreePath[]::new)));
		context.set(Shell.class, new Shell(Display.getDefault()));
		context.set(MoveElementHandler.COMMAND_PARAMETER_INPUT, direction);
		return context;
	}

	/** Runs a structure tree popup handler on the selected elements, as the menu does. */
	static void run(Object handler, String direction, L2Element... selected) {
		IEclipseContext context = context(direction, selected);
		// the menu asks first (the move finds its target there), then runs it
		assertEquals(true, ContextInjectionFactory.invoke(handler, CanExecute.class, context));
		ContextInjectionFactory.invoke(handler, Execute.class, context);
	}

	/** Loads the element and what is below it, as expanding it in the structure tree does. */
	static void expand(L2ParentElement element) throws Exception {
		if (element.getState() == L2Element.State.UNKNOWN) {
			element.load();
		}
		for (L2ParentElement child : element.getTreeChildren()) {
			expand(child);
		}
	}

	static L2ParentElement page1(L2Parser parser) {
		L2ParentElement documentGroup = (L2ParentElement) ((L2ParentElement) parser).getChildren().get(0);
		return (L2ParentElement) documentGroup.getChildren().get(1);
	}

	/** The file as saved holds each element's bytes at its start byte. */
	static void assertStartBytesAsSaved(L2ParentElement element, byte[] saved) {
		for (L2Element child : element.getChildren()) {
			if (child instanceof L2RichParentElement<?> rich) {
				byte[] bytes = rich.getAllBytes();
				int start = (int) rich.getDataOffsetStartByte();
				assertArrayEquals(bytes, Arrays.copyOfRange(saved, start, start + bytes.length), rich.getLabel());
				assertStartBytesAsSaved(rich, saved);
			}
		}
	}

	@Test
	void savingAnUneditedFileGivesItsBytesInEachFraming() throws Exception {
		byte[] stream = document(page(NOP, TEXT));
		for (byte[] input : List.of(stream, crlf(stream), twoByteHeader(stream))) {
			assertArrayEquals(input, save(open(input)));
		}
	}

	@Test
	void commentingOutAndInMovingAndRemovingChangeTheSavedBytes() throws Exception {
		byte[] input = crlf(document(page(NOP, TEXT)));
		L2Parser parser = open(input);
		L2ParentElement page = page1(parser);
		L2ParentElement aeg = (L2ParentElement) page.getChildren().get(1);
		L2Element pgd = aeg.getChildren().get(1);
		assertEquals("PGD", pgd.getId());

		// comment out (after BDT and BPG, 18 bytes each): the PGD becomes a NOP that keeps the PGD's id in its reserved bytes
		run(new CommentOutPopupMenuHandler(), null, pgd);
		L2Element nop = aeg.getChildren().get(1);
		assertEquals("NOP", nop.getId());
		byte[] commented = AfpFiles.concat(AfpFiles.sf("D3A8C9", ""), commentedOut("D3A6AF", "00 00 3840 3840 002FD0 003DE0 000000"));
		byte[] saved = save(parser);
		assertArrayEquals(crlf(commented), java.util.Arrays.copyOfRange(saved, 2 * 18, 2 * 18 + crlf(commented).length));

		// comment in again: the same bytes as read
		run(new CommentInPopupMenuHandler(), null, nop);
		assertEquals("PGD", aeg.getChildren().get(1).getId());
		assertArrayEquals(input, save(parser));

		// move the NOP down behind the text, then remove it
		run(new MoveElementHandler(), "down", page.getChildren().get(2));
		assertArrayEquals(crlf(document(page(TEXT, NOP))), save(parser));
		run(new RemoveElementHandler(), null, page.getChildren().get(3));
		assertArrayEquals(crlf(document(page(TEXT))), save(parser));
	}

	@Test
	void movingRightIntoTheFollowingObjectAndLeftOutAgainAndUndoing() throws Exception {
		byte[] input = document(page(NOP, TEXT));
		L2Parser parser = open(input);
		L2ParentElement page = page1(parser);

		// right: the NOP goes into the text object behind it, before its end
		run(new MoveElementHandler(), "right", page.getChildren().get(2));
		L2ParentElement text = (L2ParentElement) page.getChildren().get(2);
		byte[] inText = concat(sf("D3A89B", "D7E3E7F0F0F0F0F1"), sf("D3EE9B", "2BD3 04C70090 04D30090 07DAC8C5D3D3D6"), NOP,
				sf("D3A99B", "D7E3E7F0F0F0F0F1"));
		assertArrayEquals(document(page(inText)), save(parser));

		// left: out of the text object into the page again, behind it
		run(new MoveElementHandler(), "left", text.getChildren().get(2));
		assertArrayEquals(document(page(TEXT, NOP)), save(parser));

		// undo both moves: the bytes as read
		L2CommandStack stack = parser.getContextVariable(L2EditingDomain.class).getCommandStack();
		stack.undo();
		assertArrayEquals(document(page(inText)), save(parser));
		stack.undo();
		assertArrayEquals(input, save(parser));
	}

	@Test
	void movingUpOrDownOnlyWhereThePositionPatternAllows() throws Exception {
		byte[] ipo = Inputs.ipo(Inputs.O1OVL001);
		byte[] ptx1 = sf("D3EE9B", "2BD3 04C70090 04D30090 07DAC8C5D3D3D6");
		byte[] ptx2 = sf("D3EE9B", "2BD3 07DAC8C5D3D3D6");
		byte[] bpt = sf("D3A89B", "D7E3E7F0F0F0F0F1");
		byte[] ept = sf("D3A99B", "D7E3E7F0F0F0F0F1");
		L2Parser parser = open(document(page(bpt, ptx1, ptx2, ept, ipo)));
		L2ParentElement page = page1(parser);
		L2ParentElement text = (L2ParentElement) page.getChildren().get(2);

		// not up before the AEG, which has to follow the BPG
		assertEquals(false, ContextInjectionFactory.invoke(new MoveElementHandler(), CanExecute.class, context("up", text)));
		// down behind the IPO, since the page's content may come in any order
		run(new MoveElementHandler(), "down", text);
		assertArrayEquals(document(page(ipo, bpt, ptx1, ptx2, ept)), save(parser));
		// the text's PTX records, more than its pattern's one, may still be swapped
		expand(text);
		L2ParentElement ptxRecords = (L2ParentElement) ((L2ParentElement) text.getChildren().get(1)).getChildren().get(0);
		run(new MoveElementHandler(), "up", ptxRecords.getChildren().get(1));
		assertArrayEquals(document(page(ipo, bpt, ptx2, ptx1, ept)), save(parser));
	}

	@Test
	void commentingOutAndInATextBlockGivesItsBytesBack() throws Exception {
		byte[] input = document(page(TEXT));
		L2Parser parser = open(input);
		L2ParentElement page = page1(parser);
		AfpFiles.takeLog();

		// the text block (BPT, PTX, EPT), opened in the tree, becomes three NOPs in the page
		expand(page);
		run(new CommentOutPopupMenuHandler(), null, page.getChildren().get(2));
		List<L2Element> nops = List.copyOf(page.getChildren().subList(2, 5));
		assertEquals(List.of("NOP", "NOP", "NOP", "EPG"), page.getChildren().subList(2, 6).stream().map(L2Element::getId).toList());
		byte[] commented = document(page(commentedOut("D3A89B", "D7E3E7F0F0F0F0F1"), commentedOut("D3EE9B", "2BD3 04C70090 04D30090 07DAC8C5D3D3D6"),
				commentedOut("D3A99B", "D7E3E7F0F0F0F0F1")));
		assertArrayEquals(commented, save(parser));

		// undone and redone as one edit
		L2CommandStack stack = parser.getContextVariable(L2EditingDomain.class).getCommandStack();
		stack.undo();
		assertArrayEquals(input, save(parser));
		stack.redo();
		assertArrayEquals(commented, save(parser));

		// and back into the text block, with no error logged; that too is undone and redone
		run(new CommentInPopupMenuHandler(), null, nops.toArray(L2Element[]::new));
		assertEquals("Presentation Text", page.getChildren().get(2).getId());
		assertArrayEquals(input, save(parser));
		stack.undo();
		assertArrayEquals(commented, save(parser));
		stack.redo();
		assertArrayEquals(input, save(parser));
		// only the edits' own log lines
		assertEquals(List.of(), AfpFiles.takeLog().stream().filter(m -> !m.startsWith("INFO")).toList());
	}

	@Test
	void startBytesAreWhereTheSavedFileHoldsTheElementsAfterMovingPastingRemovingAndUndoing() throws Exception {
		byte[] input = document(page(NOP, sf("D3A090", "1202 0B00 C1C3C3D6E4D5E3F1F2F3F4F5F6F7 0636 0000 F1F2")), page());
		L2Parser parser = open(input);
		L2ParentElement page = page1(parser);
		expand(page);
		L2Element nop = page.getChildren().get(2);
		L2ParentElement tripletContainer = (L2ParentElement) ((L2ParentElement) page.getChildren().get(3)).getChildren().get(0);
		L2EditingDomain domain = parser.getContextVariable(L2EditingDomain.class);

		// the NOP copied, then moved left, out of the first page into the document behind the second, and its copy pasted
		// into the first page
		domain.notifyChanged(domain.createNotification(page, L2EditingDomain.NotificationType.COPY_MANY, List.of(nop), null));
		run(new MoveElementHandler(), "left", nop);
		assertStartBytesAsSaved(parser, save(parser));
		domain.notifyChanged(domain.createNotification(page, L2EditingDomain.NotificationType.PASTE_MANY, null, null));
		assertStartBytesAsSaved(parser, save(parser));
		// the TLE's Attribute Value triplet removed
		run(new RemoveElementHandler(), null, tripletContainer.getChildren().get(1));
		assertStartBytesAsSaved(parser, save(parser));

		// each undone
		for (int i = 0; i < 3; i++) {
			domain.getCommandStack().undo();
			assertStartBytesAsSaved(parser, save(parser));
		}
		assertArrayEquals(input, save(parser));
	}

	@Test
	void cuttingAPageLeavesItOutOfTheSavedFileUntilUndone() throws Exception {
		byte[] input = document(page(NOP), page());
		L2Parser parser = open(input);
		L2ParentElement page = page1(parser);
		L2EditingDomain domain = parser.getContextVariable(L2EditingDomain.class);
		// selected, the page is shown by the properties part, which puts its info label into the page's context
		page.setContextVariable(AbstractRichField.STRUCTURE_PROPERTIES_PART___INFO_LABEL, new CLabel(new Shell(Display.getDefault()), SWT.NONE));

		// CutElementHandler: CUT_MANY on the parent of the selection, with nothing on the clipboard before
		domain.notifyChanged(domain.createNotification(page.getParent(), L2EditingDomain.NotificationType.CUT_MANY, List.of(page), null));
		assertArrayEquals(document(page()), save(parser));
		domain.getCommandStack().undo();
		assertArrayEquals(input, save(parser));
	}
}
