package de.obvitix.lookup2.parsers.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obvitix.common.bundles.license.License;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2RootElementCreator;
import de.obvitix.lookup2.parsers.icc.ICCFactory;
import de.obvitix.lookup2.parsers.icc.ICCParser;
import de.obvitix.lookup2.parsers.impl.ParserSelector;
import de.obvitix.lookup2.parsers.xmp.XMPFactory;
import de.obvitix.lookup2.parsers.xmp.XMPParser;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Format detection of the 009 formats inside OSGi: ModulesHandler, made by e4 injection in a window-like context, finds the DS factories of the
 * ICC, XML and XMP parsers. A file's name picks the parser config by the format's glob (GlobalAppManager), RootElementCreator opens the file
 * only when that config's suitability check accepts its bytes, and an embedded object's media type picks the parser by the format's media
 * types (ParserSelector, as RichObjectContainer does).
 */
class FormatDetectionTest {

	@TempDir
	Path dir;

	private static IEclipseContext window;
	private static ModulesHandler modulesHandler;

	/** A test double answering the named methods, the others with false / 0 / null. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type, Map<String, Object> answers) {
		// Methods not in answers get false for boolean and 0 for int, so unboxing does not fail.
		// Any other primitive return type gets null, which the proxy turns into a
		// NullPointerException, so stub only interfaces whose called methods return objects,
		// boolean or int. Answers match by method name only, whatever the arguments.
		return (T) Proxy.newProxyInstance(FormatDetectionTest.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> switch (method.getName()) {
			// equals, hashCode and toString go by identity and type name, so a stub can be stored
			// in a context or map like any other object.
			case "equals" -> proxy == args[0];
			case "hashCode" -> System.identityHashCode(proxy);
			case "toString" -> type.getSimpleName();
			default -> answers.containsKey(method.getName()) ? answers.get(method.getName())
					: method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? Integer.valueOf(0) : null;
		});
	}

	@BeforeAll
	static void windowContext() {
		// Creates the default display on the test thread before any part of the program needs SWT.
		Display.getDefault();
		L2ProgressMonitor monitor = stub(L2ProgressMonitor.class, Map.of());
		// the program's progress provider hands every job the window's L2ProgressMonitor
		Job.getJobManager().setProgressProvider(new ProgressProvider() {
			@Override
			public IProgressMonitor createMonitor(Job job) {
				return monitor;
			}
		});
		window = OsgiRuntime.eclipseContext();
		MTrimmedWindow trimmedWindow = MBasicFactory.INSTANCE.createTrimmedWindow();
		trimmedWindow.setContext(window);
		window.set(MTrimmedWindow.class, trimmedWindow);
		window.set(IEventBroker.class, stub(IEventBroker.class, Map.of()));
		window.set(L2ProgressMonitor.class, monitor);
		// Trial licence with no features: a check like XMPConfig.creatable passes through isTrial
		// alone.
		window.set(License.class, stub(License.class, Map.of("isTrial", true, "getFeatures", Set.of())));
		// Runs every runnable inline on the caller's thread and treats every thread as the UI
		// thread, so UI work posted by jobs finishes inside the calling test step.
		window.set(UISynchronize.class, new UISynchronize() {
			@Override public void syncExec(Runnable runnable) { runnable.run(); }
			@Override public void asyncExec(Runnable runnable) { runnable.run(); }
			@Override protected boolean isUIThread(Thread thread) { return true; }
			@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
			@Override protected boolean dispatchEvents() { return false; }
		});
		// Made only after every value it may inject is in the window. It is then put back into the
		// window so that later lookups there find this same instance.
		modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, window);
		window.set(ModulesHandler.class, modulesHandler);
	}

	/** The parser config of the factory ModulesHandler put into the context under its class name. */
	private static L2Config config(Class<? extends L2Factory> factory) {
		// Takes the first config only; the XMP factory, for one, offers exactly one.
		return ((L2Factory) window.get(factory.getName())).getConfigs().get(0);
	}

	private L2RootElement open(Path file, L2Config config) throws Exception {
		FileData fileData = new FileData(file, true);
		// Replaces the previous file's data, so each open sees its own file.
		window.set(L2FileData.class, fileData);
		L2RootElement root = OsgiRuntime.service(L2RootElementCreator.class).createRootElement(fileData, (L2ParserConfig) config, window);
		// A null family matches every job, so this waits until all jobs started while opening have
		// finished before the test checks the tree.
		Job.getJobManager().join(null, null);
		return root;
	}

	@Test
	void fileNameAndMediaTypePickTheParser() throws Exception {
		L2Config icc = config(ICCFactory.class), xml = config(XMLFactory.class), xmp = config(XMPFactory.class);
		Path order = Files.writeString(dir.resolve("order.xml"), "<?xml version=\"1.0\"?><order id=\"42\"/>");
		// a profile whose size field (999) is not the file's length
		Path broken = Files.write(dir.resolve("broken.icc"), ByteBuffer.allocate(128).putInt(999).put("lcms".getBytes(StandardCharsets.ISO_8859_1)).array());

		// by glob
		assertEquals(List.of(xml), modulesHandler.getParserConfigs(order));
		// The glob looks only at the name, so the damaged profile still gets the ICC config.
		assertEquals(List.of(icc), modulesHandler.getParserConfigs(broken));
		// Eight zero bytes: the .icm extension alone selects ICC.
		assertEquals(List.of(icc), modulesHandler.getParserConfigs(Files.write(dir.resolve("display.icm"), new byte[8])));
		assertEquals(List.of(xmp), modulesHandler.getParserConfigs(Files.writeString(dir.resolve("photo.xmp"), "<x:xmpmeta/>")));

		// the ICC config refuses the profile, so no parser is offered it; the XML file opens with the XML parser
		assertNull(open(broken, icc));
		L2RootElement root = open(order, xml);
		assertNotNull(root);
		// The root's first child is the parser that read the file.
		assertInstanceOf(XMLParser.class, root.getChildren().get(0));

		// by the media type of an embedded object (AFP ICCProfileContent, MOContent metadata), below the opened file
		assertInstanceOf(ICCParser.class, ParserSelector.createParser("vnd.iccprofile", root));
		assertInstanceOf(XMPParser.class, ParserSelector.createParser("application/rdf+xml", root));
		assertInstanceOf(XMLParser.class, ParserSelector.createParser("text/xml", root));
	}
}
