/*
 * Singleton OSGi component that builds XmlView instances through Eclipse context injection and
 * keeps one viewer per parent Composite. createViewer returns the cached viewer for a known
 * parent, so a second call ignores its config and window context; otherwise it injects a new
 * viewer from the window context, wires in factory and config, builds its widgets and caches it.
 * destroyViewer destroys the viewer and removes its entry. init registers the single XmlViewConfig
 * this factory offers.
 */
package de.obvitix.lookup2.viewers.xml;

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

@Singleton
@Component
public class XmlViewFactory extends AbstractViewerFactory implements L2Factory, L2ViewerFactory {
	/**
	 * Instance-scope preference node named after this class, written out by persistPreferences.
	 */
	private static final Preferences userPreferences = InstanceScope.INSTANCE.getNode(XmlViewFactory.class.getName());
	
	private Map<Composite, L2Viewer> viewers = new HashMap<>();
	
	@PostConstruct
	public void init() {
		addConfig(new XmlViewConfig());
	}
	
	@Override
	public String getName() {
		return XmlView.class.getSimpleName();
	}
	
	@Override
	public L2Viewer createViewer(Composite parent, L2ViewerConfig config, IEclipseContext windowContext) {
		XmlView viewer = (XmlView) viewers.get(parent);
		if (viewer == null) {
			viewer = ContextInjectionFactory.make(XmlView.class, windowContext);
			viewer.setFactory(this);
			viewer.setConfig(config);
			viewer.createControls(parent);
			viewers.put(parent, viewer);
		}
		return viewer;
	}
	@Override
	public void destroyViewer(L2Viewer viewer) {
		viewer.destroy();
		// Viewers are keyed by parent, so the entry is found by comparing values by identity; each
		// viewer is stored under one parent only, so the first match is the only one.
		Iterator<Map.Entry<Composite, L2Viewer>> vit = viewers.entrySet().iterator();
		while (vit.hasNext()) {
			if (vit.next().getValue() == viewer) {
				vit.remove();
				break;
			}
		}
	}
	public void loadPreferences() {
		
	}
	public void persistPreferences() {
		try { userPreferences.flush(); } catch (BackingStoreException e) { }
	}
	@Override
	public void dispose() {
		
	}
}
