/*
 * Declares creating a parser from a config, a name and a parent element, destroying it again, and
 * a fixed PARSER factory type.
 */
package de.obvitix.lookup2.parsers.api;

import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Factory;

public interface L2ParserFactory extends L2Factory
	{
	public L2Parser				createParser(L2ParserConfig parserConfig, String name, L2ParentElement parent) throws L2Exception;

	public void					destroyParser(L2Parser parser);

	@Override
	default public L2FactoryType	getType()
										{
										return L2FactoryType.PARSER;
										}

	}
