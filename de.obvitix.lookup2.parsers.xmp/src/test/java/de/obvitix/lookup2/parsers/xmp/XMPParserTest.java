/*
 * Parses a small XMP packet written to a temporary file and walks the node tree it yields. Before
 * the tests, the XMP factory is taken once from the OSGi service registry. The test builds the
 * RootElement by hand in this order: the window model in its context, a chunk over the opened
 * stream, the config's suitability check, then a parser from ParserSelector that is added as a
 * child and run. It then follows tree paths and loaded children, checking that node types and
 * labels come out as expected.
 */
package de.obvitix.lookup2.parsers.xmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.ParserSelector;
import de.obvitix.lookup2.parsers.impl.RootElement;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.StreamsHandler;
import de.obvitix.lookup2.parsers.xmp.nodes.DocumentNode;
import de.obvitix.lookup2.parsers.xmp.nodes.ProcessingInstructionNode;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An XMP packet file through the XMPFactory that DS registers, its config and the parser, below a RootElement as the program
 * builds it. The elements load their marker icons from their bundle while the class initialises, so this
 * runs only inside OSGi (with a display).
 */
class XMPParserTest {

	/**
	 * The xpacket instructions around x:xmpmeta give the document node three top-level children:
	 * the begin instruction, the element and the end instruction. The begin attribute holds a
	 * U+FEFF character, written as UTF-8 with the rest.
	 */
	static final String TINY_XMP = """
			<?xpacket begin="\uFEFF" id="W5M0MpCehiHzreSzNTczkc9d"?>
			<x:xmpmeta xmlns:x="adobe:ns:meta/">
			 <rdf:RDF xmlns:rdf="http://www.w3.org/1999/02/22-rdf-syntax-ns#">
			  <rdf:Description rdf:about="" xmlns:xmp="http://ns.adobe.com/xap/1.0/" xmlns:dc="http://purl.org/dc/elements/1.1/" xmp:CreatorTool="Lookup2 test">
			   <dc:title><rdf:Alt><rdf:li xml:lang="x-default">Tiny XMP</rdf:li></rdf:Alt></dc:title>
			   <dc:creator><rdf:Seq><rdf:li>obvitix</rdf:li></rdf:Seq></dc:creator>
			  </rdf:Description>
			 </rdf:RDF>
			</x:xmpmeta>
			<?xpacket end="w"?>""";

	@TempDir
	Path dir;

	/**
	 * Set once in osgi() and shared by every test in the class.
	 */
	private static XMPFactory factory;

	@BeforeAll
	static void osgi() {
		// Creates the display before any element class initialises, since element classes load
		// their icons at that point.
		Display.getDefault();
		// the factory DS registers as L2Factory, where ModulesHandler finds it
		factory = OsgiRuntime.services(L2Factory.class).stream().filter(XMPFactory.class::isInstance)
				.map(XMPFactory.class::cast).findFirst().orElseThrow();
	}

	/** the first visible element child of a node, loading it as the structure tree does */
	private static L2ParentElement element(L2ParentElement parent, String name) throws Exception {
		// Children are loaded before they are filtered. Only parent elements are matched, by
		// title, and the first match wins; a missing name fails with both the name and the
		// parent's label.
		parent.load();
		return parent.getChildren().stream().filter(c -> c instanceof L2ParentElement && ((L2ParentElement) c).getTitle().equals(name))
				.map(c -> (L2ParentElement) c).findFirst().orElseThrow(() -> new AssertionError(name + " not below " + parent.getLabel()));
	}

	@Test
	void xmpPacketGivesItsDomTree() throws Exception {
		Path file = Files.writeString(dir.resolve("tiny.xmp"), TINY_XMP, StandardCharsets.UTF_8);
		MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
		RootElement root = new RootElement();
		// The window model goes into the root's context before the parser is created from it.
		root.setContextVariable(MTrimmedWindow.class, window);
		L2DataStream stream = new StreamsHandler().openStream(file, window);
		// The root chunk spans the whole opened stream and is what parse() reads.
		root.setChunk(Chunk.create(stream));
		L2ParserConfig config = (L2ParserConfig) factory.getConfigs().get(0);
		// The check reads the same stream from offset 0 before the parser exists; a false here
		// would stop the test before parsing.
		assertTrue(config.checkSuitability(stream, 0));
		L2Parser parser = ParserSelector.createParser(factory, config, root);
		root.addChild(parser);
		assertTrue(parser.parse(root.getChunk(), null));

		// the parser and each node load their children when the structure tree first asks for them
		DocumentNode document = assertInstanceOf(DocumentNode.class, parser.getTreePathElement(new int[] { 0 }));
		// Path {0, 1} is the document node's second child, x:xmpmeta; it is compared below with
		// the node taken from the document's children.
		L2ParentElement meta = parser.getTreePathElement(new int[] { 0, 1 });
		List<L2Element> top = document.getChildren();
		// Exactly three children: whitespace between the instructions and the element gives no
		// node of its own.
		assertEquals(3, top.size());
		assertInstanceOf(ProcessingInstructionNode.class, top.get(0));
		assertEquals("xpacket", ((L2ParentElement) top.get(0)).getLabel());
		assertInstanceOf(ProcessingInstructionNode.class, top.get(2));

		assertEquals(meta, top.get(1));
		// An element's label appends its attributes in parentheses, here the namespace
		// declaration.
		assertEquals("x:xmpmeta (xmlns:x=adobe:ns:meta/)", meta.getLabel());
		L2ParentElement description = element(element(meta, "rdf:RDF"), "rdf:Description");
		L2ParentElement title = element(element(element(description, "dc:title"), "rdf:Alt"), "rdf:li");
		// An rdf:li with an attribute shows the attribute in parentheses.
		assertEquals("rdf:li (xml:lang=x-default)", title.getLabel());
		// An rdf:li with only text shows the name, a colon and the text.
		assertEquals("rdf:li: obvitix", element(element(element(description, "dc:creator"), "rdf:Seq"), "rdf:li").getLabel());
	}
}
