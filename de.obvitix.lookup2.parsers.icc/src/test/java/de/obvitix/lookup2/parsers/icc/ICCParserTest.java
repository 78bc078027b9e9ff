/*
 * Parses small ICC profiles with the ICCFactory found among the OSGi services, below a RootElement
 * wired like the application's. The result is checked as an indented text dump and through lookups
 * by label. The factory is fetched once per class, while each test gets a fresh window, context
 * and log sink; parse reads all three, so BeforeEach must have run. A valid profile must decode
 * its header, tag table and tag data without any log message. An unknown tag signature must mark
 * itself and its ancestors with an error and log one FATAL message, while its data is still shown.
 */
package de.obvitix.lookup2.parsers.icc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.messages.CdoLogMessage;
import de.obvitix.common.bundles.messages.CdoLogSeverity;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.ParserSelector;
import de.obvitix.lookup2.parsers.impl.RootElement;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichField;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.StreamsHandler;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ICC profiles through the ICCFactory that DS registers, its config and the rich parser, below a
 * RootElement as the program builds it. The templates load their icons from the bundle while the classes
 * initialise, so this runs inside OSGi (with a display).
 */
class ICCParserTest {

	@TempDir
	Path dir;

	/**
	 * Static because the BeforeAll method that fills it is static; all tests share it.
	 */
	private static ICCFactory factory;
	private MTrimmedWindow window;
	private IEclipseContext context;
	/**
	 * Collects the messages logged in this test's context; a valid profile must leave it empty.
	 */
	private CdoLogSink log;

	@BeforeAll
	static void osgi() {
		// Makes sure a display exists before any template class loads its icons.
		Display.getDefault();
		// the factory DS registers as L2Factory, where ModulesHandler finds it
		factory = OsgiRuntime.services(L2Factory.class).stream().filter(ICCFactory.class::isInstance)
				.map(ICCFactory.class::cast).findFirst().orElseThrow();
	}

	@BeforeEach
	void window() {
		window = MBasicFactory.INSTANCE.createTrimmedWindow();
		context = EclipseContextFactory.create();
		context.set(MTrimmedWindow.class, window);
		// the application's command line, without --debug, so hidden elements stay hidden
		context.set(CommandLine.class, new CommandLine());
		// Built by injection from the context, so both set calls above must come first.
		log = ContextInjectionFactory.make(CdoLogSink.class, context);
	}

	private L2Parser parse(byte[] content) throws Exception {
		Path file = Files.write(dir.resolve("profile.icc"), content);
		RootElement root = new RootElement();
		root.setContextVariable(MTrimmedWindow.class, window);
		root.setContextVariable(IEclipseContext.class, context);
		// Every call on this proxy answers Boolean.TRUE, so the parser can use an event broker
		// without a real one.
		root.setContextVariable(IEventBroker.class, (IEventBroker) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEventBroker.class }, (proxy, method, args) -> Boolean.TRUE));
		L2DataStream stream = new StreamsHandler().openStream(file, window);
		// Chunk.create wraps the opened stream; the parser later parses this same chunk through
		// root.getChunk().
		root.setChunk(Chunk.create(stream));
		L2ParserConfig config = (L2ParserConfig) factory.getConfigs().get(0);
		// Offset 0 is the start of the file; the config must accept the file there before a parser
		// is created for it.
		assertTrue(config.checkSuitability(stream, 0));
		L2Parser parser = ParserSelector.createParser(factory, config, root);
		// Added as the root's child, so the lookups below start from the parser, for example
		// Structure, then Header.
		root.addChild(parser);
		assertTrue(parser.parse(root.getChunk(), null));
		return parser;
	}

	/** "indent label [= value]" per element, loading lazy ones as the structure tree does */
	private static void dump(L2Element element, String indent, List<String> lines) throws Exception {
		// Each level adds one space: the parser has none, Structure one, Header two and its fields
		// three, as in the header lines expected below.
		lines.add(indent + (element instanceof L2ParentElement p ? p.getLabel() : element.getTitle())
				+ (element instanceof AbstractRichField<?> f ? " = " + f.printValue() : ""));
		if (element instanceof L2ParentElement p) {
			// Only elements still in the UNKNOWN state are loaded, so lazy children appear in the
			// dump.
			if (p.getState() == L2Element.State.UNKNOWN)
				p.load();
			for (L2Element child : p.getChildren())
				dump(child, indent + " ", lines);
		}
	}

	private static L2ParentElement find(L2ParentElement parent, String label) {
		// Matches the first parent child with this exact label; a miss fails with the label as its
		// message.
		return parent.getChildren().stream().filter(c -> c instanceof L2ParentElement p && label.equals(p.getLabel()))
				.map(c -> (L2ParentElement) c).findFirst().orElseThrow(() -> new AssertionError(label));
	}

	@Test
	void headerTagTableAndTagData() throws Exception {
		L2Parser parser = parse(IccProfiles.tinyV4());
		List<String> lines = new ArrayList<>();
		dump(parser, "", lines);

		// header fields decoded, the CMM type through its value set
		L2ParentElement header = find(find(parser, "Structure"), "Header");
		// The first header child is the CMM type field; its value is resolved through the value
		// set to an entity with a description.
		assertEquals("Little CMS CMM ('lcms')", ((AbstractRichField<?>) header.getChildren().get(0)).matchingEntity().getDescription());
		assertTrue(lines.containsAll(List.of("   Profile version number = 4.3.0", "   Date and Time = 2024-05-17T12:30Z",
				"   Device Manufacturer = 'OBVX' - 4F425658", "   Profile Id = {Not used}")), () -> String.join("\n", lines));
		// tag table with names
		assertTrue(lines.containsAll(List.of("   Tag Count = 3", "    copyrightTag", "    mediaWhitePointTag", "    deviceMfgDescTag",
				"     Offset = 192", "     Size = 20")), () -> String.join("\n", lines));
		// text and data tags decoded, other types as raw bytes
		int data = lines.indexOf("  Element data");
		// The expected block runs from Element data to the very end, so that subtree must come
		// last in the dump.
		assertEquals(List.of("  Element data", "   copyrightTag", "    ElementValue", "     textType", "      Type Signature = 1,952,807,028",
				"      Placeholder = 0x00000000", "      Text (US-ASCII) = Public Domain", "    Placeholder = 0x0000",
				"   mediaWhitePointTag", "    ElementValue", "     unknown", "      Type Signature = 1,482,250,784",
				"      Placeholder = 0x00000000", "      Byte Array = 0x0000F6D6000100000000D32D",
				"   deviceMfgDescTag", "    ElementValue", "     dataType (UTF-8)", "      Type Signature = 1,684,108,385",
				"      Placeholder = 0x00000000", "      dataType Type = 0", "      Text (UTF-8) = obvitix"),
				lines.subList(data, lines.size()));
		assertEquals(List.of(), log.getLogMessages());
	}

	@Test
	void unknownTagSignatureIsMarkedWithAnError() throws Exception {
		// The tag sizes add up: cprt is 4 + 4 + 2 = 10 bytes (type, zero word, "x\0"), and zzzz is
		// 4 + 4 + 4 + 4 = 16 bytes (type, zero word, one int, four data bytes).
		L2Parser parser = parse(IccProfiles.profile("lcms",
				"cprt", ByteBuffer.allocate(10).put(IccProfiles.ascii("text")).putInt(0).put(IccProfiles.ascii("x\0")).array(),
				"zzzz", ByteBuffer.allocate(16).put(IccProfiles.ascii("data")).putInt(0).putInt(1).put(new byte[] { 1, 2, 3, 4 }).array()));

		L2ParentElement tags = find(find(parser, "Structure"), "Tags");
		// The unknown tag is labelled with its signature inside the Loop of Tags.
		L2ParentElement unknown = find(find(tags, "Loop"), "Unknown ('zzzz')");
		assertTrue(unknown.markerIsSet(Marker.ERROR));
		assertTrue(tags.markerIsSet(Marker.ERROR), "the error shows on the ancestors too");
		// Exactly one FATAL message concerns the unknown element itself.
		List<CdoLogMessage> errors = log.filterLogMessages(CdoLogSeverity.FATAL, unknown);
		assertEquals(1, errors.size(), () -> log.getLogMessages().toString());
		// the data behind the unknown tag is still read (binary 'data' type)
		List<String> lines = new ArrayList<>();
		dump(find(find(find(parser, "Structure"), "Element data"), "Unknown ('zzzz')"), "", lines);
		// The four trailing bytes, 01 02 03 04, appear as the byte array three levels down.
		assertTrue(lines.contains("   Byte Array = 0x01020304"), () -> String.join("\n", lines));
	}
}
