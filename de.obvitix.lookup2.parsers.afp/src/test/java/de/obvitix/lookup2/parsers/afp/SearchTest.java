/*
 * Drives the MO:DCA parser's search over a parsed AFP print file. It searches the structure tree
 * downwards from the parser and upwards from the last record, makes a metadata-only pass, and
 * searches the objects tree from the root object. It also drives the search dialog and reads the
 * ticked box back from the criteria it returns. The searches share two helpers: criteria builds
 * count-mode criteria, and found drains an iterator and keeps the searchable strings that contain
 * the text.
 */
package de.obvitix.lookup2.parsers.afp;

import static de.obvitix.lookup2.parsers.afp.Inputs.O1OVL001;
import static de.obvitix.lookup2.parsers.afp.Inputs.ipo;
import static de.obvitix.lookup2.parsers.afp.Inputs.printFile;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.obvitix.common.trees.CTreeIterator;
import de.obvitix.lookup2.parsers.afp.modca.ModcaParser;
import de.obvitix.lookup2.parsers.afp.modca.ModcaSearchCriteria;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchDirection;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchMode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** Job: search the structure and the objects tree, both ways, and metadata only. */
class SearchTest {

	/**
	 * Only the text, the metadata flag and the direction vary; the two fixed flags are passed as
	 * they stand, and the mode is always COUNT.
	 */
	static ModcaSearchCriteria criteria(String text, boolean metadataOnly, L2SearchDirection direction) {
		return new ModcaSearchCriteria(text, false, true, metadataOnly, direction, L2SearchMode.COUNT);
	}

	/**
	 * Drains the iterator and keeps, in iteration order, each searchable string that contains
	 * text; null strings are skipped, so the assertions see only hits, whatever else the iterator
	 * yields.
	 */
	static List<String> found(CTreeIterator<?> iterator, String text) {
		List<String> found = new ArrayList<>();
		while (iterator.hasNext()) {
			Object next = iterator.next();
			// Structure-tree iterators yield parent elements and objects-tree iterators yield DOM
			// objects; anything else fails the cast.
			String searchable = next instanceof L2ParentElement e ? e.searchableString() : ((L2DOMObject) next).searchableString();
			if (searchable != null && searchable.contains(text)) {
				found.add(searchable);
			}
		}
		return found;
	}

	@Test
	void findsNamesInBothTreesAndOnlyMetadataWhenAsked() throws Exception {
		ModcaParser parser = (ModcaParser) AfpFiles.open(printFile(Inputs.NOP_AND_TEXT, ipo(O1OVL001)), "afp").getRootParser();

		assertEquals(List.of("Resource: O1OVL001", "BRS: O1OVL001", "Overlay: O1OVL001", "BMO: O1OVL001", "EMO: O1OVL001",
				"ERS: O1OVL001", "IPO: O1OVL001"),
				found(parser.treeStructureIterator(criteria("O1OVL001", false, L2SearchDirection.DOWN), parser, false), "O1OVL001"));
		// upwards from the last record (EPF), itself included
		L2ParentElement printFileGroup = (L2ParentElement) parser.getChildren().get(0);
		L2ParentElement epf = (L2ParentElement) printFileGroup.getChildren().get(printFileGroup.getChildren().size() - 1);
		// An upward walk yields hits last to first, so the list is reversed to compare in file
		// order.
		assertEquals(List.of("Presentation Text: PTX00001", "BPT: PTX00001", "EPT: PTX00001"),
				found(parser.treeStructureIterator(criteria("PTX00001", false, L2SearchDirection.UP), epf, true), "PTX00001").reversed());
		// metadata only: the NOP's text, not the text object's name
		assertEquals(List.of("NOP: HINT"),
				found(parser.treeStructureIterator(criteria("", true, L2SearchDirection.DOWN), parser, false), "NOP"));

		// The objects tree is searched from the parser's root object instead of from the parser
		// itself.
		assertEquals(List.of("Document: DOC00001 (1)"),
				found(parser.treeObjectsIterator(criteria("DOC00001", false, L2SearchDirection.DOWN), parser.getRootObject(), false), "DOC00001"));
	}

	@Test
	void theDialogHandsIgnoreCaseOnAsNotMatchingCase() throws Exception {
		ModcaParser parser = (ModcaParser) AfpFiles.open(printFile(Inputs.NOP_AND_TEXT), "afp").getRootParser();
		// The shell becomes the window's widget, so the dialog opens as its child shell, which is
		// reached below as shell.getShells()[0].
		MTrimmedWindow window = AfpFiles.windowContext().get(MTrimmedWindow.class);
		Shell shell = new Shell(Display.getDefault());
		window.setWidget(shell);
		List<Boolean> boxes = new ArrayList<>();
		// the dialog opens with the last criteria (matching case); the user ticks "Ignore case", types and presses Search
		// (the boxes' labels come from 013's bundle, which the flat test class path does not tell from 010's)
		Display.getDefault().asyncExec(() -> {
			// Queued with asyncExec, this runs on the UI thread once the dialog's event loop spins
			// inside the blocking call below.
			List<Button> buttons = new ArrayList<>();
			PreferencePagesTest.collect(shell.getShells()[0], Button.class, buttons);
			List<Text> texts = new ArrayList<>();
			PreferencePagesTest.collect(shell.getShells()[0], Text.class, texts);
			texts.get(0).setText("o1ovl001");
			List<Button> checkBoxes = buttons.stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).toList();
			// The initial states are recorded before any box is changed.
			boxes.addAll(checkBoxes.stream().map(Button::getSelection).toList());
			checkBoxes.get(1).setSelection(true);
			// Firing Selection on the default button presses Search, which closes the dialog so
			// the call below returns.
			shell.getShells()[0].getDefaultButton().notifyListeners(SWT.Selection, null);
		});
		ModcaSearchCriteria criteria = (ModcaSearchCriteria) parser.showSearchStructureDialog(criteria("O1OVL001", false, L2SearchDirection.DOWN));
		// The widget is cleared and the shell disposed before the assertions, so a failing
		// assertion leaves no open shell behind.
		window.setWidget(null);
		shell.dispose();

		// metadata only, ignore case, whole word
		assertEquals(List.of(false, false, false), boxes);
		// Ticking Ignore case must arrive as matchCase false, together with the text exactly as
		// typed in lower case.
		assertEquals(List.of("o1ovl001", false), List.of(criteria.getSearchText(), criteria.isMatchCase()));
	}
}
