/*
 * Runs the VFS2 file tree inside an OSGi runtime against a temporary folder that holds a text
 * file, a subfolder and a zip. BeforeAll builds the folder, fetches the L2FileTree service and
 * injects it into a window-like context, and the static fileTree is shared by the tests that use
 * it. Other tests make their own Vfs2FileTree instances or dialogs. They cover storing an archive
 * glob when the window context is disposed and reading it back, restoring the default globs from
 * the archives page, the SFTP timeout label, SFTP proxy settings kept in preferences, and
 * switching scheme in the target dialog. find searches a widget tree depth first.
 */
package de.obvitix.lookup2.filetree.vfs2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.filetree.api.L2FileTree;
import de.obvitix.lookup2.filetree.api.L2FileTreeNode;
import de.obvitix.lookup2.filetree.api.L2FileTreeNodeFile;
import de.obvitix.lookup2.filetree.vfs2.formats.ZipFormat;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigFactory;
import de.obvitix.lookup2.filetree.vfs2.configs.FileSystemConfigs;
import de.obvitix.lookup2.filetree.vfs2.configs.HttpsFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.configs.SftpFileSystemConfig;
import de.obvitix.lookup2.filetree.vfs2.prefpages.FileTreeArchivesPreferencePage;
import de.obvitix.lookup2.filetree.vfs2.prefpages.TargetConfigurator;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.impl.ApplicationFactoryImpl;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The file tree inside the OSGi framework: the DS service L2FileTree is injected into a window-like
 * context as the file tree part does, and lists a local folder through VFS2, opening a zip in it.
 */
class Vfs2FileTreeTest {
	/**
	 * Set once in BeforeAll and used by the tests that work with the OSGi service.
	 */
	static L2FileTree fileTree;
	/**
	 * Removed with all its contents in AfterAll.
	 */
	static Path folder;

	/** UISynchronize of a workbench whose UI thread is the caller. */
	static final class CallerThreadSynchronize extends UISynchronize {
		/**
		 * Runs the work at once on the calling thread, so anything the file tree syncs to the UI
		 * finishes before the call returns.
		 */
		@Override public void syncExec(Runnable runnable) { runnable.run(); }
		/**
		 * asyncExec is synchronous as well, so queued UI work never waits for an event loop.
		 */
		@Override public void asyncExec(Runnable runnable) { runnable.run(); }
		/**
		 * Every thread counts as the UI thread, so checks for the UI thread pass.
		 */
		@Override protected boolean isUIThread(Thread thread) { return true; }
		@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
		/**
		 * No event loop runs, so there are never events to dispatch.
		 */
		@Override protected boolean dispatchEvents() { return false; }
	}

	@BeforeAll
	static void openTheFileTree() throws Exception {
		// a folder of its own under the build directory: the walk from "/" lists every folder on the way
		Path buildDir = Path.of(Vfs2FileTreeTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
		// The "filetree" prefix plus a random suffix keeps each run in a new folder.
		folder = Files.createTempDirectory(buildDir, "filetree");
		Files.writeString(folder.resolve("notes.txt"), "text");
		Files.createDirectory(folder.resolve("scans"));
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(folder.resolve("pack.zip")))) {
			// An explicit "docs/" directory entry comes before the file inside it.
			zip.putNextEntry(new ZipEntry("docs/"));
			zip.putNextEntry(new ZipEntry("docs/page.afp"));
			// Three bytes, which is the size the test expects for page.afp.
			zip.write(new byte[] { 0x5A, 0x00, 0x10 });
			zip.putNextEntry(new ZipEntry("readme.txt"));
			zip.write("hello".getBytes());
		}

		fileTree = OsgiRuntime.service(L2FileTree.class);
		// The injection supplies MApplication and the caller-thread UISynchronize from
		// windowContext.
		ContextInjectionFactory.inject(fileTree, windowContext(ApplicationFactoryImpl.eINSTANCE.createApplication()));
	}

	@AfterAll
	static void removeTheFolder() throws Exception {
		try (Stream<Path> paths = Files.walk(folder)) {
			// Reverse order deletes the entries inside a folder before the folder, since only an
			// empty folder can be deleted.
			paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
		}
	}

	/** What the file tree part's context offers it. */
	static IEclipseContext windowContext(MApplication application) {
		IEclipseContext windowContext = OsgiRuntime.eclipseContext();
		windowContext.set(MApplication.class, application);
		windowContext.set(UISynchronize.class, new CallerThreadSynchronize());
		return windowContext;
	}

	static Set<String> names(List<L2FileTreeNode> nodes) {
		// A set ignores the order in which the tree lists the children.
		return nodes.stream().map(L2FileTreeNode::getName).collect(Collectors.toSet());
	}

	@Test
	void aLocalFolderIsListedAndAZipInItOpensLikeAFolder() throws Exception {
		// Looks the folder up by its absolute path string.
		L2FileTreeNode folderNode = fileTree.getNode(folder.toString());
		assertEquals(folder.getFileName().toString(), folderNode.getName());
		assertEquals(Set.of("notes.txt", "scans", "pack.zip"), names(folderNode.getChildren()));

		L2FileTreeNodeFile zipNode = (L2FileTreeNodeFile) folderNode.getChildren().stream()
				.filter(node -> node.getName().equals("pack.zip")).findFirst().orElseThrow();
		// The zip is reported as a folder, so its entries are listed as children.
		assertTrue(zipNode.isFolder());
		// Only top-level entries are listed; page.afp sits inside "docs".
		assertEquals(Set.of("docs", "readme.txt"), names(zipNode.getChildren()));

		// a path through the archive, as the paste handler looks nodes up
		L2FileTreeNodeFile page = (L2FileTreeNodeFile) fileTree.getNode(folder.resolve("pack.zip/docs/page.afp").toString());
		assertEquals("page.afp", page.getName());
		// Matches the three bytes written into the zip entry.
		assertEquals(3, page.getSize());
		assertTrue(page.isInsideArchive());
	}

	@Test
	void anArchiveMappingIsStoredWhenTheLastWindowClosesAndOpensArchivesOnTheNextStart() throws Exception {
		// comic.cbz has the same zip content under another extension; it opens as an archive only
		// once the glob covers *.cbz.
		Files.copy(folder.resolve("pack.zip"), folder.resolve("comic.cbz"));
		MApplication application = ApplicationFactoryImpl.eINSTANCE.createApplication();
		IEclipseContext windowContext = windowContext(application);
		// An instance of its own, separate from the shared OSGi service, so its glob change does
		// not touch fileTree.
		Vfs2FileTree session = new Vfs2FileTree();
		ContextInjectionFactory.inject(session, windowContext);

		// what the archives preference page does on OK for the zip row "*.zip,*.cbz"
		session.replaceGlob(ZipFormat.INSTANCE, "**/{*.zip,*.cbz}");
		// the window that keeps the application alive and the last main window
		application.getChildren().add(MBasicFactory.INSTANCE.createTrimmedWindow());
		application.getChildren().add(MBasicFactory.INSTANCE.createTrimmedWindow());
		// The test relies on disposing the window context with the two windows present to store
		// the glob mapping.
		windowContext.dispose();

		// A new instance stands for the next start and reads the stored mapping when it is
		// injected.
		Vfs2FileTree nextStart = new Vfs2FileTree();
		ContextInjectionFactory.inject(nextStart, windowContext(application));
		L2FileTreeNode comic = nextStart.getNode(folder.resolve("comic.cbz").toString());
		// The .cbz now lists the same entries as pack.zip.
		assertEquals(Set.of("docs", "readme.txt"), names(comic.getChildren()));
	}

	@Test
	void restoreDefaultsOnTheArchivesPageBringsBackTheDefaultGlobs() throws Exception {
		// Cast to the implementation to reach replaceGlob and getFormatGlobMap.
		Vfs2FileTree vfs2FileTree = (Vfs2FileTree) fileTree;
		// Changes the zip glob first, so that Restore Defaults has something to undo.
		vfs2FileTree.replaceGlob(ZipFormat.INSTANCE, "**/{*.zip,*.cbz}");
		IEclipseContext context = windowContext(ApplicationFactoryImpl.eINSTANCE.createApplication());
		// The page is made from this context, so it is given the display through it.
		context.set(Display.class, Display.getDefault());
		Shell shell = new Shell(Display.getDefault());
		try {
			// Preferences > File Tree > Archives: "Restore Defaults", then "Apply and Close"
			FileTreeArchivesPreferencePage page = ContextInjectionFactory.make(FileTreeArchivesPreferencePage.class, context);
			page.createControl(shell);
			// Searches only the page control's children and their children. The "&" of a mnemonic
			// is removed before the label is compared.
			Button restoreDefaults = (Button) Stream.of(((Composite) page.getControl()).getChildren())
					.flatMap(control -> control instanceof Composite composite ? Stream.of(composite.getChildren()) : Stream.of(control))
					.filter(control -> control instanceof Button button && button.getText().replace("&", "").equals("Restore Defaults"))
					.findFirst().orElseThrow();
			restoreDefaults.notifyListeners(SWT.Selection, new Event());
			// The assert reads the file tree after performOk, as "Apply and Close" would.
			page.performOk();
			assertEquals(ZipFormat.INSTANCE.getDefaultGlob(), vfs2FileTree.getFormatGlobMap().get(ZipFormat.INSTANCE));
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theTargetDialogShowsTheTimeoutOfAnSftpTargetInSeconds() throws Exception {
		SftpFileSystemConfig sftp = new SftpFileSystemConfig();
		sftp.setAddress("sftp://localhost/files");
		// 45_000 is shown in the dialog as 45, which is the value the spinner is searched for.
		sftp.setTimeout(45_000);
		IEclipseContext context = windowContext(ApplicationFactoryImpl.eINSTANCE.createApplication());
		Shell shell = new Shell(Display.getDefault());
		try {
			// Preferences > File Tree > Targets: "Edit" on the target
			TargetConfigurator dialog = new TargetConfigurator(shell);
			ContextInjectionFactory.inject(dialog, context);
			dialog.setVirtualFileSystemConfig(sftp);
			// Without blocking, open returns at once and the test can inspect the dialog's shell.
			dialog.setBlockOnOpen(false);
			dialog.open();
			Spinner timeout = (Spinner) find(dialog.getShell(), control -> control instanceof Spinner spinner && spinner.getSelection() == 45);
			Control[] row = timeout.getParent().getChildren();
			// The label is the control just before the spinner in the same parent, and "(s):"
			// marks the value as seconds.
			Label label = (Label) row[List.of(row).indexOf(timeout) - 1];
			assertTrue(label.getText().endsWith("(s):"), label.getText());
		} finally {
			// Disposing the parent shell also disposes the dialog's shell, which is its child.
			shell.dispose();
		}
	}

	@Test
	void anSftpTargetKeepsItsProxyWhenItIsStoredAndLoadedOnTheNextStart() throws Exception {
		SftpFileSystemConfig sftp = new SftpFileSystemConfig();
		sftp.setAddress("sftp://localhost/files");
		sftp.setProxyType(SftpFileSystemConfig.ProxyTypes.HTTP);
		sftp.setProxyHost("proxy.example");
		sftp.setProxyPort(3128);
		// An instance-scope node named after the test class, with a child node "sftp", keeps the
		// stored settings apart.
		org.osgi.service.prefs.Preferences node = InstanceScope.INSTANCE.getNode(Vfs2FileTreeTest.class.getName()).node("sftp");
		sftp.persistTo(node);

		// loadFrom rebuilds the config from the stored node; the cast holds because an SFTP config
		// was stored.
		FileSystemOptions options = ((SftpFileSystemConfig) FileSystemConfigFactory.loadFrom(node)).getOptions();
		// PROXY_HTTP is VFS2's constant for an HTTP proxy, read back from the rebuilt
		// FileSystemOptions.
		assertEquals(SftpFileSystemConfigBuilder.PROXY_HTTP, SftpFileSystemConfigBuilder.getInstance().getProxyType(options));
		assertEquals("proxy.example", SftpFileSystemConfigBuilder.getInstance().getProxyHost(options));
		assertEquals(3128, SftpFileSystemConfigBuilder.getInstance().getProxyPort(options));
	}

	@Test
	void anHttpsTargetIsAcceptedWithTheHttpOptionsAndItsSchemeCanBeChangedAgain() throws Exception {
		IEclipseContext context = windowContext(ApplicationFactoryImpl.eINSTANCE.createApplication());
		Shell shell = new Shell(Display.getDefault());
		try {
			// Preferences > File Tree > Targets: "Add", then the scheme https:// and an address, then http://
			TargetConfigurator dialog = new TargetConfigurator(shell);
			ContextInjectionFactory.inject(dialog, context);
			// Starts from an SFTP config, as the dialog's "Add" would.
			dialog.setVirtualFileSystemConfig(FileSystemConfigFactory.createFrom(FileSystemConfigs.SFTP.getScheme()));
			dialog.setBlockOnOpen(false);
			dialog.open();
			Combo scheme = (Combo) find(dialog.getShell(), control -> control instanceof Combo combo && combo.indexOf("https://") >= 0);
			scheme.select(scheme.indexOf("https://"));
			// select does not notify listeners, so the selection event is sent by hand to make the
			// dialog switch its config type.
			scheme.notifyListeners(SWT.Selection, new Event());
			// After the scheme change the dialog holds an HttpsFileSystemConfig.
			assertTrue(dialog.getVirtualFileSystemConfig() instanceof HttpsFileSystemConfig);
			// an address that VFS2's https provider resolves without any server enables OK
			Text address = (Text) scheme.getParent().getChildren()[List.of(scheme.getParent().getChildren()).indexOf(scheme) + 1];
			address.setText("https://localhost/files");
			// The FocusOut event makes the dialog check the address that was typed.
			address.notifyListeners(SWT.FocusOut, new Event());
			assertTrue(find(dialog.getShell(), control -> control instanceof Button button && button.getText().equals("OK")).isEnabled());
			Button redirects = (Button) find(dialog.getShell(), control -> control instanceof Button button && button.getText().equals("Follow redirects"));
			// "Follow redirects" is one of the HTTP options shown for https.
			assertTrue(redirects.isVisible());
			scheme.select(scheme.indexOf("http://"));
			scheme.notifyListeners(SWT.Selection, new Event());
			assertTrue(redirects.isVisible());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Depth-first search that returns the first control matching the predicate, starting with the
	 * control itself, or null when none matches.
	 */
	static Control find(Control control, java.util.function.Predicate<Control> wanted) {
		if (wanted.test(control))
			return control;
		// A control that is not a Composite has no children, so the loop runs over an empty array.
		for (Control child : control instanceof Composite composite ? composite.getChildren() : new Control[0]) {
			Control found = find(child, wanted);
			if (found != null)
				return found;
		}
		return null;
	}
}
