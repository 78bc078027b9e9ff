/*
 * Runs inside a started OSGi framework. Before all tests it picks the XML and Text formats from
 * the L2Format services, registers a PlugIn factory, and makes one shared ModulesHandler by e4
 * injection. The tests check how the handler maps formats, media types and file globs to the
 * plug-in's configs. They also check how a changed or invalid glob is written to the instance-area
 * preferences and read by a fresh handler injected into the same context. The glob tests change
 * the shared handler's state.
 */
package de.obvitix.lookup2.plugins.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.messages.CdoLogMessage;
import de.obvitix.common.bundles.messages.CdoLogSeverity;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Module discovery and file mappings, inside the OSGi framework: the formats are the DS services of
 * the formats bundle, a plug-in registers its L2Factory service, and ModulesHandler is made by e4
 * injection as GlobalAppManager gets it.
 */
class ModulesHandlerTest {
	/**
	 * The handler's preferences file below the instance area, named after the handler class as
	 * Eclipse scoped preferences store them.
	 */
	private static final String PREFS_FILE =
			".metadata/.plugins/org.eclipse.core.runtime/.settings/" + ModulesHandler.class.getName() + ".prefs";

	static IEclipseContext context;
	/**
	 * Found by format name in startWithAPlugIn; it stays null if no format of that name is
	 * registered.
	 */
	static L2Format xml;
	static L2Format text;
	static PlugIn plugIn;
	static ModulesHandler modulesHandler;

	@TempDir Path folder;

	/** A plug-in bundle's factory: parser and viewer for XML, a parser for text. */
	static final class PlugIn implements L2Factory {
		/**
		 * These configs are built when PlugIn is constructed, so xml and text must already be set
		 * by then.
		 */
		final Config xmlParser = new Config(xml, L2ConfigType.PARSER);
		final Config xmlViewer = new Config(xml, L2ConfigType.VIEWER);
		final Config textParser = new Config(text, L2ConfigType.PARSER);

		@Override public L2FactoryType getType() { return L2FactoryType.PARSER; }
		@Override public String getName() { return "Test plug-in"; }
		/**
		 * The XML parser and viewer share a format, so together they form one config set for an
		 * XML file.
		 */
		@Override public List<L2Config> getConfigs() { return List.of(xmlParser, xmlViewer, textParser); }
		@Override public void loadPreferences() { }
		@Override public void persistPreferences() { }
		@Override public void dispose() { }
	}

	/**
	 * Record components named getFormat and getType implement the interface's accessors directly.
	 * Record equality compares only format and type, so the tests use assertSame where identity
	 * matters.
	 */
	record Config(L2Format getFormat, L2ConfigType getType) implements L2Config {
		@Override public boolean creatable() { return true; }
	}

	@BeforeAll
	static void startWithAPlugIn() {
		for (L2Format format : OsgiRuntime.services(L2Format.class)) {
			if (format.getName().equals("XML")) xml = format;
			if (format.getName().equals("Text")) text = format;
		}
		plugIn = new PlugIn();
		// Registered with null properties before the handler is made, so the handler finds the
		// plug-in among the L2Factory services.
		OsgiRuntime.context().registerService(L2Factory.class, plugIn, null);
		context = OsgiRuntime.eclipseContext();
		// make both creates and injects the handler; later handlers are created with new and
		// injected to stand for the next start.
		modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, context);
	}

	@Test
	void formatsAndConfigsOfTheRegisteredFactoriesAreFound() {
		assertEquals(List.of(plugIn), modulesHandler.getFactories());
		// each factory is put into the context under its class name
		assertSame(plugIn, context.get(PlugIn.class.getName()));
		assertEquals(Set.of(xml, text), modulesHandler.getFormats());
		assertSame(plugIn.xmlParser, modulesHandler.getParserConfig(xml));
		// Media type lookup ignores case: TEXT/XML finds the XML viewer.
		assertSame(plugIn.xmlViewer, modulesHandler.getViewerConfig("TEXT/XML"));
		// Text has only a parser config, so no viewer is found for it.
		assertSame(null, modulesHandler.getViewerConfig(text));
		assertSame(plugIn, modulesHandler.getFactory(plugIn.textParser));
		// Only formats that have a config contribute media types, here XML and Text.
		assertEquals(Set.of("text/plain", "text/xml"), modulesHandler.getMediaTypes());
	}

	@Test
	void aChangedGlobIsPersistedAndPicksTheConfigOnTheNextStart() throws Exception {
		Path xmlFile = Files.writeString(folder.resolve("invoice.xml"), "<a/>");
		Path dataFile = Files.writeString(folder.resolve("invoice.dat"), "<a/>");
		// default glob of the format
		assertEquals(xml.getDefaultGlob(), modulesHandler.getGlob(xml));
		assertEquals(List.of(plugIn.xmlParser), modulesHandler.getParserConfigs(xmlFile));
		// A .dat file matches no default glob, so it gets no config set.
		assertEquals(List.of(), modulesHandler.getConfigSets(dataFile));

		// what the file mappings page does on OK
		modulesHandler.replaceGlob(xml, "**/*.dat");
		// Persisting is what carries the new glob to the preferences file and so to the next
		// handler.
		modulesHandler.persistPreferences();

		String stored = Files.readString(OsgiRuntime.instanceArea().resolve(PREFS_FILE));
		// The glob is stored under Globs/ plus the canonical name of the format's class.
		assertTrue(stored.contains("Globs/" + xml.getClass().getCanonicalName() + "=**/*.dat"), stored);

		// the next start's handler loads the mapping and picks the config set by it
		ModulesHandler next = new ModulesHandler();
		// A new instance injected into the same context stands for the program's next start and
		// loads the stored mappings.
		ContextInjectionFactory.inject(next, context);
		assertEquals("**/*.dat", next.getGlob(xml));
		List<Map<L2ConfigType, L2Config>> configSets = next.getConfigSets(dataFile);
		assertEquals(1, configSets.size());
		assertSame(plugIn.xmlParser, configSets.get(0).get(L2ConfigType.PARSER));
		assertSame(plugIn.xmlViewer, configSets.get(0).get(L2ConfigType.VIEWER));
		// Once its glob is replaced, the XML format no longer matches .xml files.
		assertEquals(List.of(), next.getConfigSets(xmlFile));
		assertEquals(text.getDefaultGlob(), next.getGlob(text));
	}

	@Test
	void anInvalidGlobIsReportedAndTheNextStartFallsBackToTheDefault() throws Exception {
		Path textFile = Files.writeString(folder.resolve("notes.txt"), "text");
		CdoLogSink log = ContextInjectionFactory.make(CdoLogSink.class, context);

		modulesHandler.replaceGlob(text, "**/*.{txt");

		// An unparsable glob is logged as FATAL with the pattern in the message, and the format is
		// left with no glob, so notes.txt matches nothing.
		CdoLogMessage message = log.getLogMessages().get(0);
		assertEquals(CdoLogSeverity.FATAL, message.getSeverity());
		assertEquals("Invalid glob pattern: **/*.{txt", message.getMessage());
		assertNull(modulesHandler.getGlob(text));
		assertEquals(List.of(), modulesHandler.getConfigSets(textFile));

		// Persisting a format that has no glob lets the next start fall back to that format's
		// default glob.
		modulesHandler.persistPreferences();
		ModulesHandler next = new ModulesHandler();
		ContextInjectionFactory.inject(next, context);
		assertEquals(text.getDefaultGlob(), next.getGlob(text));
		assertEquals(List.of(plugIn.textParser), next.getParserConfigs(textFile));
	}
}
