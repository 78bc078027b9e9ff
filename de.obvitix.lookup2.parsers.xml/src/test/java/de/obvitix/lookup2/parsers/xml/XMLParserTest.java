/*
 * Runs the XML parser end to end: each test writes a file into a temporary directory, builds a
 * RootElement with a window and a stub event broker, opens a stream on the file, takes the
 * factory's first config and parses. The tests then check the resulting tree of DOM nodes and
 * their labels, DTD and XSD validation messages collected in a CdoLogSink, a structure search run
 * as an Eclipse job on the UI thread, and encoding detection by byte order mark and by
 * declaration. The factory is looked up once per class; window and log are made fresh for each
 * test.
 */
package de.obvitix.lookup2.parsers.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.messages.CdoLogMessage;
import de.obvitix.common.bundles.messages.CdoLogSeverity;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.AbstractParser;
import de.obvitix.lookup2.parsers.impl.GenericSearchCriteria;
import de.obvitix.lookup2.parsers.impl.ParserSelector;
import de.obvitix.lookup2.parsers.impl.RootElement;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.StreamsHandler;
import de.obvitix.lookup2.parsers.xmp.leafs.TextNode;
import de.obvitix.lookup2.parsers.xmp.leafs.XmlElement;
import de.obvitix.lookup2.parsers.xmp.nodes.DocTypeNode;
import de.obvitix.lookup2.parsers.xmp.nodes.DocumentNode;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchDirection;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria.L2SearchMode;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * XML files through the XMLFactory that DS registers, its config and the parser, below a RootElement as the program builds it. The elements load their marker icons from
 * their bundle while the class initialises, so this runs inside OSGi (with a display).
 */
class XMLParserTest {

	/**
	 * JUnit gives every test its own empty directory, so external DTD and XSD files written here
	 * sit beside the parsed file.
	 */
	@TempDir
	Path dir;

	private static XMLFactory factory;
	private MTrimmedWindow window;
	/**
	 * The tests read validation warnings from this sink, filtered by the parser or element they
	 * were logged for.
	 */
	private CdoLogSink log;

	@BeforeAll
	static void osgi() {
		// Display.getDefault creates the display on this thread if none exists, making it the UI
		// thread that the search test later pumps and that new Shell instances need.
		Display.getDefault();
		// the factory DS registers as L2Factory, where ModulesHandler finds it
		factory = OsgiRuntime.services(L2Factory.class).stream().filter(XMLFactory.class::isInstance)
				.map(XMLFactory.class::cast).findFirst().orElseThrow();
	}

	@BeforeEach
	void window() {
		// A fresh window per test, so context values set on it in one test do not leak into the
		// next.
		window = MBasicFactory.INSTANCE.createTrimmedWindow();
		IEclipseContext context = EclipseContextFactory.create();
		context.set(MTrimmedWindow.class, window);
		// The sink is built by injection from a context holding this same window, which parse also
		// hands to the root element and the stream.
		log = ContextInjectionFactory.make(CdoLogSink.class, context);
	}

	private L2Parser parse(String name, byte[] content) throws Exception {
		// The file name decides the relative location from which an external DTD or XSD is
		// resolved.
		Path file = Files.write(dir.resolve(name), content);
		RootElement root = new RootElement();
		root.setContextVariable(MTrimmedWindow.class, window);
		// A proxy event broker that answers every method call with Boolean.TRUE, so no real event
		// system is needed.
		root.setContextVariable(IEventBroker.class, (IEventBroker) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IEventBroker.class }, (proxy, method, args) -> Boolean.TRUE));
		L2DataStream stream = new StreamsHandler().openStream(file, window);
		root.setChunk(Chunk.create(stream));
		// Every test uses the first config of the factory, and the assertion below fails if it
		// does not accept the stream at offset 0.
		L2ParserConfig config = (L2ParserConfig) factory.getConfigs().get(0);
		assertTrue(config.checkSuitability(stream, 0));
		L2Parser parser = ParserSelector.createParser(factory, config, root);
		// The parser is added under the root before it parses, so parser.getParent() reaches this
		// root element later.
		root.addChild(parser);
		// parse must report success; a false result fails the test here instead of in a later tree
		// check.
		assertTrue(parser.parse(root.getChunk(), null));
		return parser;
	}

	/**
	 * Casts without checking, so a leaf child or an index beyond the children throws.
	 */
	private static L2ParentElement child(L2ParentElement parent, int index) {
		return (L2ParentElement) parent.getChildren().get(index);
	}

	/**
	 * Returns the DOM text of the first visible TextNode child, skipping invisible ones, or null
	 * when there is none.
	 */
	private static String text(L2ParentElement element) {
		return element.getChildren().stream().filter(c -> c instanceof TextNode && c.isVisible()).findFirst()
				.map(c -> ((TextNode) c).getNode().getTextContent()).orElse(null);
	}

	@Test
	void searchingTheStructureFindsAnElement() throws Exception {
		L2Parser parser = parse("search.xml", "<?xml version=\"1.0\"?>\n<root><item id=\"x\">hello</item></root>\n".getBytes(StandardCharsets.UTF_8));
		// what the search job takes from the window (the program's root element publishes its context) and the
		// window's progress monitor, which the program's progress provider hands every job
		Display display = Display.getDefault();
		// The search job takes its Shell and UISynchronize from this context, and publishes the
		// found element into it as L2ParentElement.
		IEclipseContext windowContext = EclipseContextFactory.create();
		window.setContext(windowContext);
		windowContext.set(Shell.class, new Shell(display));
		// Each call delegates to the default display, whose thread is this test thread, so queued
		// work only runs while the loop below dispatches events.
		windowContext.set(UISynchronize.class, new UISynchronize() {
			@Override public void syncExec(Runnable runnable) { display.syncExec(runnable); }
			@Override public void asyncExec(Runnable runnable) { display.asyncExec(runnable); }
			@Override protected boolean isUIThread(Thread thread) { return display.getThread() == thread; }
			@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
			@Override protected boolean dispatchEvents() { return display.readAndDispatch(); }
		});
		// Publishing the window context on the root element is how the search job reaches it.
		parser.getParent().setContextVariable(IEclipseContext.class, windowContext);
		// The proxy returns itself for addJob so calls can chain, false for boolean methods such
		// as isCanceled so the job never sees a cancel, and null for everything else.
		L2ProgressMonitor monitor = (L2ProgressMonitor) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { L2ProgressMonitor.class },
				(proxy, method, args) -> method.getName().equals("addJob") ? proxy : method.getReturnType() == boolean.class ? false : null);
		// Set on the global job manager, so every job created from now on gets this monitor.
		Job.getJobManager().setProgressProvider(new ProgressProvider() {
			@Override
			public IProgressMonitor createMonitor(Job job) {
				return monitor;
			}
		});

		// "Search" from the parser down (some elements of an XML tree have no chunk): the first element holding the text
		((AbstractParser) parser).searchStructure(new GenericSearchCriteria("item", false, true, L2SearchDirection.DOWN, L2SearchMode.SEARCH),
				(L2ParentElement) parser);
		// A ten-second deadline keeps the loop from spinning forever if the job never ends.
		long end = System.currentTimeMillis() + 10_000;
		// the job ends in the UI thread (it resets the cursor there)
		while (!(windowContext.get(L2ParentElement.class) != null && Job.getJobManager().isIdle()) && System.currentTimeMillis() < end) {
			display.readAndDispatch();
		}
		// An element with attributes is labelled by its name and the attribute in parentheses.
		assertEquals("item (id=x)", windowContext.get(L2ParentElement.class).getLabel());
	}

	@Test
	void structureTreeWithInternalDtd() throws Exception {
		L2Parser parser = parse("tiny-dtd.xml", """
				<?xml version="1.0" encoding="UTF-8"?>
				<!DOCTYPE order [
				  <!ELEMENT order (item+)>
				  <!ATTLIST order id CDATA #REQUIRED>
				  <!ELEMENT item (#PCDATA)>
				  <!ATTLIST item qty CDATA "1" sku CDATA #IMPLIED>
				  <!ENTITY shop "obvitix shop">
				]>
				<!-- tiny order -->
				<?render mode="fast"?>
				<order id="42"><item qty="2" sku="A1">Widget from &shop;</item><item sku="B2"><![CDATA[<raw> & text]]></item></order>
				""".getBytes(StandardCharsets.UTF_8));

		// The parser's first child is the document node; its children are the top-level nodes in
		// file order.
		DocumentNode document = assertInstanceOf(DocumentNode.class, parser.getChildren().get(0));
		List<L2Element> top = document.getChildren();
		// Labels in order: the DOCTYPE by its root name, the comment as a placeholder, the
		// processing instruction by its target, and the root element with its id attribute.
		assertEquals(List.of("order", "<!-- ... -->", "render", "order (id=42)"), top.stream().map(e -> ((L2ParentElement) e).getLabel()).toList());
		DocTypeNode doctype = assertInstanceOf(DocTypeNode.class, top.get(0));
		// load is called before the DOCTYPE children are listed, which then show the DTD and the
		// one entity.
		doctype.load();
		assertEquals(List.of("DTD", "Entity"), doctype.getChildren().stream().map(L2Element::getId).toList());
		// the properties part shows each leaf of the DOCTYPE node; the entity (no DOM value) shows its name
		Shell shell = new Shell();
		((XmlElement) doctype.getChildren().get(1)).showContent(shell);
		assertEquals("shop", ((StyledText) shell.getChildren()[1]).getText());
		shell.dispose();

		L2ParentElement order = (L2ParentElement) top.get(3);
		// The items sit at indexes 1 and 2 of order, because index 0 holds another child. With
		// more than one attribute, the label shows the first and then an ellipsis.
		assertEquals("item (qty=2, ...)", child(order, 1).getLabel());
		// The entity reference was replaced with the text declared in the internal DTD.
		assertEquals("Widget from obvitix shop", text(child(order, 1)));
		// the default value of qty comes from the DTD, the CDATA section became text
		assertEquals("item (qty=1, ...)", child(order, 2).getLabel());
		assertEquals("<raw> & text", text(child(order, 2)));
		// The whole log, not only warnings, must be empty for a document that matches its DTD.
		assertEquals(List.of(), log.getLogMessages(), "a valid document gives no validation messages");
	}

	@Test
	void dtdViolationIsLoggedForTheParser() throws Exception {
		// order is declared EMPTY with a required id, and <order/> has no id, so exactly one
		// violation is expected.
		L2Parser parser = parse("bad-dtd.xml", """
				<?xml version="1.0"?>
				<!DOCTYPE order [
				  <!ELEMENT order EMPTY>
				  <!ATTLIST order id CDATA #REQUIRED>
				]>
				<order/>
				""".getBytes(StandardCharsets.UTF_8));

		List<CdoLogMessage> warnings = log.filterLogMessages(CdoLogSeverity.WARNING, parser);
		// The message supplier prints every logged message only when the count is wrong.
		assertEquals(1, warnings.size(), () -> log.getLogMessages().toString());
		assertTrue(warnings.get(0).getMessage().contains("\"id\" is required"), warnings.get(0).getMessage());
	}

	@Test
	void externalDtdIsReadFromBesideTheFileAndAWebOneIsNotValidatedAgainst() throws Exception {
		Files.writeString(dir.resolve("order.dtd"), """
				<!ELEMENT order (item+)>
				<!ATTLIST order id CDATA #REQUIRED>
				<!ELEMENT item (#PCDATA)>
				""");
		// The SYSTEM identifier is resolved against the file's directory, finding order.dtd
		// written just above; the order element there lacks the required id.
		L2Parser local = parse("order.xml", """
				<?xml version="1.0"?>
				<!DOCTYPE order SYSTEM "order.dtd">
				<order><item>one</item><item>two</item></order>
				""".getBytes(StandardCharsets.UTF_8));
		List<CdoLogMessage> warnings = log.filterLogMessages(CdoLogSeverity.WARNING, local);
		assertEquals(1, warnings.size(), () -> log.getLogMessages().toString());
		assertTrue(warnings.get(0).getMessage().contains("\"id\" is required"), warnings.get(0).getMessage());

		// the DTD on the web is not fetched, so the page is not validated against it
		L2Parser web = parse("page.xml", """
				<?xml version="1.0"?>
				<!DOCTYPE html PUBLIC "-//W3C//DTD XHTML 1.0 Strict//EN" "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd">
				<html xmlns="http://www.w3.org/1999/xhtml"><head><title>Page</title></head><body><p>text</p></body></html>
				""".getBytes(StandardCharsets.UTF_8));
		// Both parsers share one log, so filtering by the parser is what separates the web page's
		// messages from the local file's warning.
		assertEquals(List.of(), log.filterLogMessages(CdoLogSeverity.WARNING, web));
	}

	@Test
	void xsdMessageIsLoggedAgainstTheElement() throws Exception {
		Files.writeString(dir.resolve("tiny.xsd"), """
				<xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema">
				  <xs:element name="order">
				    <xs:complexType>
				      <xs:sequence>
				        <xs:element name="item" maxOccurs="unbounded">
				          <xs:complexType>
				            <xs:simpleContent>
				              <xs:extension base="xs:string">
				                <xs:attribute name="sku" type="xs:string" use="required"/>
				              </xs:extension>
				            </xs:simpleContent>
				          </xs:complexType>
				        </xs:element>
				      </xs:sequence>
				    </xs:complexType>
				  </xs:element>
				</xs:schema>
				""");
		// The noNamespaceSchemaLocation is resolved beside the file; the second item lacks the
		// required sku.
		L2Parser parser = parse("tiny-xsd.xml", """
				<?xml version="1.0" encoding="UTF-8"?>
				<order xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xsi:noNamespaceSchemaLocation="tiny.xsd"><item sku="A1">one</item><item>two</item></order>
				""".getBytes(StandardCharsets.UTF_8));

		// child 0 of the parser is the document node, and its child 0 is the order element.
		L2ParentElement order = child(child(parser, 0), 0);
		// Index 3 of order is the second item. An element with only text and no attributes is
		// labelled name: text.
		L2ParentElement second = child(order, 3);
		assertEquals("item: two", second.getLabel());
		// The warning is filed against the failing element itself, not the parser, and carries the
		// element name as its reason.
		List<CdoLogMessage> warnings = log.filterLogMessages(CdoLogSeverity.WARNING, second);
		assertEquals(1, warnings.size(), () -> log.getLogMessages().toString());
		assertEquals("item", warnings.get(0).getReason());
		assertTrue(warnings.get(0).getMessage().contains("cvc-complex-type.4: Attribute 'sku' must appear on element 'item'"),
				warnings.get(0).getMessage());
	}

	@Test
	void encodingByBomAndByDeclaration() throws Exception {
		byte[] text = "<name>M\u00fcller</name>".getBytes(StandardCharsets.UTF_16LE);
		// The two extra bytes hold the UTF-16LE byte order mark; there is no XML declaration, so
		// only the mark tells the parser the encoding.
		byte[] withBom = new byte[text.length + 2];
		withBom[0] = (byte) 0xFF;
		withBom[1] = (byte) 0xFE;
		System.arraycopy(text, 0, withBom, 2, text.length);
		assertEquals("name: M\u00fcller", child(child(parse("bom.xml", withBom), 0), 0).getLabel());

		// In ISO-8859-1 the umlaut is a single byte that is not valid UTF-8 on its own, so the
		// label only comes out right if the encoding declaration is honoured.
		byte[] latin = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><name>M\u00fcller</name>".getBytes(StandardCharsets.ISO_8859_1);
		assertEquals("name: M\u00fcller", child(child(parse("latin.xml", latin), 0), 0).getLabel());
	}
}
