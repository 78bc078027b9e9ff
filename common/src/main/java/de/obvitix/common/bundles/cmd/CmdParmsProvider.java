package de.obvitix.common.bundles.cmd;

/**
 * Supplies command line arguments a part of the program accepts (see
 * {@link CommandLine#collectAllowed(CmdParmsProvider)}).
 */
@FunctionalInterface
public interface CmdParmsProvider {

	/**
	 * May return null, which collectAllowed treats as no arguments.
	 */
	CmdArgument[] commandLineArguments();
}
