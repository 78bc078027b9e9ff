package de.obvitix.lookup2.parts.view;

import de.obvitix.lookup2.Messages;
import de.obvitix.lookup2.ToolbarUtils;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Inject;

import java.nio.file.Path;

import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.Focus;
import org.eclipse.e4.ui.di.Persist;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Shows the window's file in the viewer of its {@link L2ViewerConfig}: the viewer is made by the
 * config's {@link L2ViewerFactory} (found through the {@link ModulesHandler}) when the window gets a
 * file, and destroyed when the window closes it. The viewer's trim bar and menu items are shown while
 * it is active. Viewers mark the part dirty; saving hands over to the viewer.
 */
public class ViewPart {

	@Inject
	MPart part;

	@Inject
	MTrimmedWindow window;

	@Inject
	ModulesHandler modulesHandler;

	@Inject
	@Translation
	Messages messages;

	private Composite parent;
	private L2ViewerConfig config;
	private L2FileData fileData;
	private L2Viewer viewer;

	@PostConstruct
	public void createControls(Composite parent) {
		this.parent = parent;
		parent.setLayout(new FillLayout());
		part.setLabel(messages.viewPartLabel);
		show();
	}

	/** The window opened or closed a file (GlobalAppManager sets and removes both values). */
	@Inject
	void setFile(@Optional L2ViewerConfig config, @Optional L2FileData fileData) {
		// This compares identity, not equality. The same objects set again do not reopen the file.
		if (config != this.config || fileData != this.fileData) {
			this.config = config;
			this.fileData = fileData;
			show();
		}
	}

	private void show() {
		// Injection can run before createControls; in that case the file is shown from
		// createControls.
		if (parent == null || parent.isDisposed())
			return;
		// The viewer is destroyed only when the config goes away or changes. A file with the same
		// config reuses the viewer.
		if (viewer != null && (config == null || viewer.getConfig() != config)) {
			viewer.getFactory().destroyViewer(viewer);
			viewer = null;
			window.getContext().remove(L2Viewer.class);
			ToolbarUtils.hideViewerToolbars(window);
			ToolbarUtils.hideAllMenus(window);
		}
		// When only the file is gone, a viewer kept for the same config just closes its file.
		if (config == null || fileData == null) {
			if (viewer != null)
				viewer.closeFile();
			part.setDirty(false);
			return;
		}
		if (viewer == null) {
			L2ViewerFactory factory = (L2ViewerFactory) modulesHandler.getFactory(config);
			viewer = factory.createViewer(parent, config, window.getContext());
			// the viewers' handlers and tool controls take the viewer from the window context
			window.getContext().set(L2Viewer.class, viewer);
			ToolbarUtils.showViewerToolbars(window, viewer);
			ToolbarUtils.showViewerMenus(window, viewer);
			parent.layout(true, true);
		} else {
			// The reused viewer closes the previous file before it opens the next one.
			viewer.closeFile();
		}
		viewer.openFile(fileData.getFile(), fileData.isWritable());
		// A freshly opened file has no unsaved changes.
		part.setDirty(false);
	}

	/** Saves the viewer's changes to its file. */
	@Persist
	public void saveFile() {
		// The dirty mark is cleared only when the viewer reports the save succeeded; a failed save
		// keeps it.
		if (viewer != null && viewer.saveFile())
			part.setDirty(false);
	}

	/** Saves the viewer's changes to another file. */
	public void saveFileAs(Path file) {
		if (viewer != null && viewer.saveFileAs(file))
			part.setDirty(false);
	}

	@Focus
	public void setFocus() {
		// Before any viewer exists, focus goes to the empty composite.
		if (viewer != null)
			viewer.setFocus();
		else
			parent.setFocus();
	}

	@PreDestroy
	void dispose() {
		if (viewer != null)
			viewer.getFactory().destroyViewer(viewer);
	}
}
