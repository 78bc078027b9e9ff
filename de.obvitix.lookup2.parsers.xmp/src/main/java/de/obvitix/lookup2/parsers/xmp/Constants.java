/*
 * Holds the origin name that tags log entries written by the XMP parser.
 */
package de.obvitix.lookup2.parsers.xmp;

public final class Constants {
	
	public static final String LOGGER_ORIGIN_XMP = "XMP-Parser";

}
