package de.obvitix.lookup2.product;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.HexFormat;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the start command, run against the assembled program (needs a display: xvfb-run).
 */
class StartTest {

	/**
	 * A fresh folder per test, so home, configuration, prefs and lock files never carry over
	 * between tests.
	 */
	@TempDir
	Path dir;

	/** Start: the stand-in refuses the licence, the licence dialog shows; Cancel ends with exit code 0. */
	@Test
	void licenceRefusedDialogCancelEndsTheProgram() throws Exception {
		// Without -Dlookup2.probe.licence the probe registers no licence handler, so the program
		// stops at the licence check.
		Path[] area = Lookup2Process.prepare(dir);
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of());

		// The probe presses Cancel in the preference dialog and then OK in this message dialog.
		// After that the program has to end by itself.
		assertTrue(lookup2.awaitOutput("PROBE messagedialog", 60), lookup2.output());
		assertEquals(0, lookup2.awaitExit(30), lookup2.output());

		String prefDialog = line(lookup2.output(), "PROBE prefdialog");
		// Either order of the two pages is accepted.
		assertTrue(prefDialog.contains("pages=Licence|Proxy") || prefDialog.contains("pages=Proxy|Licence"), prefDialog);
		// The probe's line ends with "selected=" and the selected node's label.
		assertTrue(prefDialog.endsWith("selected=Licence"), prefDialog);
		String message = line(lookup2.output(), "PROBE messagedialog");
		assertTrue(message.contains("licence check was not successful"), message);
		// The probe prints "PROBE shell" for any visible shell that is neither a preference
		// dialog, a message dialog nor a workbench window.
		assertFalse(lookup2.output().contains("PROBE shell"), "no other window opens: " + lookup2.output());
	}

	/** --help prints every registered argument, the licence and proxy ones included, and ends. */
	@Test
	void helpListsAllArgumentsAndEnds() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of(), "--help");

		assertEquals(0, lookup2.awaitExit(60), lookup2.output());
		for (String argument : List.of("--help", "--debug", "--silent", "-licenseFile", "-proxySystem", "-proxyHost",
				"-proxyPort", "-proxyUser", "-proxyPassword"))
			assertTrue(lookup2.output().contains(argument), argument + " missing in " + lookup2.output());
		// The probe prints only after a visible shell appears, so no "PROBE" at all means no shell
		// opened.
		assertFalse(lookup2.output().contains("PROBE"), "no window: " + lookup2.output());
	}

	/** --silent with proxy arguments stores the proxy settings and ends without a window. */
	@Test
	void silentSetupStoresProxySettings() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of(), "--silent", "-proxyHost",
				"proxy.test.example", "-proxyPort", "3128");

		assertEquals(0, lookup2.awaitExit(60), lookup2.output());
		assertFalse(lookup2.output().contains("PROBE"), "no window: " + lookup2.output());
		// The proxy settings are expected in the configuration area's .settings folder, in a file
		// named after the preference node.
		Path prefs = area[1].resolve(".settings/de.obvitix.common.bundles.proxy.ProxyHandler.prefs");
		String stored = Files.readString(prefs, StandardCharsets.ISO_8859_1);
		assertTrue(stored.contains("proxyHost=proxy.test.example"), stored);
		assertTrue(stored.contains("proxyPort=3128"), stored);
	}

	/**
	 * A second start hands its file arguments (absolute paths) to the startup file and ends. The running
	 * instance is the one holding the lock of the instance area (an instance holds it once it is past the
	 * licence check, which the started program never is), so the test holds that lock itself.
	 */
	@Test
	void secondStartHandsFilesOver() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		// The space in the name checks that the path reaches the startup file as one argument.
		Path file = Files.writeString(dir.resolve("a file.txt"), "text");
		Path metadata = Files.createDirectories(area[0].resolve(".lookup2/workspace/.metadata"));
		try (FileChannel lockFile = FileChannel.open(metadata.resolve(".lock"), StandardOpenOption.CREATE,
				StandardOpenOption.WRITE); FileLock lock = lockFile.tryLock()) {
			assertNotNull(lock);

			// Same home as the lock, since the instance area is found below user.home.
			Lookup2Process second = Lookup2Process.start(area[0], area[1], List.of(), file.toAbsolutePath().toString());
			assertEquals(0, second.awaitExit(60), second.output());
			assertFalse(second.output().contains("PROBE"), "no window: " + second.output());
		}
		// Below XDG_CONFIG_HOME, which Lookup2Process.start sets to home/.config.
		Path startupFile = area[0].resolve(".config/obvitix/FilesToOpenWithLookup2.tmp");
		assertTrue(Files.exists(startupFile), "no startup file below " + area[0]);
		// Exactly one line per handed-over file, as an absolute path.
		assertEquals(List.of(file.toAbsolutePath().toString()), Files.readAllLines(startupFile));
	}

	/**
	 * Behind the licence check (the probe's test licence handler puts the test's own licence into the
	 * context where the check puts the licence it found): the main window opens from the model with its
	 * trim bars, main menu and the start perspective of that licence (file tree feature: files); every
	 * bundle of the program is resolved, the secure storage has a password provider, and no DS component fails.
	 */
	@Test
	void mainWindowOpensBehindTheLicenceCheck() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		// The system property must be a JVM option so the probe sees it. -consoleLog sends the
		// platform log to stdout, where the test can check it.
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true"), "-consoleLog");
		try {
			// The perspective stack is the last thing the probe's window report prints, so once it
			// appears the whole report is in the output.
			assertTrue(lookup2.awaitOutput("PROBE window perspectivestack", 60), lookup2.output());
			String output = lookup2.output();

			assertEquals("PROBE window id=de.obvitix.lookup2.trimmedwindow title=Lookup2", line(output, "PROBE window id="));
			assertEquals("PROBE window trimbars=de.obvitix.lookup2.trimbar.main,de.obvitix.lookup2.trimbar.viewers,"
					+ "de.obvitix.lookup2.trimbar.perspectiveselection,de.obvitix.lookup2.trimbar.bottom",
					line(output, "PROBE window trimbars="));
			assertEquals("PROBE window menu=de.obvitix.lookup2.menu.file,de.obvitix.lookup2.menu.edit,"
					+ "de.obvitix.lookup2.menu.view,de.obvitix.lookup2.menu.help menubar=File,Edit,View,Help",
					line(output, "PROBE window menu="));
			assertEquals("PROBE window perspectivestack=de.obvitix.lookup2.perspectivestack "
					+ "selected=de.obvitix.lookup2.perspective.files", line(output, "PROBE window perspectivestack="));
			// of the perspective toolbars only the files perspective's is shown (the trim layout keeps it so)
			assertEquals("PROBE perspectivetoolbars=+de.obvitix.lookup2.perspective.files.toolbar,"
					+ "-de.obvitix.lookup2.perspective.structure.toolbar,-de.obvitix.lookup2.perspective.objects.toolbar",
					lastLine(output, "PROBE perspectivetoolbars="), output);
			assertFalse(output.contains("PROBE prefdialog"), "no licence dialog: " + output);
			// the start command's -clearPersistedState is the platform's own argument
			assertFalse(output.contains("Unknown argument"), output);
			// the window's key bindings are active: the menu items show their keys; Save Element As is beside Save As
			assertEquals("PROBE window filemenu=Open... Ctrl+O,Recent Files,Close Ctrl+W,,Save Ctrl+S,Save As...,"
					+ "Save Element As...,,Preferences...,,Exit", line(output, "PROBE window filemenu="));

			// only the SWT fragment of the other platform stays unresolved
			String arch = System.getProperty("os.arch").equals("amd64") ? "x86_64" : System.getProperty("os.arch");
			// amd64 is renamed because the SWT fragment names use x86_64. An unresolved fragment
			// for this machine's architecture, or any other unresolved bundle, fails the test.
			output.lines().filter(l -> l.startsWith("PROBE unresolved ")).forEach(l -> assertTrue(
					l.startsWith("PROBE unresolved org.eclipse.swt.gtk.linux.") && !l.contains(arch) && l.endsWith("(fragment)"), l));
			// Also catches "PROBE component runtime missing".
			assertFalse(output.contains("PROBE component"), output);
			// the secure storage has the platform's Linux module (keyring through libsecret) for saved passwords
			assertTrue(output.contains("PROBE securestorage module org.eclipse.equinox.security.linux"), output);
		} finally {
			// The program keeps running with its window open, so the process is killed in every
			// case.
			lookup2.kill();
		}
	}

	/**
	 * A second start while the first one runs (behind the licence check) hands its file over through the
	 * startup file; the running instance picks it up and opens it in its main window (XML parser).
	 */
	@Test
	void runningInstancePicksUpHandedOverFile() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Path file = Files.writeString(dir.resolve("invoice.xml"), "<?xml version=\"1.0\"?>\n<invoice><item>Pen</item></invoice>\n");
		Lookup2Process running = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true"));
		try {
			assertTrue(running.awaitOutput("PROBE window perspectivestack", 60), running.output());

			// A fresh configuration area for the second start, but the same home (area[0]) as the
			// running one, so both see the same lock and startup file.
			Path[] secondArea = Lookup2Process.prepare(dir.resolve("second"));
			Lookup2Process second = Lookup2Process.start(area[0], secondArea[1], List.of(), file.toAbsolutePath().toString());
			assertEquals(0, second.awaitExit(60), second.output());
			// The second start also loads the probe. It must open no window of its own.
			assertFalse(second.output().contains("PROBE shell"), "no window: " + second.output());

			// The probe prints a title line when the running window's title changes to include the
			// opened file.
			assertTrue(running.awaitOutput("PROBE title=Lookup2 - " + file.toAbsolutePath(), 30), running.output());
			// Once it has opened the file, the running instance must have removed the startup
			// file.
			assertFalse(Files.exists(area[0].resolve(".config/obvitix/FilesToOpenWithLookup2.tmp")), "startup file left");
		} finally {
			running.kill();
		}
	}

	/**
	 * Behind the licence check with a licence without the file tree (so no part of the main window is activated before
	 * the parse job starts), an XML file given at the start (no viewer for it) is parsed: its structure tree shows the
	 * parser with the document below it, and the log has no error.
	 */
	@Test
	void fileGivenAtStartIsParsedWithoutTheFileTree() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Path file = Files.writeString(dir.resolve("invoice.xml"), "<?xml version=\"1.0\"?>\n<invoice><item>Pen</item></invoice>\n");
		// "-FILETREE" takes the file tree feature out of the test licence, so no file tree part is
		// activated before parsing.
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true",
				"-Dlookup2.probe.features=-FILETREE"), "-consoleLog", file.toAbsolutePath().toString());
		try {
			// "(1)" means the XML Parser item has one child item, the document.
			assertTrue(lookup2.awaitOutput("PROBE structuretree=XML Parser(1)", 60), lookup2.output());
			// "!ENTRY" begins a platform log entry, which -consoleLog would print here.
			assertFalse(lookup2.output().contains("!ENTRY"), lookup2.output());
		} finally {
			lookup2.kill();
		}
	}

	/**
	 * Behind the licence check a text file given at the start opens in the text viewer: of the toolbars
	 * the bundles' model fragments put into the viewer trim bar, only the text viewer's is shown, and its
	 * word wrap item runs the viewer's handler.
	 */
	@Test
	void textFileShowsOnlyTheTextViewerToolbar() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Path file = Files.writeString(dir.resolve("notes.txt"), "first line\nsecond line\n");
		String wordWrap = "de.obvitix.lookup2.viewers.text.handledtoolitem.wordwrap";
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true",
				"-Dlookup2.probe.press=" + wordWrap), "-consoleLog", file.toAbsolutePath().toString());
		try {
			// shown ones (+) sort first
			String textShown = "PROBE viewertoolbars=+de.obvitix.lookup2.viewers.text.toolbar@platform:/plugin/de.obvitix.lookup2.viewers.text,-";
			assertTrue(lookup2.awaitOutput(textShown, 60), lookup2.output());
			String toolbars = line(lookup2.output(), textShown);
			assertTrue(toolbars.contains(",-de.obvitix.lookup2.viewers.xml.toolbar@platform:/plugin/de.obvitix.lookup2.viewers.xml"), toolbars);
			assertFalse(toolbars.contains(",+"), toolbars);
			assertTrue(lookup2.awaitOutput("PROBE pressed " + wordWrap, 10), lookup2.output());
			// Gives the probe's 200 ms poll time to report the View menu after the press.
			Thread.sleep(500);
			// the View menu items of other viewers (AFP View Layout) are hidden
			assertTrue(lastLine(lookup2.output(), "PROBE viewmenu=").endsWith(",-de.obvitix.lookup2.viewers.multi.menu.view.afpviewlayout"),
					lookup2.output());
			assertFalse(lookup2.output().contains("!ENTRY"), lookup2.output());
		} finally {
			lookup2.kill();
		}
	}

	/**
	 * Behind the licence check an AFP document given at the start opens with the AFP parser; the AFP
	 * bundle's model fragment is merged into the popup menus of the structure and objects trees, and the
	 * log shows no error. The AFP viewer's Print Settings item opens the preferences at its page (below the
	 * viewer's page).
	 */
	@Test
	void afpDocumentOpensWithTheAfpPopupMenus() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		// The document is written as raw bytes from hex. Only its opening with the AFP parser is
		// checked.
		Path file = Files.write(dir.resolve("letter.afp"), HexFormat.of().parseHex(
				"5A0010D3A8A8000000C4D6C3F0F0F0F0F1" + "5A0010D3A8AF000000D7C1C7C5F0F0F0F1" + "5A0008D3A8C9000000"
				+ "5A0017D3A6AF000000000038403840002FD0003DE0000000" + "5A0016D3B19B000000000038403840002FD0003DE00000"
				+ "5A0008D3A9C9000000" + "5A0010D3A9AF000000D7C1C7C5F0F0F0F1" + "5A0010D3A9A8000000C4D6C3F0F0F0F0F1"));
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true",
				"-Dlookup2.probe.press=de.obvitix.lookup2.viewers.multi.handledtoolitem.printsettings"),
				"-consoleLog", file.toAbsolutePath().toString());
		try {
			assertTrue(lookup2.awaitOutput("PROBE window perspectivestack", 60), lookup2.output());
			assertTrue(lookup2.awaitOutput("Lookup2 - " + file.toAbsolutePath(), 30), lookup2.output());
			assertTrue(lookup2.awaitOutput("PROBE prefdialog", 30), lookup2.output());
			// The pressed Print Settings item opened the preferences. Without lookup2.probe.hold
			// the probe then cancels the dialog.
			assertTrue(line(lookup2.output(), "PROBE prefdialog").endsWith(" selected=Printing"), lookup2.output());
			String output = lookup2.output();
			// Common id prefix of the structure tree's menu items.
			String items = "de.obvitix.lookup2.structure.tree.";
			assertEquals("PROBE popupmenu de.obvitix.lookup2.perspective.structure.popupmenu items=" + items
					+ "handledmenuitem.commentout," + items + "handledmenuitem.commentin," + items + "handledmenuitem.move.up,"
					+ items + "handledmenuitem.move.down," + items + "handledmenuitem.move.left," + items
					+ "handledmenuitem.move.right," + items + "handledmenuitem.remove," + items + "menuseparator.export,"
					+ items + "dynamicmenucontribution.exportresource",
					line(output, "PROBE popupmenu de.obvitix.lookup2.perspective.structure.popupmenu"));
			assertEquals("PROBE popupmenu de.obvitix.lookup2.perspective.objects.popupmenu items="
					+ "de.obvitix.lookup2.objects.tree.dynamicmenucontribution.exportobjects",
					line(output, "PROBE popupmenu de.obvitix.lookup2.perspective.objects.popupmenu"));
			assertFalse(output.contains("!ENTRY"), output);
		} finally {
			lookup2.kill();
		}
	}

	/**
	 * Behind the licence check, with a licence whose maintenance ends in 10 days: the licence information tool item
	 * is evaluated, warns (its OK opens the licence page) and is shown.
	 */
	@Test
	void licenceExpiringSoonShowsTheLicenceInformation() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		// Maintenance ending in 10 days makes the licence information tool item warn at start.
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true",
				"-Dlookup2.probe.maintenancedays=10"));
		try {
			// The probe's OK in the warning leads to the preference dialog on the licence page.
			assertTrue(lookup2.awaitOutput("PROBE messagedialog", 60), lookup2.output());
			assertTrue(line(lookup2.output(), "PROBE messagedialog").contains("expire"), lookup2.output());
			assertTrue(lookup2.awaitOutput("PROBE prefdialog", 30), lookup2.output());
			assertTrue(line(lookup2.output(), "PROBE prefdialog").endsWith("selected=Licence"), lookup2.output());
		} finally {
			lookup2.kill();
		}
	}

	/**
	 * Two files at the start: the second opens in a new window. A window without a viewer (XML structure only) shows
	 * no viewer toolbar, the new one as the main window.
	 */
	@Test
	void aNewWindowHidesTheViewerToolbarsAsTheMainWindow() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Path first = Files.writeString(dir.resolve("a.xml"), "<?xml version=\"1.0\"?>\n<a/>\n");
		Path second = Files.writeString(dir.resolve("b.xml"), "<?xml version=\"1.0\"?>\n<b/>\n");
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of("-Dlookup2.probe.licence=true"),
				first.toAbsolutePath().toString(), second.toAbsolutePath().toString());
		try {
			// The new window for the second file carries that file's path in its title.
			assertTrue(lookup2.awaitOutput("PROBE window id=de.obvitix.lookup2.trimmedwindow title=Lookup2 - " + second.toAbsolutePath(), 60),
					lookup2.output());
			// each window's report follows its id line
			List<String> windows = List.of();
			// Polls at most 100 times 100 ms, about 10 s. Each window reports one second after it
			// opens.
			for (int i = 0; i < 100 && windows.size() < 2; i++, Thread.sleep(100))
				windows = lookup2.output().lines().filter(l -> l.startsWith("PROBE window viewertoolbars=")).toList();
			assertEquals(2, windows.size(), lookup2.output());
			// No "+" means that neither window shows a viewer toolbar.
			windows.forEach(l -> assertFalse(l.contains("+"), l));
		} finally {
			lookup2.kill();
		}
	}

	/**
	 * The last matching line, or a placeholder naming the prefix so that failure messages show
	 * what was missing.
	 */
	private static String lastLine(String output, String prefix) {
		return output.lines().filter(l -> l.startsWith(prefix)).reduce((first, second) -> second).orElse("(no line " + prefix + ")");
	}

	/**
	 * The first matching line, with the same placeholder as lastLine.
	 */
	private static String line(String output, String prefix) {
		return output.lines().filter(l -> l.startsWith(prefix)).findFirst().orElse("(no line " + prefix + ")");
	}
}
