/*
 * Opens an eight-byte record file in a TestWindow through the program's own open path, then checks
 * the structure and objects parts and their handlers. Each test writes a fresh file into a
 * temporary folder, opens it, and waits in awaitParsed until jobs are idle and both trees have
 * items. Later steps drive the UI directly or run handlers through the window. They then wait on
 * the SWT loop until the window context, the selection service, the parser's recorded selections,
 * the parts or the file on disk reach the expected state. Reload and save replace the root
 * element, so the tests compare the old and new roots. Each test ends by disposing the window.
 */
package de.obvitix.lookup2.parts.structure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.Constants;
import de.obvitix.lookup2.SwitchPerspectiveTargetTypes;
import de.obvitix.lookup2.WindowCloseHandler;
import de.obvitix.lookup2.handlers.CloseFileHandler;
import de.obvitix.lookup2.handlers.SaveFileAsHandler;
import de.obvitix.lookup2.handlers.SaveFileHandler;
import de.obvitix.lookup2.parsers.api.L2CommandStack;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.GenericSearchDialog;
import de.obvitix.lookup2.parsers.impl.command.SetCommand;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parts.TestWindow;
import de.obvitix.lookup2.parts.objects.ObjectsPropertiesPart;
import de.obvitix.lookup2.parts.objects.ObjectsTreePart;
import de.obvitix.lookup2.parts.view.ViewPart;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.ui.model.application.ui.advanced.MAdvancedFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspectiveStack;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The structure and objects perspectives' parts of one window over a parsed file, opened as the program opens it
 * (GlobalAppManager.openInWindow), with the handlers of their tool items.
 */
// drives the SWT event loop: a test that does not end within the time fails instead of blocking the build
@Timeout(value = 2, unit = TimeUnit.MINUTES)
class TreePartsTest {

    /**
     * JUnit gives every test its own temporary folder, so the saves overwrite only that test's
     * copy.
     */
    @TempDir
    Path folder;

    private TestWindow w;
    private StructureTreePart structureTree;
    private ObjectsTreePart objectsTree;
    private L2RootElement root;
    private Path file;

    @BeforeEach
    void openFile() throws Exception {
        // The window's module handler is the test format's, so the file opened below is parsed by
        // TestParser.
        w = new TestWindow(TestFile.Modules::new);
        structureTree = w.part(Constants.STRUCTURE_TREE_PART, StructureTreePart.class);
        objectsTree = w.part(Constants.OBJECTS_TREE_PART, ObjectsTreePart.class);
        // The file must exist before openInWindow, since the open reads it.
        file = Files.write(folder.resolve("records.bin"), TestFile.INPUT);
        w.globalAppManager.openInWindow(w.window, new FileData(file, true), SwitchPerspectiveTargetTypes.NONE);
        // The open puts the new root element into the window context.
        root = w.context.get(L2RootElement.class);
        awaitParsed();
    }

    @AfterEach
    void close() {
        w.dispose();
    }

    private void awaitParsed() {
        // An idle job manager alone is not what the tests rely on; they read the trees' items, so
        // both trees must have at least one before a test starts.
        w.waitUntil(() -> Job.getJobManager().isIdle());
        w.waitUntil(() -> structureTree.getTreeViewer().getTree().getItemCount() > 0 && objectsTree.getTreeViewer().getTree().getItemCount() > 0);
    }

    @Test
    void structureTreeShowsTheFileAndTheSelectedElementReachesPropertiesAndHexView() {
        w.part(Constants.STRUCTURE_PROPERTIES_PART, StructurePropertiesPart.class);
        HexViewPart hexView = w.part(Constants.STRUCTURE_HEXVIEW_PART, HexViewPart.class);
        w.shell.open();

        // the parser is the top item, its records below it
        assertSame(root, structureTree.getTreeViewer().getInput());
        TreeItem parserItem = structureTree.getTreeViewer().getTree().getItem(0);
        assertSame(root.getRootParser(), parserItem.getData());
        // The tree viewer creates child items only when a level is expanded, so without this the
        // parser item would report no record items.
        structureTree.getTreeViewer().expandToLevel(2);
        // Eight bytes at four per record give two records.
        assertEquals(2, parserItem.getItemCount());
        L2ParentElement second = (L2ParentElement) parserItem.getItem(1).getData();
        assertEquals(4, second.getChunk().getStartByte());

        // a selection by the user: into the window context and the selection service, told to the parser
        structureTree.getTreeViewer().getTree().setSelection(parserItem.getItem(1));
        Event event = new Event();
        event.item = parserItem.getItem(1);
        // Tree.setSelection sends no Selection event in SWT, so the event a user's click would
        // cause is sent by hand.
        structureTree.getTreeViewer().getTree().notifyListeners(org.eclipse.swt.SWT.Selection, event);
        assertSame(second, w.context.get(L2ParentElement.class));
        assertSame(second, ((StructuredSelection) w.selections.getLast()).getFirstElement());
        assertSame(second, ((TestFile.TestParser) root.getRootParser()).selected.getLast());

        // the properties part shows the element, the hex view its bytes with the record's neighbours
        w.waitUntil(() -> content(w, Constants.STRUCTURE_PROPERTIES_PART).getChildren().length > 0);
        // The properties part and hex view update later, so the test waits for them before
        // asserting.
        w.waitUntil(() -> hexView.getHexText().getText().contains("01 00 FF FF"));
        // All eight bytes are shown, each followed by a space: the selected second record plus its
        // neighbour, the first record.
        assertEquals("00 01 00 02 01 00 FF FF ", hexView.getHexText().getText());
    }

    @Test
    void searchAndSearchAgainInTheStructureTree() {
        assertEquals(true, w.canExecute(de.obvitix.lookup2.handlers.structure.SearchHandler.class));
        // The answer is registered before the handler runs, so the dialog is filled in and
        // confirmed as soon as it opens.
        answerSearchDialog("REC");
        w.execute(de.obvitix.lookup2.handlers.structure.SearchHandler.class);
        w.waitUntil(() -> structureTree.getSelection().getFirstElement() != null);
        L2ParentElement first = (L2ParentElement) structureTree.getSelection().getFirstElement();
        assertEquals("REC", first.getId());
        // The first REC match is the record at byte 0, and Search Again must move on to the one at
        // byte 4.
        assertEquals(0, first.getChunk().getStartByte());
        assertSame(first, w.context.get(L2ParentElement.class));

        w.execute(de.obvitix.lookup2.handlers.structure.SearchAgainHandler.class);
        // Waiting until the selection changes separates the new result from the first one.
        w.waitUntil(() -> structureTree.getSelection().getFirstElement() != first);
        L2ParentElement next = (L2ParentElement) structureTree.getSelection().getFirstElement();
        assertEquals("REC", next.getId());
        assertEquals(4, next.getChunk().getStartByte());
    }

    @Test
    void searchAndSearchAgainInTheObjectsTree() {
        // The properties part must exist to show the found object at the end.
        w.part(Constants.OBJECTS_PROPERTIES_PART, ObjectsPropertiesPart.class);
        // Labels are searched, so "Record" hits "Record at 0" first, then "Record at 4".
        answerSearchDialog("Record");
        w.execute(de.obvitix.lookup2.handlers.objects.SearchHandler.class);
        w.waitUntil(() -> objectsTree.getSelection().getFirstElement() != null);
        assertEquals("Record at 0", ((L2DOMObject) objectsTree.getSelection().getFirstElement()).getLabel());

        w.execute(de.obvitix.lookup2.handlers.objects.SearchAgainHandler.class);
        w.waitUntil(() -> "Record at 4".equals(((L2DOMObject) objectsTree.getSelection().getFirstElement()).getLabel()));
        // The found object is also put into the window context.
        assertSame(objectsTree.getSelection().getFirstElement(), w.context.get(L2DOMObject.class));
        // the objects properties part shows the object found
        w.waitUntil(() -> content(w, Constants.OBJECTS_PROPERTIES_PART).getChildren().length > 0
                && "Record at 4".equals(((Label) content(w, Constants.OBJECTS_PROPERTIES_PART).getChildren()[0]).getText()));
    }

    @Test
    void reloadingTheFileSelectsTheSameElementOfTheNewTree() {
        structureTree.getTreeViewer().expandToLevel(2);
        L2ParentElement second = (L2ParentElement) structureTree.getTreeViewer().getTree().getItem(0).getItem(1).getData();
        structureTree.getTreeViewer().setSelection(new StructuredSelection(second));
        // A snapshot of the running threads, used below to wait until any thread started by the
        // reload has ended.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();

        w.execute(de.obvitix.lookup2.handlers.structure.ReloadFileHandler.class);
        L2RootElement newRoot = w.context.get(L2RootElement.class);
        // A reload replaces the root element at once, before the reselection has finished.
        assertNotSame(root, newRoot);
        assertSame(newRoot, structureTree.getTreeViewer().getInput());
        // The application context holds "RELOAD MODE" while a reload is running; its removal marks
        // the end.
        w.waitUntil(() -> w.application.getContext().get("RELOAD MODE") == null);
        // The match must differ from the old element, so it comes from the new tree.
        w.waitUntil(() -> structureTree.getSelection().getFirstElement() instanceof L2ParentElement selected && selected != second);
        L2ParentElement reselected = (L2ParentElement) structureTree.getSelection().getFirstElement();
        assertEquals(4, reselected.getChunk().getStartByte());
        // Record, then parser, then root: the reselected record hangs under the new root.
        assertSame(newRoot, reselected.getParent().getParent());
        assertTrue(w.context.get(L2FileData.class).getFile().endsWith("records.bin"));
        // the parser is told on the UI thread, and the thread that looked for the element ends
        assertSame(w.display.getThread(), ((TestFile.TestParser) newRoot.getRootParser()).selectedOn);
        w.waitUntil(() -> threads.containsAll(Thread.getAllStackTraces().keySet()));

        // without a selection nothing is looked for, and the reload ends at once
        structureTree.getTreeViewer().setSelection(StructuredSelection.EMPTY);
        w.execute(de.obvitix.lookup2.handlers.structure.ReloadFileHandler.class);
        // With nothing to look for, the key is already gone right after execute, with no waiting.
        assertNull(w.application.getContext().get("RELOAD MODE"));
    }

    @Test
    void reloadingTheFileSelectsTheSameObjectOfTheNewTree() {
        // The root object is the tree's input, so the top level shows only the two record objects.
        w.waitUntil(() -> objectsTree.getTreeViewer().getTree().getItemCount() == 2);
        L2DOMObject second = (L2DOMObject) objectsTree.getTreeViewer().getTree().getItem(1).getData();
        objectsTree.getTreeViewer().setSelection(new StructuredSelection(second));
        Set<Thread> threads = Thread.getAllStackTraces().keySet();

        w.execute(de.obvitix.lookup2.handlers.objects.ReloadFileHandler.class);
        L2RootElement newRoot = w.context.get(L2RootElement.class);
        assertNotSame(root, newRoot);
        // The reselected object reaches the window context on its own; the test does not select
        // it.
        w.waitUntil(() -> w.context.get(L2DOMObject.class) instanceof L2DOMObject selected && selected != second);
        assertEquals("Record at 4", w.context.get(L2DOMObject.class).getLabel());
        assertSame(w.display.getThread(), ((TestFile.TestParser) newRoot.getRootParser()).selectedOn);
        w.waitUntil(() -> threads.containsAll(Thread.getAllStackTraces().keySet()));
    }

    @Test
    void anEditMarksTheFileDirtyUntilUndoneAndSaveWritesIt() throws Exception {
        w.part(Constants.VIEW_PART, ViewPart.class); // the shared view part, here without a viewer
        // Edits run through the root's editing domain, whose command stack drives dirtiness and
        // undo.
        L2CommandStack commandStack = root.getContextVariable(L2EditingDomain.class).getCommandStack();
        AbstractRichField<?> fieldA = (AbstractRichField<?>) ((L2ParentElement) root.getRootParser().getChildren().get(0)).getChildren().get(0);
        // Nothing is edited yet, so Save is disabled.
        assertFalse(w.canExecute(SaveFileHandler.class));

        // Replaces field A's current value with 0x0203, which the save below writes as bytes 02 03
        // at the start of the file.
        commandStack.execute(new SetCommand(fieldA, fieldA.getValue(), ValueFactory.createValue(0x0203)));
        assertTrue(w.parts.get(Constants.STRUCTURE_TREE_PART).isDirty());
        assertTrue(w.canExecute(SaveFileHandler.class));
        // Undoing the only edit clears the dirty state, so Save is disabled again; redo brings the
        // edit back for the save.
        commandStack.undo();
        assertFalse(w.canExecute(SaveFileHandler.class));
        commandStack.redo();

        // Save asks before it overwrites the file, writes the edited bytes and opens the file again
        w.answerDialog(shell -> shell.getData() instanceof MessageDialog, null, "Yes");
        w.execute(SaveFileHandler.class);
        // Only the first two bytes change; the rest of the file is as written.
        assertArrayEquals(new byte[] { 0x02, 0x03, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF }, Files.readAllBytes(file));
        // Save opens the file again, so the test waits for the new parse before checking the new
        // root.
        awaitParsed();
        assertFalse(w.parts.get(Constants.STRUCTURE_TREE_PART).isDirty());
        assertNotSame(root, w.context.get(L2RootElement.class));
    }

    @Test
    void editsInPerspectivesNotShownEnableSaveAndAreSavedWhenTheFileOrWindowCloses() throws Exception {
        // the user left the trees' perspectives for the start perspective: the part service sees no tree
        MPerspectiveStack perspectives = MAdvancedFactory.INSTANCE.createPerspectiveStack();
        for (MPart tree : List.of(w.parts.get(Constants.STRUCTURE_TREE_PART), w.parts.get(Constants.OBJECTS_TREE_PART))) {
            MPerspective perspective = MAdvancedFactory.INSTANCE.createPerspective();
            perspective.getChildren().add(tree);
            perspectives.getChildren().add(perspective);
        }
        MPerspective start = MAdvancedFactory.INSTANCE.createPerspective();
        start.getTags().add(w.globalAppManager.getStartPerspective().getTypeTag());
        perspectives.getChildren().add(start);
        perspectives.setSelectedElement(start);
        w.window.getChildren().add(perspectives);

        setFirstField(0x0203);
        // Save and Save As stay enabled though no tree is shown.
        assertTrue(w.canExecute(SaveFileHandler.class));
        assertTrue(w.canExecute(SaveFileAsHandler.class));
        // Close hands the tree to the part service to be asked for and saved, then closes the file
        w.execute(CloseFileHandler.class);
        assertArrayEquals(new byte[] { 0x02, 0x03, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF }, Files.readAllBytes(file));
        // Closing the file removes the root element from the window context.
        assertNull(w.context.get(L2RootElement.class));

        // The file is reopened with the saved bytes 02 03 for the second edit.
        w.globalAppManager.openInWindow(w.window, new FileData(file, true), SwitchPerspectiveTargetTypes.NONE);
        root = w.context.get(L2RootElement.class);
        awaitParsed();
        setFirstField(0x0304);
        // so does closing the window (File > Exit)
        assertTrue(new WindowCloseHandler().close(w.window));
        assertArrayEquals(new byte[] { 0x03, 0x04, 0x00, 0x02, 0x01, 0x00, (byte) 0xFF, (byte) 0xFF }, Files.readAllBytes(file));
    }

    /** Edits the value of the file's first field through the editing domain. */
    private void setFirstField(int value) throws Exception {
        // The first record's first child, field A, covering bytes 0 and 1.
        AbstractRichField<?> field = (AbstractRichField<?>) ((L2ParentElement) root.getRootParser().getChildren().get(0)).getChildren().get(0);
        root.getContextVariable(L2EditingDomain.class).getCommandStack().execute(new SetCommand(field, field.getValue(), ValueFactory.createValue(value)));
    }

    /** The content composite of a properties part (inside its ScrolledComposite). */
    private static Composite content(TestWindow w, String partId) {
        // The Composite in the part's own context is the parent its UI was built in.
        Composite parent = w.parts.get(partId).getContext().get(Composite.class);
        // The properties part's widgets live in the content of the first ScrolledComposite below
        // that parent.
        return (Composite) ((ScrolledComposite) TestWindow.find(parent, c -> c instanceof ScrolledComposite)).getContent();
    }

    /** Types the text into the search dialog once it is open and presses its default (Search) button. */
    private void answerSearchDialog(String text) {
        // Only a shell whose data is a GenericSearchDialog gets this answer.
        w.answerDialog(shell -> shell.getData() instanceof GenericSearchDialog, text, null);
    }
}
