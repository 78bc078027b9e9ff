/*
 * Builds the runtime a viewer needs by hand: an OSGi Eclipse context with a License double that
 * grants the HTML view, a ModulesHandler, and a child window context. The window context holds a
 * shell, a UISynchronize on the display, a window model and a part-service double. The test asks
 * the handler for the viewer config of a .html file and lets the factory build the viewer into a
 * composite. It then opens the file by a relative path and runs the SWT event loop until the
 * browser reports completion or 20 seconds pass.
 */
package de.obvitix.lookup2.viewers.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.e4.ui.workbench.swt.DisplayUISynchronize;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The HTML viewer as the program joins it, inside OSGi: ModulesHandler finds the HtmlViewFactory DS
 * service, picks the viewer config by the file's glob, and the factory builds the viewer in a window
 * context, which then opens the file (what 006's view part does). Needs WebKitGTK and a display.
 */
class HtmlBrowserTest {

	@TempDir Path dir;

	@Test
	void loadsAFileIntoTheBrowser() throws Exception {
		Display display = Display.getDefault();
		IEclipseContext appContext = OsgiRuntime.eclipseContext();
		// Only getFeatures with HTML_VIEW and isTrial false are answered; every other License
		// method returns null.
		appContext.set(License.class, (License) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { License.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getFeatures" -> Set.of(Features.HTML_VIEW);
					case "isTrial" -> false;
					default -> null;
				}));
		ModulesHandler modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, appContext);
		Shell shell = new Shell(display);
		shell.setLayout(new FillLayout());
		// A child of the application context, so everything set on the application context stays
		// visible to the viewer.
		IEclipseContext windowContext = appContext.createChild("window");
		windowContext.set(Shell.class, shell);
		// as E4Application puts it into the application context
		windowContext.set(UISynchronize.class, new DisplayUISynchronize(display));
		windowContext.set(MTrimmedWindow.class, MBasicFactory.INSTANCE.createTrimmedWindow());
		// Every EPartService call returns null.
		windowContext.set(EPartService.class, (EPartService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { EPartService.class }, (proxy, method, args) -> null));
		Path file = Files.writeString(dir.resolve("page.html"),
				"<html><head><title>Invoice</title></head><body><p>Total: 42</p></body></html>");
		try {
			// The first config set for page.html carries the viewer config that the .html glob
			// picks.
			L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(file).get(0).get(L2ConfigType.VIEWER);
			L2ViewerFactory factory = (L2ViewerFactory) modulesHandler.getFactory(config);
			L2Viewer viewer = factory.createViewer(new Composite(shell, 0), config, windowContext);
			assertInstanceOf(HtmlBrowser.class, viewer);
			// The viewer nests a composite inside the given one and puts the Browser first inside
			// it; this lookup depends on that nesting.
			Browser browser = (Browser) ((Composite) ((Composite) shell.getChildren()[0]).getChildren()[0]).getChildren()[0];
			// A one-element array lets the listener lambda set the flag.
			boolean[] completed = { false };
			browser.addProgressListener(ProgressListener.completedAdapter(event -> completed[0] = true));
			shell.setSize(400, 300);
			shell.open();

			// a path relative to the working directory: the browser still gets the full file URI
			Path relative = Path.of("").toAbsolutePath().relativize(file);
			// The relative path is taken from the working directory, so it resolves back to the
			// same file.
			viewer.openFile(relative, false);

			// Dispatches events, sleeping when none are pending, until the load completes or 20
			// 000 ms pass; without the loop the browser's progress events are never delivered.
			long end = System.currentTimeMillis() + 20_000;
			while (!completed[0] && System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) display.sleep();
			}
			assertTrue(completed[0], "page did not load");
			// getPath keeps the relative path as given, while the browser's URL is the absolute
			// file URI.
			assertEquals(relative, viewer.getPath());
			assertEquals(file.toUri().toString(), browser.getUrl());
			// The title "Invoice" and the body text "Total: 42", joined by a space.
			assertEquals("Invoice Total: 42", browser.evaluate("return document.title + ' ' + document.body.textContent;"));
			// the wait cursor is gone once the page has loaded
			assertNull(shell.getCursor());
		} finally {
			// Disposing in finally releases the browser and shell even when an assertion fails.
			shell.dispose();
		}
	}
}
