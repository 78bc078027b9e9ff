/*
 * Names a file format, its default glob and media types.
 */
package de.obvitix.lookup2.plugins.api;

public interface L2Format extends Comparable<L2Format> {
	public String getName();
	public String getDefaultGlob();
	
	public String[] getMediaTypes();
}
