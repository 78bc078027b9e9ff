package de.obvitix.lookup2.parsers.icc;

/**
 * Class to define project wide constants.
 * <br>
 */
public final class Constants {

	/** String used to identify parsed ICC-files as origin in the internal logger. */
	public static final String LOGGER_ORIGIN_ICC = "ICC-Parser"; //$NON-NLS-1$
}
