package de.obvitix.lookup2;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.FileData;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 *	EventHandler, which is called when the application startup is completed, to open the startup files.
 *
 */
class AppStartupCompleteObserver implements EventHandler {

	private static final int CHECK_DELAY = 2500;
	private final EModelService modelService;
	private final MApplication application;
	private final IEclipseContext appContext;
	private final IEventBroker eventBroker;
	private final GlobalAppManager globalAppManager;
	private MTrimmedWindow mainWindow;


	public AppStartupCompleteObserver(EModelService modelService, MApplication application, IEventBroker eventBroker) {
		this.modelService = modelService;
		this.application = application;
		this.eventBroker = eventBroker;
		appContext = application.getContext();

		globalAppManager = ContextInjectionFactory.make(GlobalAppManager.class, appContext);
		appContext.set(GlobalAppManager.class, globalAppManager);
	}


	@Override
	public void handleEvent(Event event) {
		// Registered here, before the main window is cloned, so parts created later can look these
		// colours and the font up by key from the JFace registries.
		JFaceResources.getColorRegistry().put("CRE-DO Petrol Color", new RGB(0, 126, 158));
		JFaceResources.getColorRegistry().put("CRE-DO Grey Color", new RGB(69, 76, 84));
		JFaceResources.getFontRegistry().put("Bold Italic Default Font", FontDescriptor.createFrom(JFaceResources.getDefaultFont()).setStyle(SWT.BOLD | SWT.ITALIC).getFontData());

		// put a progress provider into the job manager, that controls on which window a job be executed
		Job.getJobManager().setProgressProvider(new ProgressProvider() {

			// Jobs report to the L2ProgressMonitor of the currently selected window, or of the main
			// window while no trimmed window is selected yet (the files given at start: the hidden
			// base window stays selected until a part of a trimmed window is activated). A
			// NullPointerException (no context or no monitor yet) yields null, and the job then runs
			// without a window monitor.
			@Override
			public IProgressMonitor createMonitor(Job job, IProgressMonitor group, int ticks) {
				try {
					return (application.getSelectedElement() instanceof MTrimmedWindow window ? window : mainWindow).getContext().get(L2ProgressMonitor.class).addJob(job);
				} catch (NullPointerException exc) {
					return null;
				}
			}

			// Same lookup as the overload above; the group and ticks are not used.
			@Override
			public IProgressMonitor createMonitor(Job job) {
				try {
					return (application.getSelectedElement() instanceof MTrimmedWindow window ? window : mainWindow).getContext().get(L2ProgressMonitor.class).addJob(job);
				} catch (NullPointerException exc) {
					return null;
				}
			}

		});

		//------------------------------------------------------
		// check if files be opened (via command line arguments)
		//------------------------------------------------------
		List<Path> files = getFilesFromCommandLine();

		//==============================
		// create the main trimmed window
		//==============================
		mainWindow = (MTrimmedWindow) modelService.cloneSnippet(application, Constants.MAIN_WINDOW, null);
		// The saved position is restored before the window is added to the application, so it
		// first appears at the saved bounds.
		LifeCycle.restoreMainWindowPosition(modelService, mainWindow);

		application.getChildren().add(mainWindow);

		//---------------------------------------------------
		// set the main trimmed window to the start perspective
		//---------------------------------------------------
		globalAppManager.switchPerspective(mainWindow, globalAppManager.getStartPerspective());

		//----------------------------------------------------------
		// fix the visibility state of the viewer and menu items
		//  (corresponds to the visibility of the perspective trimbar
		//----------------------------------------------------------
		ToolbarUtils.hideViewerToolbars(mainWindow);
		ToolbarUtils.hideAllMenus(mainWindow);
		ToolbarUtils.hidePerspectiveToolbars(mainWindow);
		// After hiding every viewer toolbar, menu and perspective toolbar, only the toolbars of
		// the start perspective are shown again, so the window matches the perspective it was just
		// switched to.
		ToolbarUtils.showPerspectiveToolbars(mainWindow, globalAppManager.determinePerspectiveId(mainWindow, globalAppManager.getStartPerspective()), true);

		//---------------------------------------------------
		// StartupFileHandler - TimerTask
		//---------------------------------------------------
		Timer checkForStartupFileTimer = new Timer("Refresh Open Files");
		// Polls every 2500 ms, after a 2500 ms delay, for a startup file. Opening runs through
		// UISynchronize because the timer thread must not touch the UI model. The timer is never
		// cancelled here, so it keeps polling for the whole session.
		checkForStartupFileTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				// The check runs on the timer thread. readAndDelete then runs later on the UI
				// thread, so the file is read only once it is seen to exist.
				if (Files.exists(StartupFileHandler.getStartupFile())) {
					UISynchronize syncronizer = appContext.get(UISynchronize.class);

					syncronizer.asyncExec(() -> openFiles(StartupFileHandler.readAndDelete()));
				}
			}

		}, CHECK_DELAY, CHECK_DELAY);

		//open the files
		openFiles(files);
	}


	/**
	 * Collects existing files named on the command line. An argument starting with '-' (or '/' on
	 * Windows) is an option; the argument right after it is skipped as its value when the option
	 * takes one. Example: "-licenseFile l.lic a.txt" yields only a.txt. Paths that do not exist are
	 * dropped.
	 */
	private List<Path> getFilesFromCommandLine() {
		String[] arguments = Platform.getApplicationArgs();
		CommandLine commandLine = appContext.get(CommandLine.class);
		boolean ignoreNext = false;
		List<Path> files = new ArrayList<>();

		for (String arg : arguments) {
			if (arg.startsWith("-") || (File.separatorChar == '\\' && arg.startsWith("/"))) {
				ignoreNext = commandLine.takesValue(arg);
				continue;
			}
			if (ignoreNext || arg.isEmpty()) {
				ignoreNext = false;
				continue;
			}

			Path path = Paths.get(arg);
			if (Files.exists(path))
				files.add(path);
		}

		return files;
	}


	/**
	 * With no files, the perspective button event is sent so the start perspective button shows as
	 * selected. Otherwise the first file can reuse the main window and every other file opens in a
	 * new window.
	 */
	private void openFiles(List<Path> files) {
		if (files != null && !files.isEmpty()) {
			//open the files from the command line
			for (int i = 0; i < files.size(); i++) {
				// The first file goes into the main window only when the application has a second
				// child and that child's context holds no L2FileData, that is, no file is loaded
				// there. Index 1 is checked, not mainWindow itself.
				if (i == 0 && application.getChildren().size() > 1 && application.getChildren().get(1).getContext().get(L2FileData.class) == null) {
					//open the first file in the main window
					globalAppManager.openInWindow(mainWindow, new FileData(files.get(i), Files.isWritable(files.get(i))), SwitchPerspectiveTargetTypes.ANY);
				} else {
					//open each other file in a new window
					globalAppManager.openInNewWindow(new FileData(files.get(i), Files.isWritable(files.get(i))), true, SwitchPerspectiveTargetTypes.ANY);
				}
			}
		} else {
			//open the appropriate perspective button
			Map<Class<?>, Object> values = new HashMap<>(3);
			values.put(MTrimmedWindow.class, mainWindow);
			values.put(String.class, globalAppManager.determinePerspectiveId(mainWindow, globalAppManager.getStartPerspective()));
			eventBroker.send(Constants.SET_PERSPECTIVE_BUTTON_EVENT, values);
		}
	}

}
