package ch.ixleno.jviewengine.toolkit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.ixleno.jviewengine.toolkit.test.ToolkitViewEngineTest;
import ch.ixleno.jviewengine.toolkit.test.ToolkitViewer;

import net.compart.cplib.cjava.JCPLib;

/**
 * The two toolkit programs, started as the README says (java on the view engine's class path with the cplib
 * stand-in, in the folder that holds the input), end at the stand-in's licence refusal: their own handling prints
 * the JCPLib.Exception first and the process ends, before any window opens.
 */
class ToolkitProgramsTest {

	/**
	 * Starts the main class in a new JVM that uses the running JVM's executable and class path. It
	 * runs in the given folder, with the named environment variable pointing at that folder.
	 * Standard error is merged into the output file, and its whole text is returned.
	 */
	private static String run(Path dir, String envName, String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), mainClass));
		command.addAll(List.of(args));
		Path output = dir.resolve("output.txt");
		ProcessBuilder builder = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
				.redirectOutput(output.toFile());
		builder.environment().put(envName, dir.toString());
		Process process = builder.start();
		// The wait is bounded, so a program that stays open fails the test after 60 seconds
		// instead of hanging it. destroyForcibly then ends the process either way.
		boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		process.destroyForcibly();
		// The printed output is the failure message, so a failing run shows what the program
		// wrote.
		assertTrue(ended, Files.readString(output));
		// exitValue throws for a process that has not ended, so the timeout is asserted first.
		assertEquals(0, process.exitValue(), Files.readString(output));
		return Files.readString(output);
	}

	private static String refusal(Path licenceFile) {
		return JCPLib.Exception.class.getName() + ": licence file " + licenceFile + " refused";
	}

	@Test
	void toolkitViewerEndsAtTheLicenceRefusal(@TempDir Path dir) throws Exception {
		// A one-byte input file in the working folder, named by a relative path in the arguments.
		Files.write(dir.resolve("page.afp"), new byte[] { 0x5A });
		String output = run(dir, "CPLICENSEPATH", ToolkitViewer.class.getName(), "-i", "page.afp");
		// The licence file is expected in the folder that the environment variable names.
		assertTrue(output.startsWith(refusal(dir.resolve("cpsdk.lic"))), output);
	}

	@Test
	void toolkitViewEngineTestEndsAtTheLicenceRefusal(@TempDir Path dir) throws Exception {
		Files.write(dir.resolve("sample.afp"), new byte[] { 0x5A });
		String output = run(dir, "VIEWENGINETESTDIR", ToolkitViewEngineTest.class.getName());
		assertTrue(output.startsWith(refusal(dir.resolve("cpdbwb.lic"))), output);
	}
}
