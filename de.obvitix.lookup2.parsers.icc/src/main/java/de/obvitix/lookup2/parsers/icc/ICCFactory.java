/*
 * Registers the ICC profile parser with the framework as a singleton component. It exposes one
 * shared configuration and builds a new parser for each request. Preference and disposal hooks are
 * accepted but do nothing.
 */
package de.obvitix.lookup2.parsers.icc;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Factory;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Arrays;
import java.util.List;

import org.eclipse.e4.core.services.nls.Translation;
import org.osgi.service.component.annotations.Component;

/**
 * Factory to create parsers for ICC profiles.
 * <p>
 * <br>
 * 
 */
@Singleton
@Component
public class ICCFactory implements L2Factory, L2ParserFactory {

	@Translation
	@Inject
	Messages messages;

	/**
	 * Static and fixed-size, so every factory instance returns the same single ICCConfig.
	 */
	private static final List<L2Config> configs = Arrays.asList(new ICCConfig());

	@PostConstruct
	public void init() {
	}

	@Override
	public List<L2Config> getConfigs() {
		return configs;
	}

	@Override
	public String getName() {
		return "ICC Profile Parser"; //$NON-NLS-1$
	}

	@Override
	public void loadPreferences() {

	}

	@Override
	public void persistPreferences() {

	}

	@Override
	public L2Parser createParser(L2ParserConfig config, String mediaType, L2ParentElement parentElement) {
		// The config, mediaType and parentElement's type are not used to pick the parser. Every
		// call builds a new ICCParser on the shared ICCParserTpl.INSTANCE.
		return new ICCParser(parentElement, ICCParserTpl.INSTANCE);
	}

	@Override
	public void destroyParser(L2Parser parser) {

	}

	@Override
	public void dispose() {

		// Do nothing
	}

}
