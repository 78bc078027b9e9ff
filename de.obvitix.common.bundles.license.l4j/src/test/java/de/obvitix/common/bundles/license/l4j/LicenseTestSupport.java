package de.obvitix.common.bundles.license.l4j;

import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.db.customers.model.Products;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.function.Predicate;

import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.suppliers.ExtendedObjectSupplier;
import org.eclipse.e4.core.di.suppliers.IObjectDescriptor;
import org.eclipse.e4.core.di.suppliers.IRequestor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Joins the licence classes as LifeCycle does, outside OSGi: @Translation Messages are filled from
 * the bundle's own OSGI-INF/l10n/bundle.properties (e4 finds that supplier as an OSGi service
 * otherwise), and dialogs opened by the code are answered by a watcher on the display.
 */
public final class LicenseTestSupport {

	private LicenseTestSupport() {
	}

	/** Fills @Translation objects from the properties file beside their class, "!key!" for a missing key. */
	public static void installTranslations() throws Exception {
		// This reaches e4's internal static supplier map by reflection, so renaming that internal
		// class or field breaks every test that calls this. The entry is keyed by the annotation's
		// fully qualified name.
		Class<?> helper = Class.forName("org.eclipse.e4.core.internal.di.osgi.ProviderHelper");
		Field field = helper.getDeclaredField("extendedSuppliers");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, ExtendedObjectSupplier> suppliers = (Map<String, ExtendedObjectSupplier>) field.get(null);
		suppliers.put("org.eclipse.e4.core.services.nls.Translation", new ExtendedObjectSupplier() {
			@Override
			public Object get(IObjectDescriptor descriptor, IRequestor requestor, boolean track, boolean group) {
				try {
					// Each request builds a new instance. A checked exception cannot leave get, so
					// it is wrapped.
					return translations((Class<?>) descriptor.getDesiredType());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	public static <T> T translations(Class<T> type) throws Exception {
		Properties texts = new Properties();
		// The file is resolved against the type's code-source location, so its root must hold
		// OSGI-INF. The type needs a no-argument constructor this class can reach, and only public
		// String fields are filled.
		URI base = type.getProtectionDomain().getCodeSource().getLocation().toURI();
		try (InputStream in = base.resolve("OSGI-INF/l10n/bundle.properties").toURL().openStream()) {
			texts.load(in);
		}
		T messages = type.getDeclaredConstructor().newInstance();
		for (Field f : type.getFields()) {
			if (f.getType() == String.class) {
				// A missing key yields "!name!" rather than null, so an assertion shows which key
				// is absent.
				f.set(messages, texts.getProperty(f.getName(), "!" + f.getName() + "!"));
			}
		}
		return messages;
	}

	public static IEclipseContext newContext(Display display) {
		IEclipseContext context = EclipseContextFactory.create("licence test");
		context.set(Display.class, display);
		return context;
	}

	/** The licence handler configured with LifeCycle's values and put into the context. */
	public static L4jLicenseHandler newHandler(IEclipseContext context) {
		L4jLicenseHandler handler = new L4jLicenseHandler();
		handler.init(handler.configBuilder()
				.setContext(context)
				.setProductIds(Map.of(
						LicenseTypes.NODE_LOCKED_PURCHASE, "L2PN1",
						LicenseTypes.USER_BASED_PURCHASE, "L2PU2",
						LicenseTypes.NODE_LOCKED_SUBSCRIPTION, "L2SN1",
						LicenseTypes.USER_BASED_SUBSCRIPTION, "L2SU1",
						LicenseTypes.TRIAL, "L2PN1"))
				.setProducts(Map.of(LicenseTypes.NODE_LOCKED_PURCHASE, Products.LOOKUP2_PURCHASE))
				.setProductName("Lookup2")
				.setSupportEMail("support@vendor.example")
				.build());
		// openPage injects from this context, so the page gets this handler.
		context.set(LicenseHandler.class, handler);
		return handler;
	}

	/**
	 * Answers every shell that opens while the action runs: the answer returns true when it closed
	 * or confirmed the shell itself, else the watcher records the shell's label texts and closes it.
	 *
	 * @return the label texts of each shell the watcher closed, in order
	 */
	public static List<String> answerDialogs(Display display, Runnable action, Predicate<Shell> answer) {
		List<String> closed = new ArrayList<>();
		// Shells open before the action, such as a test's own shell, are never answered.
		Set<Shell> known = new HashSet<>(List.of(display.getShells()));
		// The one-element array lets the lambda reschedule itself.
		Runnable[] watch = new Runnable[1];
		watch[0] = () -> {
			for (Shell shell : display.getShells()) {
				// known.add lets each shell be answered at most once, and only once it is visible.
				if (!shell.isDisposed() && shell.isVisible() && known.add(shell) && !answer.test(shell)) {
					closed.add(String.join("\n", labels(shell)));
					shell.close();
				}
			}
			// The check repeats every 50 ms. It runs only while the action spins the event loop,
			// as an open modal dialog does.
			display.timerExec(50, watch[0]);
		};
		display.timerExec(50, watch[0]);
		try {
			action.run();
		} finally {
			// A delay of -1 cancels the pending run. The finally block cancels it even when the
			// action throws.
			display.timerExec(-1, watch[0]);
		}
		return closed;
	}

	public static List<String> labels(Composite composite) {
		List<String> texts = new ArrayList<>();
		for (Control control : composite.getChildren()) {
			// Empty labels are skipped. Texts come depth-first in child order.
			if (control instanceof Label label && !label.getText().isEmpty()) {
				texts.add(label.getText());
			} else if (control instanceof Composite child) {
				texts.addAll(labels(child));
			}
		}
		return texts;
	}

	public static List<Control> all(Composite composite) {
		List<Control> controls = new ArrayList<>();
		for (Control control : composite.getChildren()) {
			controls.add(control);
			if (control instanceof Composite child) {
				controls.addAll(all(child));
			}
		}
		return controls;
	}

	/**
	 * This returns the first exact match depth-first, or null when none exists.
	 */
	public static Button button(Composite composite, String text) {
		for (Control control : composite.getChildren()) {
			if (control instanceof Button button && text.equals(button.getText())) {
				return button;
			} else if (control instanceof Composite child) {
				Button found = button(child, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
