/*
 * Exposes an L2Context; L2Parser is one of the types that extends it.
 */
package de.obvitix.lookup2.parsers.api;

public interface L2ContextProvider
	{
	public L2Context			getContext();
	}
