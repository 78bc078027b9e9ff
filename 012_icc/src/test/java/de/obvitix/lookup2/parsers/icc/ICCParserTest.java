package de.obvitix.lookup2.parsers.icc;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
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

	private static ICCFactory factory;
	private MTrimmedWindow window;
	private CdoLogSink log;

	@BeforeAll
	static void osgi() {
		Display.getDefault();
		// the factory DS registers as L2Factory, where ModulesHandler finds it
		factory = OsgiRuntime.services(L2Factory.class).stream().filter(ICCFactory.class::isInstance)
				.map(ICCFactory.class::cast).findFirst().orElseThrow();
	}

	@BeforeEach
	void window() {
		window = MBasicFactory.INSTANCE.createTrimmedWindow();
		IEclipseContext context = EclipseContextFactory.create();
		context.set(MTrimmedWindow.class, window);
		log = ContextInjectionFactory.make(CdoLogSink.class, context);
	}

	private L2Parser parse(byte[] content) throws Exception {
		Path file = Files.write(dir.resolve("profile.icc"), content);
		RootElement root = new RootElement();
		root.setContextVariable(MTrimmedWindow.class, window);
		root.setContextVariable(IEventBroker.class, (IEventBroker) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEventBroker.class }, (proxy, method, args) -> Boolean.TRUE));
		L2DataStream stream = new StreamsHandler().openStream(file, window);
		root.setChunk(Chunk.create(stream));
		L2ParserConfig config = (L2ParserConfig) factory.getConfigs().get(0);
		assertTrue(config.checkSuitability(stream, 0));
		L2Parser parser = ParserSelector.createParser(factory, config, root);
		root.addChild(parser);
		assertTrue(parser.parse(root.getChunk(), null));
		return parser;
	}

	/** "indent label [= value]" per element, visible or not */
	private static void dump(L2Element element, String indent, List<String> lines) throws Exception {
		String line = indent + (element instanceof L2ParentElement p ? p.getLabel() : element.getTitle())
				+ (element instanceof AbstractRichField<?> f ? " = " + f.printValue() : "") + (element.isVisible() ? "" : " (hidden)")
				+ " " + java.util.Arrays.toString(element.getMarkers());
		lines.add(line);
		if (element instanceof L2ParentElement p) {
			for (L2Element child : p.getChildren())
				dump(child, indent + "  ", lines);
		}
	}

	@Test
	void dumpTiny() throws Exception {
		List<String> lines = new ArrayList<>();
		dump(parse(IccProfiles.tinyV4()), "", lines);
		lines.forEach(System.out::println);
		System.out.println(log.getLogMessages());
	}

	@Test
	void dumpOdd() throws Exception {
		List<String> lines = new ArrayList<>();
		dump(parse(IccProfiles.profile("lcms",
				"cprt", ByteBuffer.allocate(10).put(IccProfiles.ascii("text")).putInt(0).put(IccProfiles.ascii("x\0")).array(),
				"zzzz", ByteBuffer.allocate(16).put(IccProfiles.ascii("data")).putInt(0).putInt(1).put(new byte[] { 1, 2, 3, 4 }).array(),
				"desc", ByteBuffer.allocate(16).put(IccProfiles.ascii("mluc")).putInt(0).putInt(0).putInt(12).array())), "", lines);
		lines.forEach(System.out::println);
		System.out.println(log.getLogMessages());
	}
}
