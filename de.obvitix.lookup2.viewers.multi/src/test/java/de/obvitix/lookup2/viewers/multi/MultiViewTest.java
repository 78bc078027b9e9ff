/*
 * Runs the viewer inside an OSGi-backed Eclipse context with a license proxy, and drives it
 * through the program's own handlers and controls, invoked by injection against a per-test window
 * context. The shell, the application context and the ModulesHandler are shared by all tests,
 * while each test makes its own window context and destroys its viewer. Events posted through the
 * broker arrive asynchronously, so the tests pump the display with dispatchUntil until the
 * expected value is recorded. Dialogs block inside open, and answerDialogs handles them with a
 * display timer that polls the shells.
 */
package de.obvitix.lookup2.viewers.multi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.plugins.api.L2SearchCriteria;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;
import de.obvitix.lookup2.viewers.multi.controls.StatusLineControl;
import de.obvitix.lookup2.viewers.multi.handlers.AfpViewLayoutHandler;
import de.obvitix.lookup2.viewers.multi.handlers.NavigatorHandler;
import de.obvitix.lookup2.viewers.multi.handlers.RotationHandler;
import de.obvitix.lookup2.viewers.multi.handlers.SearchHandler;
import de.obvitix.lookup2.viewers.multi.handlers.ZoomFactorHandler;
import de.obvitix.lookup2.viewers.multi.prefpages.AfpTraySettingsPrefPage;
import de.obvitix.lookup2.viewers.multi.prefpages.MultiViewPrefPage;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.internal.workbench.ModelServiceImpl;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenu;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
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
	/**
	 * Prefix of the tool item ids; each handler is invoked with an item that has only its id set.
	 */
	static final String ITEM = "de.obvitix.lookup2.viewers.multi.handledtoolitem.";

	static IEclipseContext appContext;
	static ModulesHandler modulesHandler;
	static Shell shell;

	/**
	 * Each test writes its files here.
	 */
	@TempDir Path dir;

	/** UISynchronize of a workbench whose UI thread is the test's (the display's) thread. */
	static final class DisplaySynchronize extends UISynchronize {
		/**
		 * Work goes through the default display; showBusyWhile runs at once and dispatchEvents
		 * handles one event.
		 */
		@Override public void syncExec(Runnable runnable) { Display.getDefault().syncExec(runnable); }
		@Override public void asyncExec(Runnable runnable) { Display.getDefault().asyncExec(runnable); }
		@Override protected boolean isUIThread(Thread thread) { return Display.getDefault().getThread() == thread; }
		@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
		@Override protected boolean dispatchEvents() { return Display.getDefault().readAndDispatch(); }
	}

	@BeforeAll
	static void start() {
		// One shell shared by all tests, each adding its own composites.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		appContext = OsgiRuntime.eclipseContext();
		// @UIEventTopic delivers through the UISynchronize of the default (application) context
		appContext.getParent().set(UISynchronize.class, new DisplaySynchronize());
		// PDF licensed, no image format
		appContext.set(License.class, (License) Proxy.newProxyInstance(MultiViewTest.class.getClassLoader(),
				new Class<?>[] { License.class }, (proxy, method, args) -> switch (method.getName()) {
					case "getFeatures" -> Set.of(Features.PDF_VIEW);
					case "isTrial" -> false;
					default -> null;
				}));
		// Made after the license and UISynchronize are set, so injection finds both.
		modulesHandler = ContextInjectionFactory.make(ModulesHandler.class, appContext);
	}

	@AfterAll
	static void stop() {
		// The module handler is disposed before the shell.
		modulesHandler.dispose();
		shell.dispose();
	}

	private static MHandledToolItem item(String id) {
		MHandledToolItem item = MMenuFactory.INSTANCE.createHandledToolItem();
		item.setElementId(ITEM + id);
		return item;
	}

	/** An instance of the interface whose methods other than equals and hashCode answer as the function says. */
	static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
		return type.cast(Proxy.newProxyInstance(MultiViewTest.class.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> switch (method.getName()) {
					// Identity equals and hashCode let the proxy be stored in and compared by the
					// context and by window checks.
					case "equals" -> proxy == args[0];
					case "hashCode" -> System.identityHashCode(proxy);
					default -> answer.apply(method.getName(), args);
				}));
	}

	/** A window context as the window gives it to the view part, with the window's events received for it. */
	IEclipseContext windowContext(Map<String, Object> received) {
		// A fresh child of the application context for each call, so tests do not see each other's
		// windows.
		IEclipseContext windowContext = appContext.createChild("window");
		MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
		windowContext.set(Shell.class, shell);
		windowContext.set(MTrimmedWindow.class, window);
		// Without this, window.getContext(), which MultiView and SearchHandler use, would not
		// return this context.
		window.setContext(windowContext);
		windowContext.set(UISynchronize.class, new DisplaySynchronize());
		windowContext.set(EPartService.class, proxy(EPartService.class, (method, args) -> null));
		// Activation makes @Active lookups, such as the status line's window, resolve to this
		// window.
		windowContext.activate();
		// what the window's navigator and zoom controls would receive
		for (String topic : new String[] { "MULTIVIEW_TO_NAVIGATOR_NUMBER_OF_PAGES_CHANGED_EVENT",
				"MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT", "MULTIVIEW_SET_ZOOMFACTOR_EVENT" })
			windowContext.get(IEventBroker.class).subscribe(topic, event -> {
				@SuppressWarnings("unchecked")
				Map<Class<?>, Object> values = (Map<Class<?>, Object>) event.getProperty(IEventBroker.DATA);
				// Events of other windows are skipped; for each topic the map keeps the latest
				// value, which is the non-window entry.
				if (values.get(MTrimmedWindow.class) == window)
					values.forEach((key, value) -> { if (key != MTrimmedWindow.class) received.put(topic, value); });
			});
		return windowContext;
	}

	/** The view part's composite, of the given size. */
	static Composite parent(int width, int height) {
		Composite parent = new Composite(shell, 0);
		parent.setLayout(new FillLayout());
		// An explicit size; a test passes 0 by 0 to open a file before the view has a size.
		parent.setSize(width, height);
		return parent;
	}

	/** The view part's viewer with the file open. */
	MultiView open(Path file, IEclipseContext windowContext, Composite parent) {
		// The first config set for the file supplies the viewer config.
		L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(file).get(0).get(L2ConfigType.VIEWER);
		L2ViewerFactory factory = (L2ViewerFactory) modulesHandler.getFactory(config);
		((MultiViewFactory) factory).loadPreferences();
		L2Viewer viewer = factory.createViewer(parent, config, windowContext);
		// Handlers get the viewer by injection from the window context.
		windowContext.set(L2Viewer.class, viewer);
		// Laid out before opening so the view has its size.
		parent.layout(true, true);
		viewer.openFile(file, false);
		return (MultiView) viewer;
	}

	static void close(MultiView view, Composite parent) {
		// The viewer is destroyed through its own factory before its parent composite is disposed.
		view.getFactory().destroyViewer(view);
		parent.dispose();
	}

	/** Runs the answer on each dialog shell the code under test opens, until the answer is done with it. */
	static void answerDialogs(java.util.function.Predicate<Shell> answer) {
		// Checks every 50 ms and stops rescheduling once the answer returns true for a visible
		// shell other than the main one.
		Display.getDefault().timerExec(50, new Runnable() {
			public void run() {
				for (Shell dialog : Display.getDefault().getShells())
					if (dialog != shell && dialog.isVisible() && answer.test(dialog))
						return;
				Display.getDefault().timerExec(50, this);
			}
		});
	}

	/**
	 * Depth-first, each control before its own children, so index 0 is the first control in tree
	 * order.
	 */
	static <T extends Control> List<T> controls(Composite composite, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Control control : composite.getChildren()) {
			if (type.isInstance(control))
				found.add(type.cast(control));
			if (control instanceof Composite child)
				found.addAll(controls(child, type));
		}
		return found;
	}

	private static void dispatchUntil(java.util.function.BooleanSupplier done) {
		// Gives up after 5 seconds; when no event is waiting, a 20 ms timer is queued.
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end)
			if (!Display.getDefault().readAndDispatch())
				Display.getDefault().timerExec(20, () -> {});
	}

	@Test
	void opensAPdfAndTheToolbarHandlersNavigateAndZoom() throws Exception {
		Path pdf = Files.write(dir.resolve("invoice.pdf"), "%PDF-1.4\n%%EOF\n".getBytes());

		// Concurrent because broker subscribers write into it.
		Map<String, Object> received = new ConcurrentHashMap<>();
		IEclipseContext windowContext = windowContext(received);
		// the parser of the window's file: what the viewer tells it
		List<Properties> toParser = new ArrayList<>();
		// Records each Properties object the viewer passes to viewerChanged.
		L2Parser parser = proxy(L2Parser.class, (method, args) -> method.equals("viewerChanged") ? toParser.add((Properties) args[0]) : null);
		windowContext.set(L2RootElement.class, proxy(L2RootElement.class, (method, args) -> method.equals("getRootParser") ? parser : null));

		// the config GlobalAppManager picks for the file, and its factory (what 006's view part does)
		L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(pdf).get(0).get(L2ConfigType.VIEWER);
		// The file's name picks the PDF config.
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
		// Waits for all three initial topics: page count, page number and zoom.
		dispatchUntil(() -> received.size() == 3);
		assertEquals(1, received.get("MULTIVIEW_TO_NAVIGATOR_NUMBER_OF_PAGES_CHANGED_EVENT"));

		// navigation: the one page is the last one too
		received.remove("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT");
		windowContext.set(MHandledToolItem.class, item("navigateend"));
		ContextInjectionFactory.invoke(new NavigatorHandler(), Execute.class, windowContext);
		assertEquals(1, multiView.getCurrentPageNumber());
		dispatchUntil(() -> received.containsKey("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT"));
		assertEquals(1, received.get("MULTIVIEW_TO_NAVIGATOR_PAGE_NUMBER_CHANGED_EVENT"));
		// the parser selects the page (counted from 0) in its trees
		assertEquals(1, toParser.size());
		assertEquals("MULTIVIEW_PAGE_CHANGED_EVENT", toParser.get(0).get("MULTIVIEW_CHANGED_METHOD"));
		assertEquals(0, toParser.get(0).get("MULTIVIEW_PAGE"));

		// zoom: 100 % (original size), then zoom in by 25 %
		windowContext.set(MHandledToolItem.class, item("zoom100"));
		ContextInjectionFactory.invoke(new ZoomFactorHandler(), Execute.class, windowContext);
		double original = multiView.getZoomFactor();
		windowContext.set(MHandledToolItem.class, item("zoomin"));
		ContextInjectionFactory.invoke(new ZoomFactorHandler(), Execute.class, windowContext);
		// Zooming in adds 25 and rounds to the nearest multiple of 25: from 100, 137.5 divided by
		// 25 is 5.5, truncated to 5, which gives 125.
		double expected = (int) ((original + 25 + 12.5) / 25) * 25;
		assertEquals(expected, multiView.getZoomFactor());
		// Waits for this exact value, because the map may still hold the earlier zoom event.
		dispatchUntil(() -> Double.valueOf(expected).equals(received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT")));
		assertEquals(expected, received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT"));

		factory.destroyViewer(viewer);
		windowContext.dispose();
	}

	@Test
	void noMultiViewerForAnImageWithoutAnImageFeature() throws Exception {
		Path png = Files.write(dir.resolve("scan.png"), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		// Only PDF is licensed, so no config set for the image file offers a viewer.
		assertTrue(modulesHandler.getConfigSets(png).stream().noneMatch(set -> set.get(L2ConfigType.VIEWER) != null),
				"image viewer config offered without a licensed image feature");
	}

	@Test
	void theSearchItemSearchesWithTheDialogsCriteriaAndTellsWhenNothingIsFound() throws Exception {
		IEclipseContext windowContext = windowContext(new ConcurrentHashMap<>());
		Composite parent = parent(300, 400);
		MultiView view = open(Files.write(dir.resolve("letter.pdf"), "%PDF-1.4\n%%EOF\n".getBytes()), windowContext, parent);
		SearchHandler handler = new SearchHandler();
		// True because a document is open.
		assertTrue((Boolean) ContextInjectionFactory.invoke(handler, CanExecute.class, windowContext));

		// the dialog: "Ignore case" stays checked; then the message (the stand-in's pages hold no text)
		List<String> messages = new ArrayList<>();
		// The outer answer fills the text and clicks Search, then arms a second poller for the
		// message box that follows.
		answerDialogs(dialog -> {
			controls(dialog, Text.class).get(0).setText("Invoice");
			controls(dialog, Button.class).stream().filter(button -> button.getText().equals("Search")).findFirst().get()
					.notifyListeners(SWT.Selection, null);
			answerDialogs(message -> {
				controls(message, Label.class).forEach(label -> messages.add(label.getText()));
				message.close();
				return true;
			});
			return true;
		});
		// Blocks in the dialogs' event loops while the timers answer them.
		ContextInjectionFactory.invoke(handler, Execute.class, windowContext);

		// SearchHandler left the accepted criteria in the window context.
		L2SearchCriteria criteria = windowContext.get(L2SearchCriteria.class);
		assertEquals("Invoice", criteria.getSearchText());
		assertFalse(criteria.isMatchCase());
		assertTrue(messages.contains("The text was not found."), messages.toString());
		close(view, parent);
	}

	@Test
	void theParsersStatusGoesToTheStatusLineAndItsAreaToTheView() throws Exception {
		IEclipseContext windowContext = windowContext(new ConcurrentHashMap<>());
		MTrimmedWindow window = windowContext.get(MTrimmedWindow.class);
		shell.setSize(300, 450);
		// The shell is shown so that the view paints, which reading its pixels needs.
		shell.open();
		Composite parent = parent(300, 400);
		MultiView view = open(Files.write(dir.resolve("form.pdf"), "%PDF-1.4\n%%EOF\n".getBytes()), windowContext, parent);
		// A trim context whose Composite is the parent the status control builds into.
		IEclipseContext trimContext = windowContext.createChild();
		trimContext.set(Composite.class, new Composite(shell, 0));
		ContextInjectionFactory.make(StatusLineControl.class, trimContext);

		IEventBroker eventBroker = windowContext.get(IEventBroker.class);
		eventBroker.post("MULTIVIEW_UPDATE_STATUS_BAR_EVENT", Map.of(MTrimmedWindow.class, window, String.class, "Sheet 1 of 1 (SIMPLEX)"));
		// one inch square at the page's corner, in 1/7200 in
		eventBroker.post("MULTIVIEW_AREA_ANNOTATION_EVENT", Map.of(MTrimmedWindow.class, window, java.util.Arrays.class, new int[] { 0, 0, 7200, 7200 }));
		// The status control's only label.
		Label status = controls(trimContext.get(Composite.class), Label.class).get(0);
		dispatchUntil(() -> status.getText().startsWith("Sheet"));
		assertEquals("Sheet 1 of 1 (SIMPLEX)", status.getText());

		// the view shows the area in red
		Control page = ((Composite) ((Composite) parent.getChildren()[0]).getChildren()[1]).getChildren()[0];
		// Pumps events for the full 5 seconds so that the pending repaint with the highlight runs.
		dispatchUntil(() -> false);
		// Copies the control's painted pixels into an image that can be scanned.
		Image image = new Image(Display.getDefault(), page.getSize().x, page.getSize().y);
		GC gc = new GC(page);
		gc.copyArea(image, 0, 0);
		gc.dispose();
		ImageData data = image.getImageData();
		image.dispose();
		boolean red = false;
		// Looks for any pixel of exactly the annotation's red.
		for (int y = 0; y < data.height && !red; y++)
			for (int x = 0; x < data.width && !red; x++)
				red = data.palette.getRGB(data.getPixel(x, y)).equals(new RGB(255, 0, 0));
		assertTrue(red, "no highlight in the view");
		close(view, parent);
		// Hides the shell again so later tests start with it hidden.
		shell.setVisible(false);
	}

	@Test
	void theZoomBoxGetsTheZoomOnceTheViewHasItsSizeAndAfterARotation() throws Exception {
		Map<String, Object> received = new ConcurrentHashMap<>();
		IEclipseContext windowContext = windowContext(received);
		// opened while the view part has no size yet: the window-size zoom is not known
		Composite parent = parent(0, 0);
		MultiView view = open(Files.write(dir.resolve("scan.pdf"), "%PDF-1.4\n%%EOF\n".getBytes()), windowContext, parent);
		parent.setSize(300, 400);
		double fitted = view.getZoomFactor();
		// The fitted factor must differ from 100 for the check to show a real fit.
		assertNotEquals(100.0, fitted);
		dispatchUntil(() -> Double.valueOf(fitted).equals(received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT")));
		assertEquals(fitted, received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT"));

		windowContext.set(MHandledToolItem.class, item("rotateleft"));
		// Rotating left changes the fitted zoom, which the viewer posts again.
		ContextInjectionFactory.invoke(new RotationHandler(), Execute.class, windowContext);
		double rotated = view.getZoomFactor();
		assertNotEquals(fitted, rotated);
		dispatchUntil(() -> Double.valueOf(rotated).equals(received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT")));
		assertEquals(rotated, received.get("MULTIVIEW_SET_ZOOMFACTOR_EVENT"));
		close(view, parent);
	}

	@Test
	void theAfpViewLayoutItemsShowTheProfilesLayoutAfterARestart() throws Exception {
		// A window model with the two layout menu items, built without a shell.
		MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
		MMenu mainMenu = MMenuFactory.INSTANCE.createMenu();
		window.setMainMenu(mainMenu);
		MHandledMenuItem sheet = MMenuFactory.INSTANCE.createHandledMenuItem();
		sheet.setElementId("de.obvitix.lookup2.viewers.multi.handledmenuitem.view.afpviewlayout.sheet");
		MHandledMenuItem medium = MMenuFactory.INSTANCE.createHandledMenuItem();
		medium.setElementId("de.obvitix.lookup2.viewers.multi.handledmenuitem.view.afpviewlayout.medium");
		mainMenu.getChildren().add(sheet);
		mainMenu.getChildren().add(medium);
		IEclipseContext windowContext = appContext.createChild("window");
		windowContext.set(MTrimmedWindow.class, window);
		windowContext.set(EModelService.class, new ModelServiceImpl(windowContext));
		windowContext.set(EPartService.class, proxy(EPartService.class, (method, args) -> null));

		// the user picks Sheet (the model starts on Medium)
		medium.setSelected(true);
		// The handler is made while Medium is selected, as on a first start; then the user
		// switches to Sheet and runs it.
		AfpViewLayoutHandler handler = ContextInjectionFactory.make(AfpViewLayoutHandler.class, windowContext);
		medium.setSelected(false);
		sheet.setSelected(true);
		windowContext.set(MHandledMenuItem.class, sheet);
		ContextInjectionFactory.invoke(handler, Execute.class, windowContext);

		// the next start: the model's items as the fragment gives them, the handler made for the window
		sheet.setSelected(false);
		medium.setSelected(true);
		ContextInjectionFactory.make(AfpViewLayoutHandler.class, windowContext);
		assertTrue(sheet.isSelected());
		assertFalse(medium.isSelected());

		// Switches back to Medium through the first handler so that later starts begin from
		// Medium.
		windowContext.set(MHandledMenuItem.class, medium);
		ContextInjectionFactory.invoke(handler, Execute.class, windowContext);
	}

	@Test
	void restoreDefaultsOfTheAfpTraysPageDropsTheTraysAdded() throws Exception {
		// A fresh child context for the preference page.
		AfpTraySettingsPrefPage page = ContextInjectionFactory.make(AfpTraySettingsPrefPage.class, appContext.createChild());
		Composite parent = new Composite(shell, 0);
		page.createControl(parent);
		Table inputTrays = controls(parent, Table.class).get(0);
		// The count before Add, which Restore Defaults must bring back.
		int trays = inputTrays.getItemCount();
		controls(parent, Button.class).stream().filter(button -> button.getText().equals("Add")).findFirst().get()
				.notifyListeners(SWT.Selection, null);
		assertEquals(trays + 1, inputTrays.getItemCount());

		controls(parent, Button.class).stream().filter(button -> button.getText().contains("Defaults")).findFirst().get()
				.notifyListeners(SWT.Selection, null);
		assertEquals(trays, inputTrays.getItemCount());
		parent.dispose();
	}

	@Test
	void aNewProfilesFolderIsKeptForTheNextStart() throws Exception {
		IEclipseContext context = appContext.createChild();
		// The profiles handler comes from the context function registered for ProfilesHandler.
		ProfilesHandler profilesHandler = context.get(ProfilesHandler.class);
		Path before = profilesHandler.getProfilesPath();
		((MultiViewFactory) context.get(MultiViewFactory.class.getName())).loadPreferences();
		MultiViewPrefPage page = ContextInjectionFactory.make(MultiViewPrefPage.class, context);
		Composite parent = new Composite(shell, 0);
		page.createControl(parent);
		Path folder = Files.createDirectory(dir.resolve("profiles"));
		controls(parent, Text.class).get(0).setText(folder.toString());
		page.performOk();

		// what the next start reads
		((MultiViewProfilesHandler) profilesHandler).loadPreferences();
		assertEquals(folder, profilesHandler.getProfilesPath());

		// Restores the first folder and stores it so that later runs start from it.
		profilesHandler.setProfilesPath(before);
		profilesHandler.persistPreferences();
		parent.dispose();
	}
}
