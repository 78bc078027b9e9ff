/*
 * Registers the XML parser as a singleton component: it exposes one shared XMLConfig and builds a
 * new XMLParser for each request. The preference, destroy and dispose hooks do nothing, and the
 * factory keeps no per-parser state.
 */
package de.obvitix.lookup2.parsers.xml;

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

/*
 * The L2ParserFactory for XML data.
 */
@Singleton
@Component
public class XMLFactory implements L2Factory, L2ParserFactory {

	/**
	 * Fixed-size list built once per class and returned by every getConfigs call, so all callers
	 * share the same XMLConfig instance.
	 */
	private static final List<L2Config> configs = Arrays.asList(new L2Config[] {new XMLConfig()});
	@Inject
	@Translation
    Messages messages;
	
	@PostConstruct
	public void init() {
	}
	
	@Override
	public List<L2Config> getConfigs() {
		return configs;
	}

	@Override
	public String getName() {
		return "XML Parser";
	}

    @Override
    public void loadPreferences() { }

    @Override
    public void persistPreferences() { }

	@Override
	public L2Parser createParser(L2ParserConfig config, String mediaType ,L2ParentElement parentElement) {
		// Config and mediaType are not used; each call yields a new parser bound to the given
		// parent element.
		return new XMLParser(parentElement);
	}

	@Override
	public void destroyParser(L2Parser parser) {
	}

    @Override
    public void dispose() {
    }

}
