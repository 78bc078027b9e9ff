/*
 * Runs the text viewer end to end under an OSGi runtime: one application context holds a proxy
 * licence and a ModulesHandler made once for all tests, while each test gets a fresh shell and a
 * child window context with a stub part service. The open helper asks the handler for the viewer
 * config matching the file, takes its factory, builds the viewer into a new composite on the shell
 * and opens the file. The tests then check the StyledText found by walking the shell's widgets,
 * run the cut and paste handlers through context injection, and check the licence gating.
 */
package de.obvitix.lookup2.viewers.text;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.formats.text.TextFormat;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;
import de.obvitix.lookup2.viewers.text.handlers.CutHandler;
import de.obvitix.lookup2.viewers.text.handlers.PasteHandler;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The text viewer as the program joins it, inside OSGi: ModulesHandler finds the TextViewFactory DS
 * service, picks the viewer config by the file's glob, and the factory builds the viewer in a window
 * context, which then opens the file (what 006's view part does).
 */
class TextViewTest {
	/**
	 * Shared by all tests, so the licence swapped in one test must be put back before the others
	 * resolve viewers through it.
	 */
	static IEclipseContext appContext;
	static ModulesHandler modulesHandler;

	@TempDir Path dir;
	Shell shell;
	IEclipseContext windowContext;
	MPart viewPart;

	@BeforeAll
	static void start() {
		// Makes sure the default display exists on this thread before the context and any shell
		// are made.
		Display.getDefault();
		appContext = OsgiRuntime.eclipseContext();
		// Grants only the text view feature, which the last test removes to see the text viewer
		// config disappear.
		appContext.set(License.class, licence(Features.TEXT_VIEW));
		modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, appContext);
	}

	/** A licence holding the given features (a test object, as the licence handler would publish). */
	static License licence(Features... features) {
		// The proxy answers getFeatures with the given set and isTrial with false, and any other
		// License method with null.
		return (License) Proxy.newProxyInstance(TextViewTest.class.getClassLoader(), new Class<?>[] { License.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getFeatures" -> Set.of(features);
					case "isTrial" -> false;
					default -> null;
				});
	}

	@BeforeEach
	void window() {
		// Each viewer composite goes straight into this shell, which styledText relies on when it
		// takes the shell's first child.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		viewPart = MBasicFactory.INSTANCE.createPart();
		// A child of the application context, so the viewer sees the licence and OSGi services
		// from above plus the window values set here, and these values go with the next window.
		windowContext = appContext.createChild("window");
		windowContext.set(Shell.class, shell);
		windowContext.set(MTrimmedWindow.class, MBasicFactory.INSTANCE.createTrimmedWindow());
		// Returns viewPart only for findPart with the view part's id and null for everything else,
		// so viewPart is the one part the viewer can reach, and its dirty flag is what the cut
		// test reads.
		windowContext.set(EPartService.class, (EPartService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { EPartService.class },
				(proxy, method, args) -> "findPart".equals(method.getName()) && "de.obvitix.lookup2.part.view".equals(args[0]) ? viewPart : null));
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	/** Picks the config by the file as GlobalAppManager does, creates the viewer and opens the file. */
	private L2Viewer open(Path file, boolean writable) {
		// Takes the viewer entry of the first config set the handler matches to the file.
		L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(file).get(0).get(L2ConfigType.VIEWER);
		L2ViewerFactory factory = (L2ViewerFactory) modulesHandler.getFactory(config);
		Composite parent = new Composite(shell, 0);
		L2Viewer viewer = factory.createViewer(parent, config, windowContext);
		// Published before opening, so handlers invoked with this context, like cut and paste
		// below, can be injected with the viewer.
		windowContext.set(L2Viewer.class, viewer);
		viewer.openFile(file, writable);
		return viewer;
	}

	private StyledText styledText() {
		// Walks shell, the composite open made, and the viewer's first composite, to its first
		// child; this depends on that exact nesting and on the viewer being the shell's first
		// child.
		return (StyledText) ((Composite) ((Composite) shell.getChildren()[0]).getChildren()[0]).getChildren()[0];
	}

	@Test
	void showsALatin1FileInTheDetectedCharsetReadOnly() throws Exception {
		// Umlauts and ß plus a CRLF line break, written as ISO-8859-1 bytes.
		String text = "Die Grüße aus Köln kamen über die Straße.\r\nÄrger gab es keinen, schöne Grüße zurück.";
		Path file = Files.write(dir.resolve("notes.txt"), text.getBytes(StandardCharsets.ISO_8859_1));

		L2Viewer viewer = open(file, false);

		assertInstanceOf(TextView.class, viewer);
		assertEquals(file, viewer.getPath());
		StyledText styledText = styledText();
		// decoded as detected (the platform default UTF-8 would fail on these bytes); line endings kept as in the file
		assertEquals(text, styledText.getText());
		assertFalse(styledText.getEditable());
	}

	@Test
	void cutAndPasteChangeOnlyAWritableFileAndMarkThePartDirty() throws Exception {
		// First half: on a read-only file, cutting the selected alpha must leave both the text and
		// the part's dirty flag unchanged.
		Path readOnly = Files.writeString(dir.resolve("a.txt"), "alpha beta");
		open(readOnly, false);
		styledText().setSelection(0, 5);
		ContextInjectionFactory.invoke(new CutHandler(), Execute.class, windowContext);
		assertEquals("alpha beta", styledText().getText());
		assertFalse(viewPart.isDirty());
		// window() replaces the shell field, so the first shell is disposed here and the second by
		// close; it also makes the new viewer the first child that styledText finds.
		shell.dispose();

		window();
		Path writable = Files.writeString(dir.resolve("b.txt"), "alpha beta");
		open(writable, true);
		// Offsets 0 to 6 select alpha with its space, so the cut leaves beta and the clipboard
		// holds alpha plus the space.
		styledText().setSelection(0, 6);
		ContextInjectionFactory.invoke(new CutHandler(), Execute.class, windowContext);
		assertEquals("beta", styledText().getText());
		assertTrue(viewPart.isDirty());
		// Caret at offset 4, just after beta, so pasting appends the cut text and gives betaalpha
		// followed by a space.
		styledText().setCaretOffset(4);
		ContextInjectionFactory.invoke(new PasteHandler(), Execute.class, windowContext);
		assertEquals("betaalpha ", styledText().getText());
	}

	@Test
	void noTextViewerWithoutATextFeature() {
		// With only the XML feature licensed, no viewer config may be returned for the text
		// format.
		appContext.set(License.class, licence(Features.XML_VIEW));
		try {
			assertNull(modulesHandler.getViewerConfig(TextFormat.INSTANCE));
		} finally {
			// Restores the text licence even on failure, since appContext and modulesHandler serve
			// the other tests too.
			appContext.set(License.class, licence(Features.TEXT_VIEW));
		}
	}
}
