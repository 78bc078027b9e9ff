package de.obvitix.lookup2.parts.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.handlers.files.CopyFileHandler;
import de.obvitix.lookup2.handlers.files.CreateFolderHandler;
import de.obvitix.lookup2.handlers.files.DeleteFileHandler;
import de.obvitix.lookup2.handlers.files.PasteFileHandler;
import de.obvitix.lookup2.handlers.files.RenameFileHandler;
import de.obvitix.lookup2.handlers.files.ShowHiddenHandler;
import de.obvitix.lookup2.parts.TestWindow;
import de.obvitix.lookup2.prefpages.FileTreeOptionsPreferencePage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimBar;
import org.eclipse.e4.ui.model.application.ui.menu.ItemType;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.model.application.ui.menu.MToolBar;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The files perspective's tree part over the real DS file tree (VFS2) in the OSGi runtime, and the
 * popup menu handlers that create, rename and delete through it.
 */
// drives the SWT event loop: a test that does not end within the time fails instead of blocking the build
@Timeout(value = 2, unit = TimeUnit.MINUTES)
class FileTreePartTest {

	/**
	 * JUnit makes a new instance per test method, so every test gets a fresh window.
	 */
	TestWindow window = new TestWindow();
	Path folder;

	@AfterEach
	void cleanUp() throws Exception {
		// the DS file tree lives on for the next test
		L2FileTree fileTree = window.context.get(L2FileTree.class);
		// Both options are reset before dispose. The DS file tree is shared, so a test that turned
		// them on would change what the next test lists.
		fileTree.setShowHiddenFiles(false);
		fileTree.setAutoSwitchPerspective(false);
		window.dispose();
		// Entries are deleted deepest first, because a folder must be empty to be deleted. Every
		// test must call newFolder, or folder is null here.
		try (Stream<Path> paths = Files.walk(folder)) {
			paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	/**
	 * Under the build directory (the walk from "/" lists every folder on the way), one folder per test, all made
	 * before the file tree (which lives on from test to test) first lists their parent.
	 */
	static Path folders;

	@BeforeAll
	static void makeFolders() throws Exception {
		// This is the parent of the location the test classes are loaded from.
		Path buildDir = Path.of(FileTreePartTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		folders = Files.createTempDirectory(buildDir, "filetree");
		// Each name here must match the one its test passes to newFolder.
		for (String test : List.of("files", "paste", "home", "options", "hidden"))
			Files.createDirectory(folders.resolve(test));
	}

	@AfterAll
	static void removeFolders() throws Exception {
		try (Stream<Path> paths = Files.walk(folders)) {
			paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	Path newFolder(String test) {
		// This sets the field the cleanup deletes and returns it.
		return folder = folders.resolve(test);
	}

	/** Shows the children of the item as a click on its arrow does. */
	static TreeItem expand(Tree tree, TreeItem item, String child) {
		// The Expand event comes first so the tree's listener fills the children. setExpanded
		// alone sends no event.
		Event event = new Event();
		event.item = item;
		tree.notifyListeners(SWT.Expand, event);
		item.setExpanded(true);
		// This throws if no child with that text is shown.
		return Arrays.stream(item.getItems()).filter(i -> i.getText().equals(child)).findFirst().orElseThrow();
	}

	/** Selects the item as a click on it does. */
	static void select(Tree tree, TreeItem item) {
		// setSelection sends no Selection event, so one is sent by hand with event.item set.
		tree.setSelection(item);
		Event event = new Event();
		event.item = item;
		tree.notifyListeners(SWT.Selection, event);
	}

	/** The names the tree shows below the selected item. */
	static List<String> shownChildren(Tree tree) {
		// This needs a selection and throws on an empty one.
		TreeItem selected = tree.getSelection()[0];
		// Names are sorted, so the comparisons do not depend on the tree's order.
		return Arrays.stream(selected.getItems()).map(TreeItem::getText).sorted().toList();
	}

	@Test
	void aFolderIsListedAndTheHandlersCreateRenameAndDeleteInIt() throws Exception {
		newFolder("files");
		Files.writeString(folder.resolve("a.txt"), "text");
		Files.createDirectory(folder.resolve("sub"));

		MPart part = MBasicFactory.INSTANCE.createPart();
		part.setElementId("de.obvitix.lookup2.perspective.files.part.tree");
		FileTreePart fileTreePart = window.part(part, FileTreePart.class);
		Tree tree = (Tree) TestWindow.find(window.shell, w -> w instanceof Tree);
		assertEquals(fileTreePart.messages.filePartTreeViewerNameColumnLabel, tree.getColumn(0).getText());

		fileTreePart.selectInFileTree(folder.toString(), true);
		assertEquals(List.of("a.txt", "sub"), shownChildren(tree));

		// popup menu "New Folder..." on the selected folder
		window.answerDialog(fileTreePart.messages.fileTreeContextMenuCreateFolderTitle, "new", "OK");
		window.execute(CreateFolderHandler.class);
		assertTrue(Files.isDirectory(folder.resolve("new")));
		fileTreePart.selectInFileTree(folder.toString(), true);
		assertEquals(List.of("a.txt", "new", "sub"), shownChildren(tree));

		// "Rename..." on a.txt
		fileTreePart.selectInFileTree(folder.resolve("a.txt").toString(), false);
		window.answerDialog(fileTreePart.messages.fileTreeContextMenuRenameTitle, "b.txt", "OK");
		window.execute(RenameFileHandler.class);
		assertEquals("text", Files.readString(folder.resolve("b.txt")));
		assertFalse(Files.exists(folder.resolve("a.txt")));
		fileTreePart.selectInFileTree(folder.toString(), true);
		assertEquals(List.of("b.txt", "new", "sub"), shownChildren(tree));

		// "Delete" on b.txt: asked, deleted, the folder is selected again and shows the rest
		fileTreePart.selectInFileTree(folder.resolve("b.txt").toString(), false);
		window.answerDialog(fileTreePart.messages.fileTreeContextMenuDeleteFileTitle, null, "Yes");
		window.execute(DeleteFileHandler.class);
		assertFalse(Files.exists(folder.resolve("b.txt")));
		assertEquals(folder.getFileName().toString(), tree.getSelection()[0].getText());
		assertEquals(List.of("new", "sub"), shownChildren(tree));
	}

	@Test
	void aCopiedFileIsPastedIntoAnotherFolder() throws Exception {
		newFolder("paste");
		Files.writeString(folder.resolve("a.txt"), "text");
		Files.createDirectory(folder.resolve("sub"));
		FileTreePart fileTreePart = window.part("de.obvitix.lookup2.perspective.files.part.tree", FileTreePart.class);

		// popup menu "Copy" on a.txt, "Paste" on sub: the clipboard holds the file's URI
		fileTreePart.selectInFileTree(folder.resolve("a.txt").toString(), false);
		window.execute(CopyFileHandler.class);
		fileTreePart.selectInFileTree(folder.resolve("sub").toString(), false);
		window.execute(PasteFileHandler.class);
		assertEquals("text", Files.readString(folder.resolve("sub/a.txt")));
	}

	@Test
	void underHomeAFileIsRenamedAndTheFolderOfAnOpenedFileIsQuickSelected() throws Exception {
		String userHome = System.getProperty("user.home");
		try {
			// The part is made after this, so whatever it reads from user.home is this folder. The
			// old value is restored in finally for the other tests.
			System.setProperty("user.home", newFolder("home").toString());
			Files.writeString(folder.resolve("a.txt"), "text");
			Files.write(folder.resolve("data.bin"), new byte[] { 0x00, (byte) 0xFF });
			FileTreePart fileTreePart = window.part("de.obvitix.lookup2.perspective.files.part.tree", FileTreePart.class);
			Tree tree = (Tree) TestWindow.find(window.shell, w -> w instanceof Tree);
			TreeItem home = Arrays.stream(tree.getItems()).filter(i -> i.getText().equals("Home")).findFirst().orElseThrow();

			// "Rename..." on a.txt directly under Home
			select(tree, expand(tree, home, "a.txt"));
			window.answerDialog(fileTreePart.messages.fileTreeContextMenuRenameTitle, "b.txt", "OK");
			window.execute(RenameFileHandler.class);
			assertEquals("text", Files.readString(folder.resolve("b.txt")));

			// a double click opens data.bin (no format: the format question is cancelled) and
			// remembers its folder; choosing that folder in the quick selection selects it in the tree
			TreeItem data = expand(tree, Arrays.stream(tree.getItems()).filter(i -> i.getText().equals("Home")).findFirst().orElseThrow(), "data.bin");
			select(tree, data);
			// This is scheduled before the double click whose handling asks the question.
			window.answerDialog(dialog -> dialog.getText().equals(Messages.getString("FORMAT_SELECTOR_DIALOG_TITLE")), null, "Cancel");
			Event doubleClick = new Event();
			doubleClick.item = data;
			tree.notifyListeners(SWT.DefaultSelection, doubleClick);
			Combo quickSelection = (Combo) TestWindow.find(window.shell, w -> w instanceof Combo);
			// The folder reaches the quick selection only through the event loop, so the test
			// waits for it.
			window.waitUntil(() -> quickSelection.getItemCount() > 0);
			quickSelection.select(0);
			// Combo.select sends no Selection event, so one is sent by hand.
			quickSelection.notifyListeners(SWT.Selection, new Event());
			assertEquals(folder.getFileName().toString(), tree.getSelection()[0].getText());
		} finally {
			System.setProperty("user.home", userHome);
		}
	}

	@Test
	void theOptionsPageShowsHiddenFilesAndTurnsOnTheSwitchOfPerspective() throws Exception {
		newFolder("options");
		Files.writeString(folder.resolve(".hidden"), "text");
		Files.writeString(folder.resolve("shown.txt"), "text");
		FileTreePart fileTreePart = window.part("de.obvitix.lookup2.perspective.files.part.tree", FileTreePart.class);
		Tree tree = (Tree) TestWindow.find(window.shell, w -> w instanceof Tree);
		fileTreePart.selectInFileTree(folder.toString(), true);
		assertEquals(List.of("shown.txt"), shownChildren(tree));

		// Preferences > File Tree: tick the two options, then "Apply and Close"
		window.display.timerExec(500, () -> Arrays.stream(window.display.getShells()).filter(s -> s != window.shell && s.isVisible()).findFirst().ifPresent(dialog -> {
			for (String option : List.of(fileTreePart.messages.fileTreeOptionsPreferencePageShowHiddenFiles,
					fileTreePart.messages.fileTreeOptionsPreferencePageAutoSwitchPerspective))
				((Button) TestWindow.find(dialog, w -> w instanceof Button b && b.getText().equals(option))).setSelection(true);
			dialog.getDefaultButton().notifyListeners(SWT.Selection, new Event());
		}));
		// as MyPrefPageHandler.showDialog(shell, page class) opens one page (its singleton keeps the context of the first window)
		PreferenceManager manager = new PreferenceManager();
		// The page is made in this window's context, so it changes the same L2FileTree the
		// assertions read.
		manager.addToRoot(new PreferenceNode("fileTree", ContextInjectionFactory.make(FileTreeOptionsPreferencePage.class, window.context)));
		new PreferenceDialog(window.shell, manager).open();

		L2FileTree fileTree = window.context.get(L2FileTree.class);
		assertTrue(fileTree.isShowHiddenFiles());
		assertTrue(fileTree.isAutoSwitchPerspective());
		fileTreePart.selectInFileTree(folder.toString(), true);
		assertEquals(List.of(".hidden", "shown.txt"), shownChildren(tree));
	}

	@Test
	void showHiddenItemsShowTheRestoredSettingAndTheFirstClickTurnsItOff() throws Exception {
		newFolder("hidden");
		// the menu item and the tool item of the files perspective, and the window's handler
		MHandledMenuItem menuItem = MMenuFactory.INSTANCE.createHandledMenuItem();
		menuItem.setElementId("de.obvitix.lookup2.perspective.files.handledmenuitem.showhidden");
		menuItem.setType(ItemType.CHECK);
		window.window.getMainMenu().getChildren().add(menuItem);
		MHandledToolItem toolItem = MMenuFactory.INSTANCE.createHandledToolItem();
		toolItem.setElementId("de.obvitix.lookup2.perspective.files.handledtoolitem.showhidden");
		toolItem.getPersistedState().put("selectedIconURI", "selected.png");
		toolItem.getPersistedState().put("unselectedIconURI", "unselected.png");
		MToolBar toolBar = MMenuFactory.INSTANCE.createToolBar();
		toolBar.getChildren().add(toolItem);
		MTrimBar trimBar = MBasicFactory.INSTANCE.createTrimBar();
		trimBar.getChildren().add(toolBar);
		window.window.getTrimBars().add(trimBar);
		ContextInjectionFactory.make(ShowHiddenHandler.class, window.context);
		// the setting as restored at start
		L2FileTree fileTree = window.context.get(L2FileTree.class);
		ContextInjectionFactory.inject(fileTree, window.context);
		fileTree.setShowHiddenFiles(true);

		window.part("de.obvitix.lookup2.perspective.files.part.tree", FileTreePart.class);
		// The items follow the setting through the event loop, so the test waits for the check
		// mark before it checks the icon.
		window.waitUntil(() -> menuItem.isSelected());
		assertEquals("selected.png", toolItem.getIconURI());

		// as the handler service runs a handler: the @Execute method whose arguments are there
		ContextInjectionFactory.invoke(ContextInjectionFactory.make(ShowHiddenHandler.class, window.context), Execute.class, window.context.getActiveLeaf(), null);
		assertFalse(fileTree.isShowHiddenFiles());
		assertFalse(menuItem.isSelected());
	}
}
