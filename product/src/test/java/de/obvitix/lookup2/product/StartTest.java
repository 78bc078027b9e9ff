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
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the start command, run against the assembled program (needs a display: xvfb-run).
 */
class StartTest {

	@TempDir
	Path dir;

	/** Start: the stand-in refuses the licence, the licence dialog shows; Cancel ends with exit code 0. */
	@Test
	void licenceRefusedDialogCancelEndsTheProgram() throws Exception {
		Path[] area = Lookup2Process.prepare(dir);
		Lookup2Process lookup2 = Lookup2Process.start(area[0], area[1], List.of());

		assertTrue(lookup2.awaitOutput("PROBE messagedialog", 60), lookup2.output());
		assertEquals(0, lookup2.awaitExit(30), lookup2.output());

		String prefDialog = line(lookup2.output(), "PROBE prefdialog");
		assertTrue(prefDialog.contains("pages=Licence|Proxy") || prefDialog.contains("pages=Proxy|Licence"), prefDialog);
		assertTrue(prefDialog.endsWith("selected=Licence"), prefDialog);
		String message = line(lookup2.output(), "PROBE messagedialog");
		assertTrue(message.contains("licence check was not successful"), message);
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
		Path file = Files.writeString(dir.resolve("a file.txt"), "text");
		Path metadata = Files.createDirectories(area[0].resolve(".lookup2/workspace/.metadata"));
		try (FileChannel lockFile = FileChannel.open(metadata.resolve(".lock"), StandardOpenOption.CREATE,
				StandardOpenOption.WRITE); FileLock lock = lockFile.tryLock()) {
			assertNotNull(lock);

			Lookup2Process second = Lookup2Process.start(area[0], area[1], List.of(), file.toAbsolutePath().toString());
			assertEquals(0, second.awaitExit(60), second.output());
			assertFalse(second.output().contains("PROBE"), "no window: " + second.output());
		}
		Path startupFile = area[0].resolve(".config/obvitix/FilesToOpenWithLookup2.tmp");
		assertTrue(Files.exists(startupFile), "no startup file below " + area[0]);
		assertEquals(List.of(file.toAbsolutePath().toString()), Files.readAllLines(startupFile));
	}

	private static String line(String output, String prefix) {
		return output.lines().filter(l -> l.startsWith(prefix)).findFirst().orElse("(no line " + prefix + ")");
	}
}
