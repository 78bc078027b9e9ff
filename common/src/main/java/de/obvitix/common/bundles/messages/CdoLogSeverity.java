package de.obvitix.common.bundles.messages;

/**
 * Severity of a {@link CdoLogMessage}. The order is the order of the message part's detail level
 * buttons (debug, verbose, info, warning, error, fatal): the ordinal is the button's bit index.
 */
public enum CdoLogSeverity {
	/**
	 * Reordering the constants moves them to other button bits; keep the buttons' order.
	 */
	DEBUG, VERBOSE, INFO, WARNING, ERROR, FATAL
}
