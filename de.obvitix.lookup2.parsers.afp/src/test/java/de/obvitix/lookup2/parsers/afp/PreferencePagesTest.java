/*
 * Opens each AFP preference page in a test shell with the window context injected, changes its
 * widgets, presses OK, and then reads the factory's instance-scope node to see what was stored.
 * Several tests then overwrite the factory's value, call loadPreferences and reopen the page, to
 * show the stored value comes back both in the factory and on the page. Widgets are found by
 * walking the composite of the latest page opened, so their indices follow that page's own layout.
 * After each test the shell is disposed, and the factory's defaults are set and persisted again.
 */
package de.obvitix.lookup2.parsers.afp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.grouping.GroupingMode;
import de.obvitix.lookup2.parsers.afp.prefpages.AfpCodepagesPrefPage;
import de.obvitix.lookup2.parsers.afp.prefpages.AfpPageGroupingPrefPage;
import de.obvitix.lookup2.parsers.afp.prefpages.AfpStartPrefPage;
import de.obvitix.lookup2.parsers.api.SingleByteCharsets;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.osgi.service.prefs.Preferences;

/**
 * Job: the AFP preference pages show the factory's settings, OK hands them to the factory, which
 * stores them, and the factory reads them back (as ModulesHandler.loadPreferences at start).
 */
class PreferencePagesTest {

	/**
	 * JUnit makes a new instance per test, so each test gets a fresh shell, which restoreDefaults
	 * disposes.
	 */
	private final Shell shell = new Shell(Display.getDefault());
	private final AFPParserFactory factory = AfpFiles.factory();
	/**
	 * The node named after the factory class is where the tests expect OK to land the values,
	 * under keys such as "ParserMeasurementUnit" and "NopPEncoding".
	 */
	private final Preferences stored = InstanceScope.INSTANCE.getNode(AFPParserFactory.class.getName());

	@AfterEach
	void restoreDefaults() {
		shell.dispose();
		// These values match what the tests expect a page to show on opening, such as TOKEN for
		// the name check and the page-group radio.
		factory.setAfpMeasurementUnit(Units.IN);
		factory.setSfNameCheckMode(SFNameCheckModes.TOKEN);
		factory.setAfpMaxSFLengthOnWrite(32752);
		factory.setAfpPageGroupingMode(GroupingMode.PAGE_GROUP);
		factory.setAfpNopEncoding(null);
		factory.setAfpDefaultEncoding("IBM500");
		// Without persisting, a value written by OK in one test would stay in the stored node for
		// the next.
		factory.persistPreferences();
	}

	private <P extends PreferencePage> P open(P page) {
		// The page gets its services from the window context before its controls exist.
		ContextInjectionFactory.inject(page, AfpFiles.windowContext());
		// Each page gets a new composite as the shell's last child, which is what widgets() relies
		// on to find it.
		page.createControl(new Composite(shell, SWT.NONE));
		return page;
	}

	/** The widgets of this type on the page last opened, in the order the page made them. */
	private <W extends Control> List<W> widgets(Class<W> type) {
		List<W> found = new ArrayList<>();
		// The shell's last child is the composite from the latest open, so after a page is
		// reopened only the new page's widgets are collected.
		collect(shell.getChildren()[shell.getChildren().length - 1], type, found);
		return found;
	}

	/**
	 * Depth-first with the parent before its children, so matches come in the order getChildren
	 * yields them, which the tests read as the page's creation order.
	 */
	static <W extends Control> void collect(Control control, Class<W> type, List<W> found) {
		if (type.isInstance(control)) {
			found.add(type.cast(control));
		}
		if (control instanceof Composite composite) {
			for (Control child : composite.getChildren()) {
				collect(child, type, found);
			}
		}
	}

	@Test
	void theStartPageStoresTheUnitTheNameCheckAndTheMaximumLength() {
		AfpStartPrefPage page = open(new AfpStartPrefPage());
		// unit, name check mode
		List<Combo> combos = widgets(Combo.class);
		// The name check combo is expected to list its modes in enum order, so an ordinal works as
		// an index.
		assertEquals(List.of(2, SFNameCheckModes.TOKEN.ordinal()), List.of(combos.get(0).getSelectionIndex(), combos.get(1).getSelectionIndex()));
		// Index 3 is the unit that is stored as "POINT", as the assertion below shows.
		combos.get(0).select(3);
		combos.get(1).select(SFNameCheckModes.FQN.ordinal());
		widgets(Spinner.class).get(0).setSelection(4096);
		// performOk returns true when the page accepted the values and handed them to the factory.
		assertTrue(page.performOk());

		assertEquals(List.of("POINT", "FQN", 4096),
				List.of(stored.get("ParserMeasurementUnit", null), stored.get("BeginEndSFNameCheck", null), stored.getInt("MaximumSFLengthOnWrite", 0)));
		// the next start reads them, and the page shows them
		factory.setAfpMeasurementUnit(Units.MM);
		// The unit is first set to MM, so only a real read of the stored node can bring POINT
		// back.
		factory.loadPreferences();
		assertEquals(Units.POINT, factory.getAfpMeasurementUnit());
		open(new AfpStartPrefPage());
		combos = widgets(Combo.class);
		// The reopened page must show index 3, FQN and 4096, the values stored above.
		assertEquals(List.of(3, SFNameCheckModes.FQN.ordinal(), 4096),
				List.of(combos.get(0).getSelectionIndex(), combos.get(1).getSelectionIndex(), widgets(Spinner.class).get(0).getSelection()));
	}

	@Test
	void theStartPageStoresNoMaximumLengthBelow1024() {
		AfpStartPrefPage page = open(new AfpStartPrefPage());
		// 512 is below the limit; the stored value below shows it ends up as 1024.
		widgets(Spinner.class).get(0).setSelection(512);
		assertTrue(page.performOk());

		assertEquals(1024, stored.getInt("MaximumSFLengthOnWrite", 0));
	}

	@Test
	void thePageGroupingPageStoresTheGroupingMode() {
		AfpPageGroupingPrefPage page = open(new AfpPageGroupingPrefPage());
		// none, page groups, separators
		List<Button> radios = widgets(Button.class).stream().filter(b -> (b.getStyle() & SWT.RADIO) != 0).toList();
		// The middle radio is selected because restoreDefaults sets PAGE_GROUP.
		assertEquals(List.of(false, true, false), radios.stream().map(Button::getSelection).toList());
		radios.get(0).setSelection(true);
		// Selecting a radio in code does not clear its siblings in SWT, so the old choice is
		// cleared by hand.
		radios.get(1).setSelection(false);
		assertTrue(page.performOk());

		// The first radio, "none", is stored as "JUST_PAGES".
		assertEquals("JUST_PAGES", stored.get("PageGroupingMode", null));
		// SEPARATOR differs from the stored value, so loadPreferences has to bring JUST_PAGES back
		// for the first radio to be selected.
		factory.setAfpPageGroupingMode(GroupingMode.SEPARATOR);
		factory.loadPreferences();
		open(new AfpPageGroupingPrefPage());
		radios = widgets(Button.class).stream().filter(b -> (b.getStyle() & SWT.RADIO) != 0).toList();
		assertEquals(List.of(true, false, false), radios.stream().map(Button::getSelection).toList());
	}

	@Test
	void theCodePagesPageStoresTheChosenDefaultEncoding() {
		AfpCodepagesPrefPage page = open(new AfpCodepagesPrefPage());
		// The default encoding combo is the first one on the page.
		Combo defaultEncoding = widgets(Combo.class).get(0);
		// The combo lists friendly names, so the item is found by its label, yet the stored value
		// is the plain charset name.
		defaultEncoding.select(defaultEncoding.indexOf(SingleByteCharsets.IBM273.friendlyName()));
		assertTrue(page.performOk());

		assertEquals("IBM273", stored.get("DefaultEncoding", null));
	}

	@Test
	void theCodePagesPageStoresAnOverrideEncoding() {
		AfpCodepagesPrefPage page = open(new AfpCodepagesPrefPage());
		// check boxes: fixed, NOP, TLE, text, external references; combos: default, then one per box
		List<Button> boxes = widgets(Button.class).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).toList();
		List<Combo> combos = widgets(Combo.class);
		// Only the last box, for external references, starts checked.
		assertEquals(List.of(false, false, false, false, true), boxes.stream().map(Button::getSelection).toList());
		// Box 1 is the NOP box; its combo is at index 2 because index 0 holds the default
		// encoding.
		boxes.get(1).setSelection(true);
		combos.get(2).select(combos.get(2).indexOf("[Unicode] UTF-8"));
		assertTrue(page.performOk());

		// The chosen label "[Unicode] UTF-8" is stored as the bare name "UTF-8".
		assertEquals("UTF-8", stored.get("NopPEncoding", null));
		// The encoding is cleared first, so the UTF-8 read below must come from the stored node.
		factory.setAfpNopEncoding(null);
		factory.loadPreferences();
		assertEquals("UTF-8", factory.getAfpNopEncoding());
		open(new AfpCodepagesPrefPage());
		// The reopened page must show the NOP box checked and its combo on the stored encoding.
		assertTrue(widgets(Button.class).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).toList().get(1).getSelection());
		assertEquals("[Unicode] UTF-8", widgets(Combo.class).get(2).getText());
	}
}
