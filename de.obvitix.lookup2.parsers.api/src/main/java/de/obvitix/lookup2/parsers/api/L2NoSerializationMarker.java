/*
 * A member-free subtype of L2Element, so only elements can carry this tag.
 */
package de.obvitix.lookup2.parsers.api;

public interface L2NoSerializationMarker extends L2Element
	{
	}
