/*
 * Tests the license4j licence handler's check of licence text, with its SWT dialogs answered
 * automatically. The display and the translated Messages are set up once per class, and each test
 * gets a fresh context and handler from LicenseTestSupport. answerDialogs runs an action, closes
 * each dialog the answer declines, and returns the label texts of those dialogs. The tests compare
 * those texts with the message texts and check whether a License reached the context. The tests
 * also check how pasted text is cut down to its key.
 */
package de.obvitix.common.bundles.license.l4j;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obvitix.common.bundles.license.License;

import java.util.List;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The licence check through license4j (here its stand-in, which refuses every licence).
 */
class LicenseCheckTest {

	/**
	 * Shared by all tests and disposed once after the last one.
	 */
	private static Display display;
	private static Messages messages;
	private IEclipseContext context;
	private L4jLicenseHandler handler;

	@BeforeAll
	static void setUpDisplay() throws Exception {
		display = Display.getDefault();
		// Lets @Translation fields that are injected into the handler resolve without an OSGi
		// runtime.
		LicenseTestSupport.installTranslations();
		messages = LicenseTestSupport.translations(Messages.class);
	}

	@AfterAll
	static void tearDownDisplay() {
		display.dispose();
	}

	@BeforeEach
	void setUp() {
		context = LicenseTestSupport.newContext(display);
		handler = LicenseTestSupport.newHandler(context);
	}

	@Test
	void givenLicenceIsRefused() {
		// Declining every dialog makes the helper record its text and close it.
		List<String> dialogs = LicenseTestSupport.answerDialogs(display,
				() -> handler.setNewLicenseString("# Lookup2 licence\nline 1\nline 2\n"), shell -> false);

		// Exactly one dialog opens, and no License is published into the context.
		assertEquals(List.of(messages.licenseHandlerDialogLicenseInvalid), dialogs);
		assertNull(context.get(License.class));

		// checkLicense on the stored text fails again and opens the same refusal dialog.
		List<String> again = LicenseTestSupport.answerDialogs(display, () -> assertFalse(handler.checkLicense()),
				shell -> false);
		assertEquals(List.of(messages.licenseHandlerDialogLicenseInvalid), again);
		assertNull(context.get(License.class));
	}

	@Test
	void licenceTextIsCutToItsKey() {
		LicenseTestSupport.answerDialogs(display,
				() -> handler.setNewLicenseString("Dear customer,\r\n# Lookup2 licence  \r\nkey line \r\n\r\n<html>"),
				shell -> false);

		// Trace: "Dear customer," before the header is dropped, trailing spaces and CR are
		// removed, the blank line ends the key, so "<html>" is dropped too.
		assertEquals("# Lookup2 licence\nkey line", handler.getOriginalLicense().getLicenseString());
	}

	@Test
	void textWithoutKeyHeaderIsNoLicence() {
		List<String> dialogs = LicenseTestSupport.answerDialogs(display, () -> handler.setNewLicenseString("no key"),
				shell -> false);

		assertEquals(List.of(messages.licenseHandlerDialogNoValidLicenseKey), dialogs);
		// Text without the key header opens a different dialog and stores no licence at all.
		assertNull(handler.getOriginalLicense());
	}
}
