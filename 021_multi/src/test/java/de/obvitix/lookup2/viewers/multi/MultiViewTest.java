package de.obvitix.lookup2.viewers.multi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;
import de.obvitix.lookup2.viewers.multi.handlers.NavigatorHandler;
import de.obvitix.lookup2.viewers.multi.handlers.ZoomFactorHandler;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The multi viewer as the program joins it, inside OSGi, with the native view engine stand-in
 * (one blank page per document): ModulesHandler finds the MultiViewFactory DS service and picks its
 * config by the file's glob, the factory builds the viewer in a window context, the viewer opens
 * the file, and the toolbar handlers act on it.
 */
class MultiViewTest {
	static final String ITEM = "de.obvitix.lookup2.viewers.multi.handledtoolitem.";

	static IEclipseContext appContext;
	static ModulesHandler modulesHandler;
	static Shell shell;

	@TempDir Path dir;

	/** UISynchronize of a workbench whose UI thread is the test's (the display's) thread. */
	static final class DisplaySynchronize extends UISynchronize {
		@Override public void syncExec(Runnable runnable) { Display.getDefault().syncExec(runnable); }
		@Override public void asyncExec(Runnable runnable) { Display.getDefault().asyncExec(runnable); }
		@Override protected boolean isUIThread(Thread thread) { return Display.getDefault().getThread() == thread; }
		@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
		@Override protected boolean dispatchEvents() { return Display.getDefault().readAndDispatch(); }
	}

	@BeforeAll
	static void start() {
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		appContext = OsgiRuntime.eclipseContext();
		// PDF licensed, no image format
		appContext.set(License.class, (License) Proxy.newProxyInstance(MultiViewTest.class.getClassLoader(),
				new Class<?>[] { License.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getFeatures" -> Set.of(Features.PDF_VIEW);
					case "isTrial" -> false;
					default -> null;
				}));
		modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, appContext);
	}

	@AfterAll
	static void stop() {
		modulesHandler.dispose();
		shell.dispose();
	}

	private static MHandledToolItem item(String id) {
		MHandledToolItem item = MMenuFactory.INSTANCE.createHandledToolItem();
		item.setElementId(ITEM + id);
		return item;
	}

	private static void dispatchUntil(java.util.function.BooleanSupplier done) {
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			if (!Display.getDefault().readAndDispatch())
				Display.getDefault().timerExec(20, () -> {});
	}

	@Test
	void opensAPdfAndTheToolbarHandlersNavigateAndZoom() throws Exception {
		Path pdf = Files.write(dir.resolve("invoice.pdf"), "%PDF-1.4\n%%EOF\n".getBytes());

		IEclipseContext windowContext = appContext.createChild("window");
		MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
		windowContext.set(Shell.class, shell);
		windowContext.set(MTrimmedWindow.class, window);
		windowContext.set(UISynchronize.class, new DisplaySynchronize());
		windowContext.set(EPartService.class, (EPartService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { EPartService.class }, (proxy, method, args) -> null));
		// what the window's navigator and zoom controls would receive
		Map<String, Object> received = new ConcurrentHashMap<>();
		IEventBroker eventBroker = windowContext.get(IEventBroker.class);
		for (String topic : new String[] { "MULTIVIEW_TO_NAVIGATOR_NUMBER_OF_PAGES_CHANGED_EVENT",
				"MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT", "MULTIVIEW_SET_ZOOMFACTOR_EVENT" })
			eventBroker.subscribe(topic, event -> {
				@SuppressWarnings("unchecked")
				Map<Class<?>, Object> values = (Map<Class<?>, Object>) event.getProperty(IEventBroker.DATA);
				if (values.get(MTrimmedWindow.class) == window)
					values.forEach((key, value) -> { if (key != MTrimmedWindow.class) received.put(topic, value); });
			});

		// the config GlobalAppManager picks for the file, and its factory (what 006's view part does)
		L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(pdf).get(0).get(L2ConfigType.VIEWER);
		assertInstanceOf(MultiViewConfig.class, config);
		assertEquals("PDF", ((MultiViewConfig) config).getDocType());
		L2ViewerFactory factory = (L2ViewerFactory) modulesHandler.getFactory(config);
		((MultiViewFactory) factory).loadPreferences();
		L2Viewer viewer = factory.createViewer(new Composite(shell, 0), config, windowContext);
		windowContext.set(L2Viewer.class, viewer);
		shell.layout(true, true);
		viewer.openFile(pdf, false);

		MultiView multiView = assertInstanceOf(MultiView.class, viewer);
		assertEquals(pdf, multiView.getPath());
		assertEquals(1, multiView.getNumberOfPages());
		assertEquals(1, multiView.getCurrentPageNumber());
		dispatchUntil(() -> received.size() == 3);
		assertEquals(1, received.get("MULTIVIEW_TO_NAVIGATOR_NUMBER_OF_PAGES_CHANGED_EVENT"));

		// navigation: the one page is the last one too
		received.remove("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT");
		windowContext.set(MHandledToolItem.class, item("navigateend"));
		ContextInjectionFactory.invoke(new NavigatorHandler(), Execute.class, windowContext);
		assertEquals(1, multiView.getCurrentPageNumber());
		dispatchUntil(() -> received.containsKey("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT"));
		assertEquals(1, received.get("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT"));

		// zoom: 100 % (original size), then zoom in by 25 %
		windowContext.set(MHandledToolItem.class, item("zoom100"));
		ContextInjectionFactory.invoke(new ZoomFactorHandler(), Execute.class, windowContext);
		double original = multiView.getZoomFactor();
		windowContext.set(MHandledToolItem.class, item("zoomin"));
		ContextInjectionFactory.invoke(new ZoomFactorHandler(), Execute.class, windowContext);
		double expected = (int) ((original + 25 + 12.5) / 25) * 25;
		assertEquals(expected, multiView.getZoomFactor());
		dispatchUntil(() -> Double.valueOf(expected).equals(received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT")));
		assertEquals(expected, received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT"));

		factory.destroyViewer(viewer);
		windowContext.dispose();
	}

	@Test
	void noMultiViewerForAnImageWithoutAnImageFeature() throws Exception {
		Path png = Files.write(dir.resolve("scan.png"), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		assertTrue(modulesHandler.getConfigSets(png).stream().noneMatch(set -> set.get(L2ConfigType.VIEWER) != null),
				"image viewer config offered without a licensed image feature");
	}
}
