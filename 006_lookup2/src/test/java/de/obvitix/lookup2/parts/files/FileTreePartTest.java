package de.obvitix.lookup2.parts.files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.handlers.files.CreateFolderHandler;
import de.obvitix.lookup2.handlers.files.DeleteFileHandler;
import de.obvitix.lookup2.handlers.files.RenameFileHandler;
import de.obvitix.lookup2.parts.TestWindow;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The files perspective's tree part over the real DS file tree (VFS2) in the OSGi runtime, and the
 * popup menu handlers that create, rename and delete through it.
 */
// drives the SWT event loop: a test that does not end within the time fails instead of blocking the build
@Timeout(value = 2, unit = TimeUnit.MINUTES)
class FileTreePartTest {

	TestWindow window = new TestWindow();
	Path folder;

	@AfterEach
	void cleanUp() throws Exception {
		window.dispose();
		try (Stream<Path> paths = Files.walk(folder)) {
			paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	/** The names the tree shows below the selected item. */
	static List<String> shownChildren(Tree tree) {
		TreeItem selected = tree.getSelection()[0];
		return Arrays.stream(selected.getItems()).map(TreeItem::getText).sorted().toList();
	}

	@Test
	void aFolderIsListedAndTheHandlersCreateRenameAndDeleteInIt() throws Exception {
		// under the build directory: the walk from "/" lists every folder on the way
		Path buildDir = Path.of(getClass().getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		folder = Files.createTempDirectory(buildDir, "files");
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
}
