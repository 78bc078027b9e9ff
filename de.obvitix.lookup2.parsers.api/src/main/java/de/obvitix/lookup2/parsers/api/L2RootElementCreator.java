/*
 * Builds a root element from file data, a parser config and an Eclipse e4 context.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.lookup2.plugins.api.L2FileData;

import org.eclipse.e4.core.contexts.IEclipseContext;

public interface L2RootElementCreator
	{
	public L2RootElement createRootElement(L2FileData fileData, L2ParserConfig parserConfig, IEclipseContext context);
	}
