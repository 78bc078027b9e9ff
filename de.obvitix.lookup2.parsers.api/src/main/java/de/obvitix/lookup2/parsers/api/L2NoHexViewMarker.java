/*
 * An empty interface with no members; it serves only as a type tag.
 */
package de.obvitix.lookup2.parsers.api;

public interface L2NoHexViewMarker
	{
	}
