/*
 * Static helpers that take the ModulesHandler from the parent element's context, pick a parser
 * configuration and factory from it, and build an L2Parser. The configuration is chosen either by
 * media type or by letting each L2ParserConfig test a data chunk. Every public path ends in the
 * private createParser, which accepts only configurations offering structure or objects. It puts
 * the parser itself, its configuration, its factory and the ISO-8859-1 charset into the parser's
 * context, then calls postConstruct. Failures are logged against the window's hash code and return
 * null.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public final class ParserSelector {

	private static final CdoLogger LOGGER = new CdoLogger("Structure"); //$NON-NLS-1$

	/**
	 * Private constructor prevents instantiation; only the static methods are used.
	 */
	private ParserSelector() {
	}

	public static L2Parser createParser(String mediaType, L2ParentElement parentElement) {
		ModulesHandler modulesHandler = parentElement.getContextVariable(ModulesHandler.class);
		MTrimmedWindow window = parentElement.getContextVariable(MTrimmedWindow.class);
		L2ParserConfig config = (L2ParserConfig) modulesHandler.getParserConfig(mediaType);
		L2ParserFactory factory = (L2ParserFactory) modulesHandler.getFactory(config);
		// Checked here as well as in the private overload so that an unsupported media type logs
		// its own fatal message naming that media type, instead of the generic info message.
		if (factory != null && config != null && (config.hasStructure() || config.hasObjects())) {
			return createParser(factory, config, mediaType, parentElement);
		} else {
			LOGGER.fatal(window.hashCode(), "Parser", null, Messages.getString("ROOT_CONTAINER_NOT_CREATABLE_MEDIATYPE"), mediaType); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	public static L2Parser createParser(L2Chunk dataChunk, L2ParentElement parentElement) {
		ModulesHandler modulesHandler = parentElement.getContextVariable(ModulesHandler.class);
		// Each config that is an L2ParserConfig tests the chunk's stream from its start byte; the
		// first suitable one in the collection's encounter order is taken, or null when none fits.
		L2ParserConfig config = (L2ParserConfig) modulesHandler.getConfigs().parallelStream()
				.filter(c -> c instanceof L2ParserConfig)
				.filter(c -> ((L2ParserConfig) c).checkSuitability(dataChunk.getStream(), dataChunk.getStartByte()))
				.findFirst().orElse(null);
		L2ParserFactory factory = (L2ParserFactory) modulesHandler.getFactory(config);
		// A null config or factory reaches the private method, which logs at info level and
		// returns null.
		return createParser(factory, config, null, parentElement);
	}

	public static L2Parser createParser(L2ParserFactory factory, L2ParserConfig config, L2ParentElement parentElement) {
		return createParser(factory, config, null, parentElement);
	}

	private static L2Parser createParser(L2ParserFactory factory, L2ParserConfig config, String mediaType, L2ParentElement parentElement) {
		if (factory != null && config != null && (config.hasStructure() || config.hasObjects())) {
			try {
				L2Parser parser = factory.createParser(config, mediaType, parentElement);
				// The context is filled before postConstruct, so the charset, config and factory
				// are already present when the parser's setup runs.
				if (parser != null) {
					parser.setContextVariable(L2Parser.class, parser);
					parser.setContextVariable(L2ParserConfig.class, config);
					parser.setContextVariable(L2ParserFactory.class, factory);
					parser.setContextVariable(Charset.class, StandardCharsets.ISO_8859_1);
					parser.postConstruct();
					return parser;
				}
			} catch (L2Exception e) {
				LOGGER.error(parentElement.getContextVariable(MTrimmedWindow.class).hashCode(), e.getLocalizedMessage(), e);
			}
		}
		// Reached when the guard fails, when the factory returns null, or after an L2Exception
		// from creation or postConstruct has been logged.
		LOGGER.info(parentElement.getContextVariable(MTrimmedWindow.class).hashCode(), Messages.getString("ROOT_CONTAINER_NOT_CREATABLE")); //$NON-NLS-1$
		return null;
	}

}
