/*
 * Declares one accessor that exposes an L2Context; L2Parser inherits it.
 */
package de.obvitix.lookup2.parsers.api.structure;

public interface L2ContextProvider {
	public L2Context getContext();
}
