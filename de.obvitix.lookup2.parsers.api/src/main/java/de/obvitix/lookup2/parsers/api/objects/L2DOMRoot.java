package de.obvitix.lookup2.parsers.api.objects;

import de.obvitix.lookup2.parsers.api.L2Parser;

/**
 * Special DOM object that is the root object of a parser.
 */
public interface L2DOMRoot extends L2DOMObject
{
	/**
	 * Narrowed here so callers reach the owning parser straight from the root.
	 */
	public L2Parser getParser();
}
