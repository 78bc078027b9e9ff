/*
 * Runs the XML viewer end to end under an OSGi runtime, with one application context holding a
 * proxy licence for the desktop XML view feature and a ModulesHandler made once. Each test writes
 * bytes to a temporary file; open resolves the viewer config and factory, builds the viewer in a
 * fresh shell and window context, opens the file and keeps the viewer's StyledText. Colours are
 * checked by building the line style event StyledText would send before drawing a line, passing it
 * to the widget's line style listeners and reading the foreground of the range covering an offset.
 * Saving is checked byte for byte in the charset the file was read with.
 */
package de.obvitix.lookup2.viewers.xml;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.LineStyleEvent;
import org.eclipse.swt.custom.LineStyleListener;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.StyledTextContent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The XML viewer as the program joins it, inside OSGi: ModulesHandler finds the XmlViewFactory DS
 * service, picks the viewer config by the file's glob, and the factory builds the viewer in a window
 * context, which then opens the file (what 006's view part does).
 */
class XmlViewTest {
	/**
	 * Set up once in start and shared by every test.
	 */
	static IEclipseContext appContext;
	static ModulesHandler modulesHandler;

	@TempDir Path dir;
	Shell shell;
	IEclipseContext windowContext;
	/**
	 * Replaced by each call to open; lineStyle and colourOf read it, so they work only after a
	 * file is opened.
	 */
	StyledText styledText;

	@BeforeAll
	static void start() {
		// Makes sure the default display exists on this thread before the context and any shell
		// are made.
		Display.getDefault();
		appContext = OsgiRuntime.eclipseContext();
		appContext.set(License.class, (License) Proxy.newProxyInstance(XmlViewTest.class.getClassLoader(),
				new Class<?>[] { License.class }, (proxy, method, args) -> switch (method.getName()) {
					// Only the desktop XML view feature is granted; isTrial gives false and any
					// other License method null.
					case "getFeatures" -> Set.of(Features.XML_VIEW_DESKTOP);
					case "isTrial" -> false;
					default -> null;
				}));
		modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, appContext);
	}

	@BeforeEach
	void window() {
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		windowContext = appContext.createChild("window");
		windowContext.set(Shell.class, shell);
		windowContext.set(MTrimmedWindow.class, MBasicFactory.INSTANCE.createTrimmedWindow());
		// Every method of this part service returns null, so any part lookup the viewer makes
		// finds nothing.
		windowContext.set(EPartService.class, (EPartService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { EPartService.class }, (proxy, method, args) -> null));
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/** Picks the config by the file as GlobalAppManager does, creates the viewer and opens the file. */
	private L2Viewer open(String name, byte[] bytes, boolean writable) throws Exception {
		// Writes the bytes unchanged, so each test fixes the encoding the viewer has to read.
		Path file = Files.write(dir.resolve(name), bytes);
		// Takes the viewer entry of the first config set the handler matches to the file name.
		L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(file).get(0).get(L2ConfigType.VIEWER);
		L2ViewerFactory factory = (L2ViewerFactory) modulesHandler.getFactory(config);
		L2Viewer viewer = factory.createViewer(new Composite(shell, 0), config, windowContext);
		viewer.openFile(file, writable);
		// Shell, the composite made above, and the viewer's first composite lead to its first
		// child, the StyledText; this depends on that nesting.
		styledText = (StyledText) ((Composite) ((Composite) shell.getChildren()[0]).getChildren()[0]).getChildren()[0];
		return viewer;
	}

	/** What the viewer's line style listener gives for a line, as StyledText asks it before drawing. */
	private LineStyleEvent lineStyle(int line) throws Exception {
		// StyledText's own event class (which LineStyleEvent is made from) is not public
		Constructor<?> constructor = Class.forName("org.eclipse.swt.custom.StyledTextEvent").getDeclaredConstructor(StyledTextContent.class);
		// The constructor is not accessible from outside SWT's package, so access is forced before
		// calling it.
		constructor.setAccessible(true);
		Event event = (Event) constructor.newInstance(styledText.getContent());
		event.widget = styledText;
		event.display = styledText.getDisplay();
		// LineStyleEvent takes its line offset from detail and its line text from text, which is
		// what the listener styles.
		event.detail = styledText.getOffsetAtLine(line);
		event.text = styledText.getLine(line);
		// LineStyleEvent's public constructor takes that event type, reached through the
		// constructor's declaring class.
		LineStyleEvent lineStyle = LineStyleEvent.class.getConstructor(constructor.getDeclaringClass()).newInstance(event);
		// Every listener fills the same event in turn, so a later one can overwrite the styles or
		// bullet an earlier one set.
		styledText.getTypedListeners(ST.LineGetStyle, LineStyleListener.class).forEach(listener -> listener.lineGetStyle(lineStyle));
		return lineStyle;
	}

	/** The foreground of the character at the first occurrence of the text, null when plain. */
	private Color colourOf(String text) throws Exception {
		// Only the first occurrence counts: id alone would first hit the attribute in root id,
		// hence the tests search for id= to reach the attribute name.
		int offset = styledText.getText().indexOf(text);
		for (StyleRange style : lineStyle(styledText.getLineAtOffset(offset)).styles) {
			// Ranges are half-open: a style starting at 3 with length 3 covers offsets 3, 4 and 5
			// but not 6.
			if (style.start <= offset && offset < style.start + style.length) {
				return style.foreground;
			}
		}
		// No range covers the offset, so the character is drawn plain.
		return null;
	}

	private static Color system(int colour) {
		return Display.getDefault().getSystemColor(colour);
	}

	@Test
	void showsXmlWithLineNumbersAndColouredTagsAttributesAndComments() throws Exception {
		// Five lines: declaration, root with an attribute, a comment, an empty element and the
		// closing tag.
		String xml = "<?xml version=\"1.0\"?>\n<root id=\"1\">\n  <!-- note -->\n  <item/>\n</root>";

		L2Viewer viewer = open("invoice.xml", xml.getBytes(), false);

		assertInstanceOf(XmlView.class, viewer);
		assertEquals(xml, styledText.getText());
		assertFalse(styledText.getEditable());
		// line numbers: numbered bullets, 12 pixels per digit of (line count + 1)
		LineStyleEvent line4 = lineStyle(3);
		assertEquals(ST.BULLET_NUMBER, line4.bullet.type);
		assertEquals(3, line4.bulletIndex);
		assertEquals(12, line4.bullet.style.metrics.width);
		// Each check looks at the first character of the searched text: tag names red, attribute
		// names blue, attribute values plain, comment text dark cyan, and version inside the
		// declaration plain.
		assertEquals(system(SWT.COLOR_RED), colourOf("root id"));
		assertEquals(system(SWT.COLOR_BLUE), colourOf("id="));
		assertNull(colourOf("\"1\""));
		assertEquals(system(SWT.COLOR_DARK_CYAN), colourOf("note"));
		assertEquals(system(SWT.COLOR_RED), colourOf("item"));
		assertEquals(system(SWT.COLOR_RED), colourOf("/root"));
		assertNull(colourOf("version"));
	}

	@Test
	void aCommentOrTagOpenAtTheLineStartKeepsItsColourOnTheNextLine() throws Exception {
		// The comment opened on the second line ends on the third, and the tag opened on the
		// fourth line has its attribute on the fifth, so those later lines must carry the open
		// state over.
		open("open.xml", "<a>\n<!-- one\ntwo -->\n<b\n c='x'/>\ntext\n</a>".getBytes(), false);

		assertEquals(system(SWT.COLOR_DARK_CYAN), colourOf("two"));
		assertEquals(system(SWT.COLOR_RED), colourOf("b\n"));
		assertEquals(system(SWT.COLOR_BLUE), colourOf("c="));
		// text follows a tag already closed, so it is plain content.
		assertNull(colourOf("text"));
	}

	@Test
	void aQuoteNotClosedOnItsLineEndsTheStylingOfThatLine() throws Exception {
		// an attribute value over two lines (well-formed), then a value whose quote is never closed
		open("quotes.xml", "<a b=\"one\ntwo\" c='3'>\n<d e=\"open/>\n<f/>\n</a>".getBytes(), false);

		assertEquals(system(SWT.COLOR_RED), colourOf("a b"));
		assertEquals(system(SWT.COLOR_BLUE), colourOf("b="));
		// The quote opened after e= is never closed on its line, so from there the rest of that
		// line stays unstyled.
		assertEquals(system(SWT.COLOR_BLUE), colourOf("e="));
		assertNull(colourOf("open"));
		// The next line starts afresh, so the tag name f is red again.
		assertEquals(system(SWT.COLOR_RED), colourOf("f/>"));
	}

	@Test
	void theEditedTextIsSavedInTheCharsetItWasReadWith() throws Exception {
		// The declared encoding is ISO-8859-1 and the umlauts are written in it, so the text only
		// reads back right in that charset.
		String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<gruss>Grüße aus Köln über die Straße, schöne Grüße zurück</gruss>";
		L2Viewer viewer = open("latin1.xml", xml.getBytes(StandardCharsets.ISO_8859_1), true);
		// Replaces the four characters of Köln with Düsseldorf in the widget before saving.
		styledText.replaceTextRange(styledText.getText().indexOf("Köln"), 4, "Düsseldorf");
		String saved = xml.replace("Köln", "Düsseldorf");

		// saveFile writes back to the opened path, and the bytes must equal the edited text in
		// ISO-8859-1.
		assertTrue(viewer.saveFile());
		assertArrayEquals(saved.getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(dir.resolve("latin1.xml")));
		// saveFileAs writes a copy in the same charset and reports success.
		assertTrue(viewer.saveFileAs(dir.resolve("copy.xml")));
		assertArrayEquals(saved.getBytes(StandardCharsets.ISO_8859_1), Files.readAllBytes(dir.resolve("copy.xml")));
		// A target inside a directory that does not exist gives false.
		assertFalse(viewer.saveFileAs(dir.resolve("missing/copy.xml")));
	}
}
