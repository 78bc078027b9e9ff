/*
 * Tests the licence preference page and the dialogs it opens, driven through the handler from
 * LicenseTestSupport. The display and translated Messages are set up once per class. Each test
 * gets a new context, a handler placed in that context, and a parent shell that is disposed
 * afterwards. openPage injects the page from that context and then builds its controls. The first
 * test types licence text into the enter dialog and checks the refusal dialog and the state of the
 * page's buttons. The second test puts a fixed licence into the context and reads the rows of the
 * usage dialog.
 */
package de.obvitix.common.bundles.license.l4j.prefpages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.l4j.L4jLicenseHandler;
import de.obvitix.common.bundles.license.l4j.LicenseTestSupport;
import de.obvitix.common.bundles.license.l4j.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The licence preference page as LifeCycle shows it at start, and the dialogs it opens.
 */
class LicensePreferencePageTest {

	private static Display display;
	private static Messages messages;
	private IEclipseContext context;
	private L4jLicenseHandler handler;
	/**
	 * Parent of the page's controls; disposing it after each test removes the widgets of that
	 * test.
	 */
	private Shell shell;

	@BeforeAll
	static void setUpDisplay() throws Exception {
		display = Display.getDefault();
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
		shell = new Shell(display);
	}

	@AfterEach
	void tearDown() {
		shell.dispose();
	}

	private LicensePreferencePage openPage() {
		LicensePreferencePage page = new LicensePreferencePage();
		// The page is injected from the same context into which newHandler put the handler.
		ContextInjectionFactory.inject(page, context);
		page.createControl(shell);
		return page;
	}

	private static void click(Button button) {
		// Runs the button's selection listeners directly with an empty Event, with no real click
		// needed.
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void enterLicenceWithPastedTextShowsRefusal() {
		LicensePreferencePage page = openPage();
		Button enter = LicenseTestSupport.button(shell, messages.licensePrefPageEnterButton);

		// Dialogs other than the enter dialog are declined, so the helper records and closes them.
		// The enter dialog is filled in, confirmed with OK, and left out of the list by returning
		// true.
		List<String> dialogs = LicenseTestSupport.answerDialogs(display, () -> click(enter), dialog -> {
			if (!messages.enterLicenseDialogTitle.equals(dialog.getText())) {
				return false;
			}
			for (Control c : LicenseTestSupport.all(dialog)) {
				// The multi-line licence field is told apart from single-line texts by the
				// SWT.MULTI style bit.
				if (c instanceof Text text && (text.getStyle() & SWT.MULTI) != 0) {
					text.setText("# Lookup2 licence\npasted key line\n");
				}
			}
			click(LicenseTestSupport.button(dialog, IDialogConstants.OK_LABEL));
			return true;
		});

		// Only the refusal dialog is recorded, because the enter dialog was answered here.
		assertEquals(List.of(messages.licenseHandlerDialogLicenseInvalid), dialogs);
		assertNull(context.get(License.class));
		// The pasted text is stored without its trailing newline, even though the licence was
		// refused.
		assertEquals("# Lookup2 licence\npasted key line", handler.getOriginalLicense().getLicenseString());
		// the page still shows no licence: only "Enter licence" can be used
		assertTrue(enter.isEnabled());
		assertFalse(LicenseTestSupport.button(shell, messages.licensePrefPageActivateButton).isEnabled());
		assertFalse(LicenseTestSupport.button(shell, messages.licensePrefPageLicenseUsageButton).isEnabled());
	}

	@Test
	void usageDialogOpens() {
		// The usage dialog needs a License in the context; this one carries licence id 42.
		context.set(License.class, new UsageTestLicense());
		List<String> rows = new ArrayList<>();

		LicenseTestSupport.answerDialogs(display, () -> handler.openLicenseUsageDialog(shell), dialog -> {
			if (!messages.licenseUsageDialogTitle.equals(dialog.getText())) {
				return false;
			}
			for (Control c : LicenseTestSupport.all(dialog)) {
				if (c instanceof Table table) {
					for (TableItem item : table.getItems()) {
						// Columns 1 and 2 of each row are joined with "|".
						rows.add(item.getText(1) + "|" + item.getText(2));
					}
				}
			}
			// Closing the dialog here lets openLicenseUsageDialog return; returning true keeps it
			// out of the helper's list.
			dialog.close();
			return true;
		});

		// the placeholder host cannot be reached: the dialog lists the connection problem
		assertEquals(2, rows.size(), rows.toString());
		// The first row holds licence id 42 in column 1 and the connection problem text in column
		// 2.
		assertEquals("42|" + messages.licenseUsageDialogProblemWhileConnection, rows.get(0));
	}
}
