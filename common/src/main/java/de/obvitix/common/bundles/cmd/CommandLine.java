package de.obvitix.common.bundles.cmd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.e4.core.di.annotations.Creatable;

import jakarta.inject.Singleton;

/**
 * The program's command line: the parts of the program register the arguments they accept
 * ({@link #collectAllowed(CmdParmsProvider)}), then the application arguments are read
 * ({@link #set(String[])}). Arguments are matched regardless of case. Arguments that are no options
 * (files to open) and the e4 workbench's own arguments are left alone; options nobody registered are
 * reported on {@code System.err} and otherwise ignored.
 */
@Creatable
@Singleton
public class CommandLine {

	/** The arguments that ask for the help text. */
	private static final String[] HELP_ARGUMENTS = { "--help", "-help", "-h", "-?" };

	/** The e4 workbench's own arguments (IWorkbench), left in the application arguments by the platform. */
	private static final String[] PLATFORM_ARGUMENTS = { "-clearPersistedState", "-persistState", "-applicationXMI",
			"-applicationCSS", "-applicationCSSResources", "-lifeCycleURI", "-presentationURI", "-modelResourceHandler" };

	private static final String DEBUG_ARGUMENT = "--debug";
	private static final String SILENT_ARGUMENT = "--silent";

	/** Allowed arguments by lower case name, in the order they were registered. */
	private final Map<String, CmdArgument> allowed = new LinkedHashMap<>();

	/** Given arguments by lower case name, with their value (null for arguments without one). */
	private final Map<String, String> given = new LinkedHashMap<>();

	private boolean helpRequested;

	/** Registers the arguments the provider accepts. */
	public void collectAllowed(CmdParmsProvider provider) {
		// A null array registers nothing.
		CmdArgument[] arguments = provider.commandLineArguments();
		if (arguments != null) {
			for (CmdArgument argument : arguments)
				allowed.put(key(argument.name()), argument);
		}
	}

	/**
	 * Reads the application arguments.
	 *
	 * @param args the arguments (null for none)
	 */
	public void set(String[] args) {
		// Each call replaces the results of the previous one.
		given.clear();
		helpRequested = false;
		if (args == null)
			return;
		for (int i = 0; i < args.length; i++) {
			String arg = args[i];
			// Null entries are skipped too. The value following an unknown option does not start
			// with "-", so it is skipped here as a file.
			if (arg == null || !arg.startsWith("-"))
				continue; // a file to open
			// Help is checked before registered arguments, so a registered "-h" is never recorded
			// as given.
			if (isHelp(arg)) {
				helpRequested = true;
				continue;
			}
			// Their values, when they do not start with "-", are later skipped as files.
			if (isOneOf(PLATFORM_ARGUMENTS, arg))
				continue;
			CmdArgument argument = allowed.get(key(arg));
			if (argument == null) {
				System.err.println("Unknown argument: " + arg);
				continue;
			}
			String value = null;
			if (argument.hasValue()) {
				// The next argument is the value unless it is itself a registered name. So with
				// "-licenseFile -x", an unregistered "-x" becomes the value. With a missing value
				// the argument is still recorded, with null: isSet is true and getValue is null.
				if (i + 1 < args.length && !allowed.containsKey(key(args[i + 1])))
					value = args[++i];
				else
					System.err.println("Missing value for argument: " + arg);
			}
			// A repeated argument keeps the value of its last occurrence.
			given.put(key(arg), value);
		}
	}

	private static boolean isHelp(String arg) {
		return isOneOf(HELP_ARGUMENTS, arg);
	}

	private static boolean isOneOf(String[] names, String arg) {
		for (String name : names) {
			if (name.equalsIgnoreCase(arg))
				return true;
		}
		return false;
	}

	private static String key(String name) {
		return name.toLowerCase(Locale.ROOT);
	}

	public boolean helpRequested() {
		return helpRequested;
	}

	/** @return the usage text listing every registered argument */
	public String getHelp() {
		List<String[]> rows = new ArrayList<>();
		// The help row always comes first, so rows is never empty and orElse(0) is never used.
		rows.add(new String[] { HELP_ARGUMENTS[0], "Shows this help" });
		for (CmdArgument argument : allowed.values()) {
			String name = argument.name() + (argument.hasValue() ? " <value>" : "");
			String description = argument.description() != null ? argument.description() : "";
			rows.add(new String[] { name, description + (argument.optional() ? "" : " (required)") });
		}
		// Descriptions start two spaces after the longest name. For "--help" (6) and "-licenseFile
		// <value>" (20) the width is 20, so descriptions begin at column 2 + 20 + 2 = 24.
		int width = rows.stream().mapToInt(row -> row[0].length()).max().orElse(0);
		StringBuilder help = new StringBuilder("Usage: [options] [files...]").append(System.lineSeparator())
				.append("Options:").append(System.lineSeparator());
		for (String[] row : rows) {
			help.append("  ").append(row[0]).append(" ".repeat(width - row[0].length() + 2)).append(row[1])
					.append(System.lineSeparator());
		}
		return help.toString();
	}

	/** @return whether the argument is registered as one whose value is the next argument */
	public boolean takesValue(String name) {
		CmdArgument argument = allowed.get(key(name));
		return argument != null && argument.hasValue();
	}

	/** @return whether the argument was given */
	public boolean isSet(String name) {
		return given.containsKey(key(name));
	}

	/** @return the value given with the argument, null if it was not given or has none */
	public String getValue(String name) {
		return given.get(key(name));
	}

	/** @return whether {@code --debug} was given: show additional information (e.g. hidden elements) */
	public boolean debugMode() {
		return isSet(DEBUG_ARGUMENT);
	}

	/** @return whether {@code --silent} was given: store the settings given on the command line, no GUI */
	public boolean silentSetupRequest() {
		return isSet(SILENT_ARGUMENT);
	}
}
