package de.obvitix.common.bundles.cmd;

/**
 * A command line argument the program accepts.
 *
 * @param name        the argument as typed, e.g. "--debug" or "-licenseFile"
 * @param hasValue    whether the next argument is its value
 * @param optional    whether the argument may be left out
 * @param description the text shown in the help
 */
public record CmdArgument(String name, boolean hasValue, boolean optional, String description) {
}
