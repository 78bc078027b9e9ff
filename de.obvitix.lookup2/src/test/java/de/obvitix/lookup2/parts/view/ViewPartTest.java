package de.obvitix.lookup2.parts.view;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.handlers.SaveFileHandler;
import de.obvitix.lookup2.handlers.MaximizeHandler;
import de.obvitix.lookup2.parts.TestWindow;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.text.TextView;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MAdvancedFactory;
import org.eclipse.e4.ui.model.application.ui.advanced.MPlaceholder;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimBar;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledMenuItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.model.application.ui.menu.MToolBar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The shared view part with the real text viewer bundle (its DS factory found by the ModulesHandler): the window's
 * file is shown in the viewer, and only the viewer's own trim bar toolbar is shown while it is open.
 */
// drives the SWT event loop: a test that does not end within the time fails instead of blocking the build
@Timeout(value = 2, unit = TimeUnit.MINUTES)
class ViewPartTest {

	TestWindow window = new TestWindow();
	ModulesHandler modulesHandler;
	@TempDir Path dir;

	@AfterEach
	void cleanUp() {
		window.dispose();
	}

	/** A viewer toolbar in the viewers trim bar, contributed by this bundle (as the fragments contribute them). */
	MToolBar viewerToolbar(MTrimBar trimBar, String bundle) {
		MToolBar toolbar = MMenuFactory.INSTANCE.createToolBar();
		// Each toolbar is told apart only by the bundle named in its contributor URI, which the
		// visibility checks below depend on.
		toolbar.setContributorURI("platform:/plugin/" + bundle);
		trimBar.getChildren().add(toolbar);
		return toolbar;
	}

	/** The window's view part, with a ModulesHandler that takes the viewer factories from the OSGi services. */
	MPart viewPart() {
		// a licence with the text viewer
		window.context.set(License.class, (License) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { License.class },
				(proxy, method, args) -> switch (method.getName()) {
					// The licence includes the text viewer; it is not a trial.
					case "getFeatures" -> Set.of(Features.TEXT_VIEW);
					case "isTrial" -> false;
					default -> null;
				}));
		modulesHandler = new ModulesHandler();
		ContextInjectionFactory.inject(modulesHandler, window.context);
		window.context.set(ModulesHandler.class, modulesHandler);
		MPart part = MBasicFactory.INSTANCE.createPart();
		// The shared view part's id.
		part.setElementId("de.obvitix.lookup2.part.view");
		window.part(part, ViewPart.class);
		return part;
	}

	/** What GlobalAppManager.openInWindow puts into the window for a file (its instance is the test JVM's singleton,
	 * bound to the first test window's context). */
	void open(Path file, boolean writable) {
		// The viewer configuration of the first configuration set the modules find for the file.
		L2ViewerConfig config = (L2ViewerConfig) modulesHandler.getConfigSets(file).get(0).get(L2ConfigType.VIEWER);
		window.context.set(L2FileData.class, new FileData(file, writable));
		window.context.set(L2ViewerConfig.class, config);
	}

	@Test
	void theWindowsTextFileIsShownInTheTextViewerWithOnlyItsToolbar() throws Exception {
		MTrimBar trimBar = MBasicFactory.INSTANCE.createTrimBar();
		trimBar.setElementId("de.obvitix.lookup2.trimbar.viewers");
		window.window.getTrimBars().add(trimBar);
		MToolBar textToolbar = viewerToolbar(trimBar, "de.obvitix.lookup2.viewers.text");
		MToolBar xmlToolbar = viewerToolbar(trimBar, "de.obvitix.lookup2.viewers.xml");
		MPart part = viewPart();
		Path file = Files.writeString(dir.resolve("notes.txt"), "first line\nsecond line");
		open(file, false);

		L2Viewer viewer = window.context.get(L2Viewer.class);
		assertInstanceOf(TextView.class, viewer);
		assertEquals(file, viewer.getPath());
		StyledText text = (StyledText) TestWindow.find(window.shell, w -> w instanceof StyledText);
		// The viewer shows the line break as the system's line separator.
		assertEquals("first line" + System.lineSeparator() + "second line", text.getText());
		// The file was opened read-only, so the text cannot be edited.
		assertFalse(text.getEditable());
		assertFalse(part.isDirty());
		assertTrue(textToolbar.isVisible());
		assertFalse(xmlToolbar.isVisible());

		// closing the file (GlobalAppManager.closeFile removes both) destroys the viewer and hides its toolbar
		window.context.remove(L2FileData.class);
		window.context.remove(L2ViewerConfig.class);
		assertNull(window.context.get(L2Viewer.class));
		assertTrue(text.isDisposed());
		assertFalse(textToolbar.isVisible());
	}

	@Test
	void fileSaveWritesTheEditedTextInTheCharsetTheViewerReadItWith() throws Exception {
		MPart part = viewPart();
		String text = "Die Grüße aus Köln kamen über die Straße.\nÄrger gab es keinen, schöne Grüße zurück.";
		// Written in ISO-8859-1: the umlauts and ß give other bytes in UTF-8, so the save must use
		// the charset the file was read with.
		Path file = Files.write(dir.resolve("notes.txt"), text.getBytes(StandardCharsets.ISO_8859_1));
		open(file, true);
		StyledText styledText = (StyledText) TestWindow.find(window.shell, w -> w instanceof StyledText);
		// the user types: the text changes, and the released key marks the part dirty
		styledText.replaceTextRange(0, 3, "Viele");
		// Changing the text alone does not mark the part dirty; the released key does.
		styledText.notifyListeners(SWT.KeyUp, new Event());
		assertTrue(part.isDirty());

		window.execute(SaveFileHandler.class);
		assertFalse(part.isDirty());
		// The expected file: line breaks as system separators, in the same charset.
		byte[] saved = ("Viele" + text.substring(3)).replace("\n", System.lineSeparator()).getBytes(StandardCharsets.ISO_8859_1);
		assertArrayEquals(saved, Files.readAllBytes(file));

		// Save As writes the chosen file; when that cannot be written the part stays dirty
		styledText.notifyListeners(SWT.KeyUp, new Event());
		((ViewPart) part.getObject()).saveFileAs(dir.resolve("copy.txt"));
		assertFalse(part.isDirty());
		assertArrayEquals(saved, Files.readAllBytes(dir.resolve("copy.txt")));
		// Dirty again, so that the failed save below has something to keep.
		styledText.notifyListeners(SWT.KeyUp, new Event());
		((ViewPart) part.getObject()).saveFileAs(dir.resolve("missing/copy.txt"));
		// The folder "missing" does not exist, so the write fails and the part stays dirty.
		assertTrue(part.isDirty());
	}

	/** Maximize View by key (no menu item injected): the stack of the placeholder that shows the shared part toggles. */
	@Test
	void maximizeViewTogglesTheStackThatShowsTheViewPart() {
		MPart part = MBasicFactory.INSTANCE.createPart();
		part.setElementId("de.obvitix.lookup2.part.view");
		window.parts.put(part.getElementId(), part);
		MPlaceholder placeholder = MAdvancedFactory.INSTANCE.createPlaceholder();
		placeholder.setRef(part);
		// The first child of the test window is its part stack.
		MPartStack stack = (MPartStack) window.window.getChildren().get(0);
		stack.getChildren().add(placeholder);
		// Without this shared reference the handler cannot find the stack that shows the part.
		part.setCurSharedRef(placeholder); // as the renderer does when it shows the placeholder
		MHandledMenuItem item = MMenuFactory.INSTANCE.createHandledMenuItem();
		item.setElementId("de.obvitix.lookup2.handledmenuitem.maximize");
		window.window.getMainMenu().getChildren().add(item);

		window.execute(MaximizeHandler.class);
		assertTrue(stack.getTags().contains("Maximized"));
		// A second execution removes the tag again.
		window.execute(MaximizeHandler.class);
		assertFalse(stack.getTags().contains("Maximized"));
	}
}
