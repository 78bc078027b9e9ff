/*
 * Tests the command line parser. A helper registers three arguments the way the life cycle does,
 * and each test then passes an argument array to set and checks the flags, values, help text or
 * error output that result.
 */
package de.obvitix.common.bundles.cmd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class CommandLineTest {

	/** Registers the arguments as the application's life cycle does. */
	private static CommandLine commandLine() {
		CommandLine commandLine = new CommandLine();
		// Each collectAllowed call adds one provider's arguments, so the help text and the parsing
		// cover the union of all the calls.
		commandLine.collectAllowed(() -> new CmdArgument[] { new CmdArgument("--debug", false, true, "Debug mode") });
		commandLine.collectAllowed(() -> new CmdArgument[] { new CmdArgument("--silent", false, true, "Silent setup") });
		// This is the only argument registered with true as its second flag. It is also the one
		// the help shows with <value> and the one getValue returns a value for.
		commandLine.collectAllowed(() -> new CmdArgument[] { new CmdArgument("-licenseFile", true, true, "Licence file") });
		return commandLine;
	}

	@Test
	void helpListsEveryRegisteredArgument() {
		CommandLine commandLine = commandLine();
		// --help is never registered here, yet helpRequested is true, so the parser knows it on
		// its own.
		commandLine.set(new String[] { "--help" });

		assertTrue(commandLine.helpRequested());
		String help = commandLine.getHelp();
		for (String expected : new String[] { "--debug", "Debug mode", "--silent", "Silent setup", "-licenseFile <value>",
				"Licence file" })
			assertTrue(help.contains(expected), expected + " missing in\n" + help);
	}

	@Test
	void silentAndDebugAreRecognisedAndFilesLeftAlone() {
		CommandLine commandLine = commandLine();
		// The mixed case of --SILENT, and the later lookup of -licensefile in lower case, check
		// that names match without regard to case.
		commandLine.set(new String[] { "a.afp", "--SILENT", "-licenseFile", "/tmp/l.key", "b.afp" });

		assertTrue(commandLine.silentSetupRequest());
		assertFalse(commandLine.debugMode());
		assertFalse(commandLine.helpRequested());
		assertEquals("/tmp/l.key", commandLine.getValue("-licensefile"));
	}

	@Test
	void unknownArgumentIsReportedAndIgnored() {
		CommandLine commandLine = commandLine();
		// Keeps the real System.err so the finally block can restore it even if set throws.
		// Otherwise later tests would write into the captured buffer.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			commandLine.set(new String[] { "--verbose", "--debug" });
		} finally {
			System.setErr(err);
		}

		// The unknown argument only causes a message. Parsing goes on, which is why --debug after
		// it is still recognised.
		assertTrue(captured.toString().contains("Unknown argument: --verbose"));
		assertFalse(commandLine.isSet("--verbose"));
		assertTrue(commandLine.debugMode());
		// A flag that is registered without a value gives null from getValue, even though it is
		// set.
		assertNull(commandLine.getValue("--debug"));
	}
}
