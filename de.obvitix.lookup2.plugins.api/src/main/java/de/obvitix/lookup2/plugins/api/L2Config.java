/*
 * Describes one parser or viewer configuration for a file format.
 */
package de.obvitix.lookup2.plugins.api;

public interface L2Config {
	public static enum L2ConfigType {
		PARSER,
		VIEWER;
	}
	
	public L2Format getFormat();
	
	public boolean creatable();
	
	public L2ConfigType getType();
}
