/*
 * Opens files into windows of the e4 application model and manages per-window state and user
 * preferences. openInNewWindow either focuses a window already showing the same path or clones the
 * window snippet, copies the selected window's geometry and hands over to openInWindow.
 * openInWindow picks a parser and viewer configuration from the file's format, a single matching
 * config set, or a format selection dialog. It then stores the file data, configs, root element
 * and History in the window's context and may switch perspective. closeFile removes those same
 * context entries. Recent files, the two-step close flag and the start perspective live in one
 * static instance-scope preference node.
 */
package de.obvitix.lookup2;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2RootElementCreator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.plugins.impl.PerspectiveTypes;
import de.obvitix.lookup2.plugins.impl.prefpages.FileMappingsPreferencePage;
import de.obvitix.lookup2.prefpages.MyPrefPageHandler;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.Active;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.di.UIEventTopic;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.advanced.MPerspective;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

/**
 * One shared instance is created on demand by e4 injection, so lastProcessedFileData is shared by
 * every window.
 */
@Creatable
@Singleton
public class GlobalAppManager {

	/**
	 * persistFileHistory writes at most this many paths, under keys "0" to "11".
	 */
	private static final int MAX_RECENT_FILES = 12;
	private static final String RECENT_FILES_NODE = "RecentFiles";
	private static final String TWO_STEP_CLOSE_NODE = "TwoStepClose";
	private static final String START_PERSPECTIVE_NODE = "StartPerspective";
	/**
	 * Static, so every use reads and writes the same instance-scope node named after this class;
	 * RecentFiles is a child node, while the other two names are plain keys in it.
	 */
	private static final IEclipsePreferences userPreferences =
			InstanceScope.INSTANCE.getNode(GlobalAppManager.class.getName());

	/**
	 * Optional, so it may be null; every method that walks or selects windows reads it without a
	 * check.
	 */
	@Optional
	@Inject
	MApplication application;

	@Inject
	EModelService modelService;

	@Inject
	IEventBroker eventBroker;

	@Inject
	ModulesHandler modulesHandler;

	@Inject
	MyPrefPageHandler prefPageHandler;

	@Inject
	L2RootElementCreator rootElementCreator;

	/**
	 * When null, getStartPerspective falls back to EMPTY instead of FILES.
	 */
	@Optional
	@Inject
	License license;

	@Inject
	@Translation
	Messages messages;

	/**
	 * Compared by reference in storeFileHistory, so a repeated call with the same object is
	 * skipped, but an equal new object is not.
	 */
	private L2FileData lastProcessedFileData;

	// public API

	public void openInNewWindow(
			Path file, boolean writable,
			boolean checkAlreadyOpen, SwitchPerspectiveTargetTypes switchPerspectiveTarget) {

		openInNewWindow(new FileData(file, writable), checkAlreadyOpen, switchPerspectiveTarget);
	}

	public void openInNewWindow(
			L2FileData fileData,
			boolean checkAlreadyOpen, SwitchPerspectiveTargetTypes switchPerspectiveTarget) {

		// Windows are matched by comparing their file paths with equals. The first match is
		// selected and the method returns, so switchPerspectiveTarget is ignored in that case.
		if (checkAlreadyOpen) {
			for (MWindow window : application.getChildren()) {
				L2FileData openFile = window.getContext().get(L2FileData.class);
				if (openFile != null && openFile.getFile().equals(fileData.getFile())) {
					application.setSelectedElement(window);
					return;
				}
			}
		}

		MTrimmedWindow newWindow = (MTrimmedWindow)modelService.cloneSnippet(
				application, "de.obvitix.lookup2.trimmedwindow",
				null);

		// Geometry comes from the currently selected window, which must be set at this point.
		setCurrentWindowSize(application.getSelectedElement(), newWindow);

		// The window joins the application before openInWindow, which reads and writes the
		// window's context.
		application.getChildren().add(newWindow);
		// as the main window: no viewer toolbars and menus until a viewer opens
		ToolbarUtils.hideViewerToolbars(newWindow);
		ToolbarUtils.hideAllMenus(newWindow);

		openInWindow(newWindow, fileData, switchPerspectiveTarget);
	}

	/**
	 * Sets size and location of {@code newWindow} equal to {@code currentWindow}
	 * (moved slightly).
	 *
	 * @param currentWindow The current window
	 * @param newWindow The new Window that will get size and position of the
	 *                  current window
	 */
	private void setCurrentWindowSize(
			MWindow currentWindow, MTrimmedWindow newWindow) {

		// The new window is shifted 50 pixels up and left, clamped at 0; for example, a current
		// window at (30, 200) gives a new window at (0, 150).
		newWindow.setX(Math.max(currentWindow.getX() - 50, 0));
		newWindow.setY(Math.max(currentWindow.getY() - 50, 0));
		newWindow.setWidth(currentWindow.getWidth());
		newWindow.setHeight(currentWindow.getHeight());
	}

	public void openInWindow(
			MTrimmedWindow window, L2FileData fileData,
			SwitchPerspectiveTargetTypes switchPerspectiveTarget) {

		// clear messages
		eventBroker.send("L2_MESSAGEPART_CLEAR_MESSAGES_EVENT", window);

		// All three stay null unless a config is found, and the null checks below decide what, if
		// anything, is opened.
		L2ParserConfig parserConfig = null;
		L2ViewerConfig viewerConfig = null;
		L2RootElement rootElement = null;

		// An explicit format takes precedence over the lookup by file.
		if (fileData.getFormat() != null) {
			parserConfig = (L2ParserConfig)modulesHandler.getParserConfig(fileData.getFormat());
			viewerConfig = (L2ViewerConfig)modulesHandler.getViewerConfig(fileData.getFormat());
		} else {
			List<Map<L2Config.L2ConfigType, L2Config>> configSets = modulesHandler.getConfigSets(fileData.getFile());

			// No config set matches the file, so every creatable format is offered, sorted, with
			// the default format preselected.
			if (configSets.isEmpty()) {
				List<L2Format> formats =
						modulesHandler.getFormats().stream()
						.filter(f -> modulesHandler.creatable(f))
						.sorted()
						.collect(Collectors.toList());

				// open format select dialog
				@SuppressWarnings("resource")
				FormatSelector dialog =
					new FormatSelector(null, formats, modulesHandler.getDefaultFormat());
				// Cancel leaves both configs null and nothing is opened. OK without a selection
				// opens the file mapping preference page instead and also leaves both configs
				// null.
				if (dialog.open() == IDialogConstants.OK_ID) {
					if (dialog.getSelection() != null) {
						parserConfig = (L2ParserConfig)modulesHandler.getParserConfig(dialog.getSelection());
						viewerConfig = (L2ViewerConfig)modulesHandler.getViewerConfig(dialog.getSelection());
					} else {
						prefPageHandler.openPreferencePage(
								FileMappingsPreferencePage.class, (Shell)window.getWidget());
					}
				}

			} else if (configSets.size() > 1) {
				// Distinct formats are collected across all matching config sets by equals,
				// keeping first occurrences.
				List<L2Format> formats = new ArrayList<>();

				for (Map<L2Config.L2ConfigType, L2Config> cs : configSets) {
					for (L2Config c : cs.values()) {
						if (!formats.contains(c.getFormat())) {
							formats.add(c.getFormat());
						}
					}
				}

				Collections.sort(formats);

				// open format select dialog
				@SuppressWarnings("resource")
				FormatSelector dialog =
						new FormatSelector(null, formats, formats.get(0));
				// The first format after sorting is preselected.
				if (dialog.open() == IDialogConstants.OK_ID) {
					if (dialog.getSelection() != null) {
						parserConfig = (L2ParserConfig)modulesHandler.getParserConfig(dialog.getSelection());
						viewerConfig = (L2ViewerConfig)modulesHandler.getViewerConfig(dialog.getSelection());
					} else {
						prefPageHandler.openPreferencePage(
								FileMappingsPreferencePage.class, (Shell)window.getWidget());
					}
				}
			} else {

				// With exactly one match, both configs come straight from it; a type missing from
				// the map yields null.
				parserConfig = (L2ParserConfig)configSets.get(0).get(L2Config.L2ConfigType.PARSER);
				viewerConfig = (L2ViewerConfig)configSets.get(0).get(L2Config.L2ConfigType.VIEWER);
			}
		}

		// Non-creatable configs are dropped here, so a format whose parser cannot be created still
		// opens with its viewer alone.
		if (parserConfig != null && !parserConfig.creatable()) {
			parserConfig = null;
		}

		if (viewerConfig != null && !viewerConfig.creatable()) {
			viewerConfig = null;
		}

		// If both configs are null, the window context is left untouched and only the perspective
		// switch below can happen.
		if (viewerConfig != null || parserConfig != null) {
			window.setLabel(
					"Lookup2"
							+ ((fileData != null && fileData.getFile() != null)
									? (" - " + fileData.toString())
									: ""));

			// store values in context of window
			window.getContext().set(L2FileData.class, fileData);
			// The viewer config is stored even when it is null.
			window.getContext().set(L2ViewerConfig.class, viewerConfig);

			// use context values to set visibility and create root element
			if (parserConfig != null) {
				window.getContext().set(L2ParserConfig.class, parserConfig);

				// render the view part stacks only if a viewer is available
				if (parserConfig.hasObjects()) {
					// The view part stack is shown only if a viewer exists; a stack for a feature
					// the parser lacks is left as it was.
					modelService.find(
							"de.obvitix.lookup2.perspective.objects.partstack.view",
							window).setToBeRendered((viewerConfig != null));
				}
				if (parserConfig.hasStructure()) {
					modelService.find(
							"de.obvitix.lookup2.perspective.structure.partstack.view",
							window).setToBeRendered((viewerConfig != null));
				}

				// initialize the root element
				rootElement = rootElementCreator.createRootElement(
						fileData, parserConfig, window.getContext());
				window.getContext().set(
						L2RootElement.class, rootElement);

				// ContextInjectionFactory builds History from the window context, so its injected
				// values come from the entries set above.
				window.getContext().set(
						History.class,
						ContextInjectionFactory
								.make(History.class, window.getContext()));
			}
		}

		// switch to some perspective if configured
		if (switchPerspectiveTarget != SwitchPerspectiveTargetTypes.NONE) {
			// The preferred start perspective is the fallback whenever the requested target has no
			// config; for example, VIEWER with a null viewerConfig.
			PerspectiveTypes perspectiveType = getStartPerspective();
			switch (switchPerspectiveTarget) {
				case PARSER:
					if (parserConfig != null) {
						perspectiveType = parserConfig.hasObjects()
								? PerspectiveTypes.OBJECTS
								: PerspectiveTypes.STRUCTURE;
					}
					break;
				case VIEWER:
					if (viewerConfig != null) {
						perspectiveType = PerspectiveTypes.VIEWER;
					}
					break;
				// ANY prefers the parser's perspective over the viewer's.
				case ANY:
					if (parserConfig != null) {
						perspectiveType = parserConfig.hasObjects()
								? PerspectiveTypes.OBJECTS
								: PerspectiveTypes.STRUCTURE;
					} else if (viewerConfig != null) {
						perspectiveType = PerspectiveTypes.VIEWER;
					}
					break;
				default:
					break;
			}

			switchPerspective(window, perspectiveType);
		}
	}

	public void closeFileInAllWindows(Path file) {
		// close file in every window showing it
		for (MWindow window : application.getChildren()) {
			// Only trimmed windows whose context holds file data for this exact path are closed,
			// and no perspective switch happens.
			if (window instanceof MTrimmedWindow trimmedWindow
					&& window.getContext().get(
							L2FileData.class) instanceof L2FileData fileData
					&& fileData.getFile().equals(file)) {

				closeFile(trimmedWindow, false);
			}
		}
	}

	public void closeFile(MTrimmedWindow window, boolean switchPerspective) {
		// cancel monitor
		window.getContext().get(L2ProgressMonitor.class).setCanceled(true);

		if (window.getContext().get(L2RootElement.class) != null) {
			// close file
			window.getContext().get(L2RootElement.class).closeFile();
		}
		// and remove from context
		window.getContext().remove(L2FileData.class);
		window.getContext().remove(L2ViewerConfig.class);
		window.getContext().remove(L2ParserConfig.class);
		window.getContext().remove(L2RootElement.class);
		window.getContext().remove(L2ParentElement.class);
		window.getContext().remove(L2DOMObject.class);
		window.getContext().remove(History.class);

		window.setLabel("Lookup2");

		// clear messages
		eventBroker.send("L2_MESSAGEPART_CLEAR_MESSAGES_EVENT", window);

		if (switchPerspective) {
			switchPerspective(window, getStartPerspective());
		}

		// Only a request to the JVM to reclaim memory held by the closed file's objects.
		System.gc();
	}

	public void switchPerspective(MTrimmedWindow window, String perspectiveTypeTag) {
		switchPerspective(window, PerspectiveTypes.from(perspectiveTypeTag));
	}

	public void switchPerspective(MTrimmedWindow window, PerspectiveTypes perspectiveType) {
		// activate the perspective
		EPartService partService =
				window.getContext().get(EPartService.class);
		String perspectiveId =
				determinePerspectiveId(window, perspectiveType);

		partService.switchPerspective(perspectiveId);
	}

	public String determinePerspectiveId(MTrimmedWindow window, PerspectiveTypes perspectiveType) {
		// Takes the first perspective in the window tagged with the type's tag; if none is tagged,
		// get(0) throws IndexOutOfBoundsException.
		return modelService.findElements(
				window, null, MPerspective.class, Arrays.asList(perspectiveType.getTypeTag())).get(0)
				.getElementId();
	}

	// event listener

	@Inject
	@Optional
	public void switchToObjectsPerspective(
			@UIEventTopic("L2_SWITCH_TO_OBJECTS_PERSPECTIVE_EVENT")
			MTrimmedWindow desiredWindow,
			@Active MTrimmedWindow window) {

		// The event reaches this singleton whichever window posted it, so it only acts when the
		// active window is the one named in the event.
		if (window != null && window.equals(desiredWindow)) {
			switchPerspective(window, PerspectiveTypes.OBJECTS);
		}
	}

	@Inject
	@Optional
	public void switchToStructurePerspective(
			@UIEventTopic("L2_SWITCH_TO_STRUCTURE_PERSPECTIVE_EVENT")
			MTrimmedWindow desiredWindow,
			@Active MTrimmedWindow window) {

		if (window != null && window.equals(desiredWindow)) {
			switchPerspective(window, PerspectiveTypes.STRUCTURE);
		}
	}

	@Inject
	@Optional
	public void openLogFile(
			@UIEventTopic("L2_GLOBAL_OPEN_LOG_FILE_EVENT") Map<Class<?>, Object> values,
			@Active MTrimmedWindow window) {

		// The event map is keyed by class: the Path to open and the window that asked. The log
		// opens read-only in a new window, without the already-open check, in the viewer
		// perspective.
		if (values != null) {
			Path logFile = (Path)values.get(Path.class);
			MTrimmedWindow desiredWindow = (MTrimmedWindow)values.get(MTrimmedWindow.class);

			if (window.equals(desiredWindow)) {
				openInNewWindow(new FileData(logFile, false), false, SwitchPerspectiveTargetTypes.VIEWER);
			}
		}
	}

	// history functions
	public void storeFileHistory(L2FileData fileData) {
		// Skips null data, data without a file, and the same object as the last call.
		if (fileData == null || fileData.getFile() == null || fileData == lastProcessedFileData) return;

		lastProcessedFileData = fileData;

		// Moves the path to the front. For example, history [a, b, c] storing b gives [b, a, c];
		// entries past 12 are cut off when persisting.
		LinkedList<Path> recentFiles = loadFileHistory();

		recentFiles.remove(fileData.getFile());
		recentFiles.addFirst(fileData.getFile());

		persistFileHistory(recentFiles);
	}

	public LinkedList<Path> loadFileHistory() {
		Preferences recentFilesNode = userPreferences.node(RECENT_FILES_NODE);
		// The TreeMap orders entries by numeric key, so "10" follows "9" rather than "1".
		Map<Integer, Path> recentFiles = new TreeMap<>();
		try {
			for (String key : recentFilesNode.keys()) {
				String file = recentFilesNode.get(key, null);
				Path path = Paths.get(file);
				// Paths that no longer exist are dropped silently; the gaps they leave are closed
				// on the next persist.
				if (Files.exists(path)) {
					recentFiles.put(Integer.parseInt(key), path);
				}
			}
		} catch (BackingStoreException e) {
		}

		return new LinkedList<>(recentFiles.values());
	}

	public void persistFileHistory(List<Path> recentFiles) {
		Preferences recentFilesNode = userPreferences.node(RECENT_FILES_NODE);
		try {
			// All old keys are removed first, so higher indices from a longer earlier list do not
			// survive.
			for (String nodeKey : recentFilesNode.keys()) {
				recentFilesNode.remove(nodeKey);
			}
			// For example, 15 paths produce keys "0" to "11" only.
			for (int i = 0; i < recentFiles.size() && i < MAX_RECENT_FILES; i++) {
				recentFilesNode.put(
						Integer.toString(i),
						recentFiles.get(i).toAbsolutePath().toString());
			}

			userPreferences.flush();
		} catch (BackingStoreException e) {
		}
	}

	public boolean getTwoStepCloseMode() {
		// Defaults to true when it was never stored.
		return userPreferences.getBoolean(TWO_STEP_CLOSE_NODE, true);
	}

	public void setTwoStepCloseMode(boolean twoStepCloseMode) {
		try {
			userPreferences.putBoolean(TWO_STEP_CLOSE_NODE, twoStepCloseMode);
			userPreferences.flush();
		} catch (BackingStoreException e) {
		}
	}

	public PerspectiveTypes getStartPerspective() {
		// A stored value wins. Otherwise the default is FILES for a trial license or one with the
		// FILETREE feature, and EMPTY otherwise or without a license.
		return PerspectiveTypes.from(
				userPreferences.get(
						START_PERSPECTIVE_NODE,
						(license != null && (license.isTrial() || license.getFeatures().contains(Features.FILETREE)))
								? PerspectiveTypes.FILES.getTypeTag()
								: PerspectiveTypes.EMPTY.getTypeTag()));
	}

	public void setStartPerspective(PerspectiveTypes perspectiveType) {
		try {
			userPreferences.put(START_PERSPECTIVE_NODE, perspectiveType.getTypeTag());
			userPreferences.flush();
		} catch (BackingStoreException e) {
		}
	}

	// shutdown
	public void dispose() {
		// Only the modules handler holds resources released here.
		modulesHandler.dispose();
	}
}
