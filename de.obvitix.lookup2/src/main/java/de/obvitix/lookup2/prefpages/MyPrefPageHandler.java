package de.obvitix.lookup2.prefpages;

import de.obvitix.common.bundles.preferencepages.MyPrefPage;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;

/**
 * Builds the preference dialog from the {@link MyPrefPage} services of all bundles. Every dialog gets
 * fresh page instances (a page cannot be shown again once its dialog disposed its controls), made in
 * the application context; the tree follows each page's {@link MyPrefPage#path()}, ordered by
 * {@link MyPrefPage#orderKey()}.
 */
@Creatable
@Singleton
public class MyPrefPageHandler {

	@Inject
	IEclipseContext context;

	/** Opens the dialog with all pages; returns the dialog's return code. */
	public int showDialog(Shell shell) {
		return open(shell, null);
	}

	/** Opens a dialog holding only the page of the given class (e.g. the about page). */
	public int showDialog(Shell shell, Class<?> pageClass) {
		// A fresh page every time, injected from the application context. A page cannot be shown
		// again after its dialog disposed its controls.
		MyPrefPage page = (MyPrefPage) ContextInjectionFactory.make(pageClass, context);
		PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode(page.getTitle(), (IPreferencePage) page));
		PreferenceDialog dialog = new PreferenceDialog(shell, manager);
		// The node's id is the page title, so the title selects it.
		dialog.setSelectedNode(page.getTitle());
		return dialog.open();
	}

	/** Opens the dialog with all pages and the page of the given class selected. */
	public void openPreferencePage(Class<?> pageClass, Shell shell) {
		open(shell, pageClass.getSimpleName());
	}

	/** Opens the dialog with all pages and the page whose class has this simple name selected. */
	public void openPreferencePage(String simpleClassName, Shell shell) {
		open(shell, simpleClassName);
	}

	/** Pages ask for themselves to be shown by sending their class (e.g. the print settings). */
	@Inject
	@Optional
	void openPreferencePageEvent(@UIEventTopic("L2_OPEN_PREF_PAGE_EVENT") Class<?> pageClass) {
		// UI events are delivered on the UI thread, where Display.getCurrent() is not null.
		if (pageClass != null)
			open(Display.getCurrent().getActiveShell(), pageClass.getSimpleName());
	}

	private int open(Shell shell, String selectedClassName) {
		PreferenceManager manager = new PreferenceManager();
		String selectedNodePath = null;
		for (MyPrefPage page : createPages()) {
			String[] path = page.path();
			String parentPath = parentPath(manager, path);
			// The node id is the last path segment. The manager finds nodes by their ids joined
			// with dots.
			PreferenceNode node = new PreferenceNode(path[path.length - 1], (IPreferencePage) page);
			if (parentPath == null)
				manager.addToRoot(node);
			else
				manager.addTo(parentPath, node);
			if (page.getClass().getSimpleName().equals(selectedClassName))
				selectedNodePath = path[path.length - 1]; // the dialog finds a node by its id
		}
		PreferenceDialog dialog = new PreferenceDialog(shell, manager);
		if (selectedNodePath != null)
			dialog.setSelectedNode(selectedNodePath);
		// The tree viewer exists only after create(), so the comparator and expansion come between
		// create and open.
		dialog.create();
		dialog.getTreeViewer().setComparator(new ViewerComparator() {
			@Override
			public int compare(org.eclipse.jface.viewers.Viewer viewer, Object e1, Object e2) {
				// Siblings are sorted by order key; the tree's own order is not kept.
				return Integer.compare(orderKey(e1), orderKey(e2));
			}
		});
		dialog.getTreeViewer().expandAll();
		return dialog.open();
	}

	private static int orderKey(Object node) {
		IPreferencePage page = ((IPreferenceNode) node).getPage();
		// Group pages carry no order key and sort after all keyed siblings. Integer.compare does
		// not overflow with MAX_VALUE.
		return page instanceof MyPrefPage myPage ? myPage.orderKey() : Integer.MAX_VALUE;
	}

	/** The node path of path[0..n-2] (null for the root); missing group nodes on the way are made empty. */
	private static String parentPath(PreferenceManager manager, String[] path) {
		String parentPath = null;
		for (int i = 0; i < path.length - 1; i++) {
			// With path {"A", "B", "C"}, the loop looks up "A", then "A.B", and returns "A.B" as
			// the parent of node "C".
			String nodePath = parentPath == null ? path[i] : parentPath + "." + path[i];
			// Because pages are sorted shorter paths first, a page that is itself a group is added
			// before its children look it up. An empty group then never takes its place.
			if (manager.find(nodePath) == null) {
				PreferenceNode group = new PreferenceNode(path[i], new EmptyPage(path[i]));
				if (parentPath == null)
					manager.addToRoot(group);
				else
					manager.addTo(parentPath, group);
			}
			parentPath = nodePath;
		}
		return parentPath;
	}

	/** New, injected instances of the registered pages that are creatable, by order key. */
	private List<MyPrefPage> createPages() {
		List<MyPrefPage> pages = new ArrayList<>();
		try {
			Bundle bundle = FrameworkUtil.getBundle(MyPrefPageHandler.class);
			// Starting the bundle makes getBundleContext return a context; a resolved but
			// unstarted bundle has none.
			bundle.start();
			BundleContext bundleContext = bundle.getBundleContext();
			ServiceReference<?>[] references = bundleContext.getAllServiceReferences(MyPrefPage.class.getName(), null);
			// OSGi returns null, not an empty array, when no page is registered.
			for (ServiceReference<?> reference : references == null ? new ServiceReference<?>[0] : references) {
				Object service = bundleContext.getService(reference);
				if (service == null)
					continue;
				// Only the service's class is used: the dialog gets a new injected instance, and
				// the service is released right away.
				MyPrefPage page = (MyPrefPage) ContextInjectionFactory.make(service.getClass(), context);
				bundleContext.ungetService(reference);
				// Pages that say they are not creatable are left out of the full dialog.
				if (page.creatable())
					pages.add(page);
			}
		} catch (InvalidSyntaxException | BundleException e) {
		}
		// parents before children: shorter paths first, then the order key
		pages.sort(Comparator.<MyPrefPage>comparingInt(p -> p.path().length).thenComparingInt(MyPrefPage::orderKey));
		return pages;
	}

	/** A group node of the tree that no page fills. */
	private static class EmptyPage extends org.eclipse.jface.preference.PreferencePage {
		EmptyPage(String title) {
			super(title);
			noDefaultAndApplyButton();
		}

		@Override
		protected org.eclipse.swt.widgets.Control createContents(org.eclipse.swt.widgets.Composite parent) {
			return new org.eclipse.swt.widgets.Composite(parent, org.eclipse.swt.SWT.NONE);
		}
	}
}
