/*
 * Builds a TestWindow, makes the messages part in it, then logs four messages: three with the
 * window's hash and one with another object's hash. It checks that the part's table shows only the
 * window's three messages. It then runs the level button, saves the log with user.home pointed at
 * a temporary folder, and sends the clear event. Each table check first pumps the SWT event loop
 * through shownMessages, and the window is disposed after each test.
 */
package de.obvitix.lookup2.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.handlers.messages.MessageSelectionHandler;
import de.obvitix.lookup2.handlers.messages.SaveLogMessagesHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.menu.MHandledToolItem;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The messages part shows the window's logged messages by the level buttons, and the save-log
 * handler writes them to a file.
 */
// drives the SWT event loop: a test that does not end within the time fails instead of blocking the build
@Timeout(value = 2, unit = TimeUnit.MINUTES)
class MessagePartTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own window.
	 */
	TestWindow window = new TestWindow();
	/**
	 * JUnit creates and removes this folder; the save-log handler writes into it once user.home
	 * points here.
	 */
	@TempDir Path home;

	@AfterEach
	void cleanUp() {
		window.dispose();
	}

	/**
	 * Pumps events for a fixed 500 ms rather than until a condition, because an expected list may
	 * be empty or unchanged; then reads column 4 of each row, the message text.
	 */
	List<String> shownMessages(Table table) throws InterruptedException {
		// let the posted events and refreshes arrive
		long end = System.currentTimeMillis() + 500;
		while (System.currentTimeMillis() < end) {
			// readAndDispatch returns false when nothing is queued, and the short sleep keeps the
			// loop from spinning.
			if (!window.display.readAndDispatch())
				Thread.sleep(10);
		}
		return Arrays.stream(table.getItems()).map(item -> item.getText(4)).toList();
	}

	@Test
	void theWindowsMessagesAreShownByLevelAndSavedToALogFile() throws Exception {
		MPart part = MBasicFactory.INSTANCE.createPart();
		part.setElementId("de.obvitix.lookup2.part.messages");
		part.setToolbar(MMenuFactory.INSTANCE.createToolBar());
		MessageSelectionHandler selectionHandler = ContextInjectionFactory.make(MessageSelectionHandler.class, window.context);
		MessagePart messagePart = window.part(part, MessagePart.class);
		Table table = (Table) TestWindow.find(window.shell, w -> w instanceof Table);

		CdoLogger logger = new CdoLogger("Test");
		// Messages carry the window model's hash; the one logged with a fresh object's hash is
		// expected to stay out of the table.
		logger.info(window.window.hashCode(), "opened");
		logger.warn(window.window.hashCode(), "odd value");
		logger.error(window.window.hashCode(), "broken", new IllegalStateException("cause"));
		logger.error(new Object().hashCode(), "other window");
		assertEquals(List.of("opened", "odd value", "broken"), shownMessages(table));

		// the warning button hides warnings
		MHandledToolItem warningButton = MMenuFactory.INSTANCE.createHandledToolItem();
		// Passes level "3" with a new tool item; afterwards the warning is gone and the info and
		// error remain.
		selectionHandler.execute(warningButton, "3", window.context.get(EPartService.class));
		assertEquals(List.of("opened", "broken"), shownMessages(table));

		// save log: all messages of the window, with the cause
		String userHome = System.getProperty("user.home");
		// The finally block restores user.home even if the handler fails, so later tests see the
		// real value.
		System.setProperty("user.home", home.toString());
		try {
			window.execute(SaveLogMessagesHandler.class);
		} finally {
			System.setProperty("user.home", userHome);
		}
		// The temporary folder holds only the saved log, so its first entry is that file.
		Path log = Files.list(home).findFirst().orElseThrow();
		assertTrue(log.getFileName().toString().matches("Lookup2_[0-9_-]+\\.log"), log.toString());
		List<String> lines = Files.readAllLines(log);
		// Fields are tab-separated: time, level, logger name, an empty field, then the message;
		// the exception line follows the error message.
		assertTrue(lines.get(0).matches("[0-9:.]+\tINFO\tTest\t\topened"), lines.get(0));
		assertTrue(lines.get(1).contains("WARNING\tTest\t\todd value"), lines.get(1));
		assertTrue(lines.get(2).endsWith("broken"), lines.get(2));
		assertEquals("java.lang.IllegalStateException: cause", lines.get(3));

		// a new file in the window clears the messages
		window.context.get(org.eclipse.e4.core.services.events.IEventBroker.class).send("L2_MESSAGEPART_CLEAR_MESSAGES_EVENT", window.window);
		assertEquals(List.of(), shownMessages(table));
		assertEquals(messagePart, part.getObject());
	}
}
