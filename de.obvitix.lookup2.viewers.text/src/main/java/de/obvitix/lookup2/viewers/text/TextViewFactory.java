/*
 * An OSGi component and singleton that registers a TextViewConfig after construction and creates
 * TextView instances, caching one per parent Composite. createViewer builds a viewer through the
 * window's Eclipse context so its injected fields are filled, wires in the factory and config,
 * then creates its controls and caches it. destroyViewer disposes a viewer and drops its map
 * entry. Preferences live in an instance-scope node named after this class, which
 * persistPreferences flushes.
 */
package de.obvitix.lookup2.viewers.text;

import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;
import de.obvitix.lookup2.viewers.impl.AbstractViewerFactory;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Singleton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Composite;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

@Component
@Singleton
public class TextViewFactory extends AbstractViewerFactory implements L2Factory, L2ViewerFactory {
	private static final Preferences	userPreferences	= InstanceScope.INSTANCE.getNode(TextViewFactory.class.getName());

	/**
	 * Maps each parent Composite to the viewer built in it; entries are added by createViewer and
	 * removed by destroyViewer.
	 */
	private Map<Composite, L2Viewer>	viewers			= new HashMap<>();

	//----------------------------------------------------------------------------------------------

	@PostConstruct public void init() {
		addConfig(new TextViewConfig());
		return;
		}

	//----------------------------------------------------------------------------------------------

	@Override public String getName() {
		return "TextView";
		}

	//----------------------------------------------------------------------------------------------

	@Override public L2Viewer createViewer(Composite parent, L2ViewerConfig config, IEclipseContext windowContext) {
		// A second call for the same parent returns the cached viewer, and the new config and
		// context are ignored.
		TextView viewer = (TextView) viewers.get(parent);
		if (viewer == null)  {
			// make fills the viewer's injected Shell, window and messages from the given window
			// context.
			viewer = ContextInjectionFactory.make(TextView.class, windowContext);
			viewer.setFactory(this);
			viewer.setConfig(config);
			viewer.createControls(parent);
			viewers.put(parent, viewer);
			}
		return viewer;
		}

	@Override public void destroyViewer(L2Viewer viewer)  {
		viewer.destroy();
		// Matching is by identity. The loop stops at the first match because createViewer stores
		// each viewer under a single parent.
		for (Iterator<Map.Entry<Composite, L2Viewer>> iterator = viewers.entrySet().iterator(); iterator.hasNext();)  {
			final Map.Entry<Composite, L2Viewer> entry = iterator.next();
			if (entry.getValue() == viewer)  {
				iterator.remove();
				break;
				}
			}
		}

	//----------------------------------------------------------------------------------------------

	@Override public void loadPreferences() {
		return;
		}

	@Override public void	persistPreferences() {
		try {
			// A backing-store failure is swallowed, so persisting never interrupts the caller.
			userPreferences.flush();
			}
		catch (BackingStoreException ex) {}
		return;
		}

	@Override public void dispose() {}
	}
