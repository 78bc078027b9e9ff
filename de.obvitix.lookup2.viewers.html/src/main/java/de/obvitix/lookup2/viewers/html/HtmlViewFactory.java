/*
 * Builds HtmlBrowser viewers and caches them, one per parent composite, after registering a single
 * HtmlViewConfig on startup. createViewer returns the cached viewer for a known parent. Otherwise
 * it builds one by e4 injection from the window context, sets its factory and config, creates its
 * controls, then caches it. destroyViewer destroys the viewer and removes its map entry. The
 * preference and dispose hooks are empty.
 */
package de.obvitix.lookup2.viewers.html;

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

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.widgets.Composite;
import org.osgi.service.component.annotations.Component;

@Singleton
@Component
public class HtmlViewFactory extends AbstractViewerFactory implements L2Factory, L2ViewerFactory {

	
	private Map<Composite, L2Viewer> viewers;
	
	public HtmlViewFactory() {
		this.viewers = new HashMap<>();
	}

	@PostConstruct
	public void init() {
		this.addConfig(new HtmlViewConfig());
	}
	

	@Override
	public String getName() {
		return "HtmlView";
	}

	@Override
	public void loadPreferences() {
	}

	@Override
	public void persistPreferences() {
	}

	@Override
	public L2Viewer createViewer(final Composite parent, final L2ViewerConfig config, IEclipseContext windowContext) {
		// On reuse, the config passed in is ignored and the viewer keeps its first one.
		HtmlBrowser viewer = (HtmlBrowser)viewers.get(parent);
		if(viewer == null) {
			viewer = ContextInjectionFactory.make(HtmlBrowser.class, windowContext);
			viewer.setFactory(this);
			viewer.setConfig(config);
			// Injection comes first because the progress listener uses the injected shell.
			viewer.createControls(parent);
			this.viewers.put(parent, viewer);
		}
		
		return viewer;
	}

	@Override
	public void destroyViewer(L2Viewer viewer) {
		viewer.destroy();
		
		// The map is keyed by parent, so the viewer is found by value using identity. Each viewer
		// is stored under only one parent, so the loop stops at the first match.
		Iterator<Map.Entry<Composite, L2Viewer>> vit = this.viewers.entrySet().iterator();
		
		while (vit.hasNext()) {
			Map.Entry<Composite, L2Viewer> me = vit.next();
			if(me.getValue() == viewer) {
				vit.remove();
				break;
			}
		}
	}

	@Override
	public void dispose() {
	}

}
