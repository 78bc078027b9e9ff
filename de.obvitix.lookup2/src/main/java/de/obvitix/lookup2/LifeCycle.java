/*
 * Hooks into the Eclipse 4 application lifecycle to run startup and keep window geometry between
 * sessions. preInstanceCreate runs first and, when the instance location is already locked, hands
 * this launch's file arguments to the startup file and ends the process. Otherwise startUp
 * registers event listeners and initialises version, proxy and licence handling. It then builds
 * and parses the command line and blocks in a licence loop that either passes or exits. The static
 * helpers persistWindowPosition and restoreMainWindowPosition share one instance-scope preference
 * node, and restore applies saved geometry only when the monitor count, display bounds and DPI
 * equal the snapshot taken by the last persist.
 */
package de.obvitix.lookup2;

import de.obvitix.common.bundles.EclipseINI;
import de.obvitix.common.bundles.cmd.CmdArgument;
import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.bundles.license.l4j.prefpages.LicensePreferencePage;
import de.obvitix.common.bundles.preferencepages.MyPrefPage;
import de.obvitix.common.bundles.proxy.ProxyHandler;
import de.obvitix.common.bundles.proxy.gui.prefpages.ProxyPreferencePage;
import de.obvitix.common.bundles.version.BundleVersion;
import de.obvitix.common.db.customers.model.Products;

import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.core.services.nls.Translation;
import org.eclipse.e4.ui.internal.workbench.swt.WorkbenchSWTActivator;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.lifecycle.PostContextCreate;
import org.eclipse.e4.ui.workbench.lifecycle.PreSave;
import org.eclipse.e4.ui.workbench.lifecycle.ProcessAdditions;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.service.prefs.BackingStoreException;

class LifeCycle {

	/**
	 * One preference node, named after this class's fully qualified name and shared by the two
	 * static window helpers; because the field is static, the node is obtained when the class is
	 * first loaded.
	 */
	private static final IEclipsePreferences lifeCyclePreferences = InstanceScope.INSTANCE
			.getNode(LifeCycle.class.getName());
	/**
	 * Window keys are always joined with "_" and the window's element id, so each window has its
	 * own entries, for example WindowXPos_ followed by the id. The display keys below have no
	 * suffix and hold a single snapshot for all windows.
	 */
	public static final String WINDOW_XPOS_NODE = "WindowXPos";
	public static final String WINDOW_YPOS_NODE = "WindowYPos";
	public static final String WINDOW_WIDTH_NODE = "WindowWidth";
	public static final String WINDOW_HEIGHT_NODE = "WindowHeight";
	public static final String DISPLAY_MONITORS_NODE = "DisplayMonitors";
	public static final String DISPLAY_BOUNDS_X_NODE = "DisplayBoundsX";
	public static final String DISPLAY_BOUNDS_Y_NODE = "DisplayBoundsY";
	public static final String DISPLAY_BOUNDS_W_NODE = "DisplayBoundsW";
	public static final String DISPLAY_BOUNDS_H_NODE = "DisplayBoundsH";
	public static final String DISPLAY_DPI_NODE = "DisplayDPI";
	
	@Inject
	LicenseHandler licenseHandler;
	@Inject
	ProxyHandler proxyHandler;
	@Inject
	EclipseINI eclipseINI;
	/**
	 * Optional, so the field stays null when the context holds no License; the licence loop checks
	 * for null before using it.
	 */
	@Inject
	@Optional
	License license;
	/**
	 * Filled through the translation service with the localised strings of Messages, which the
	 * licence loop uses for its dialogs.
	 */
	@Inject
	@Translation
	Messages messages;
	
	/**
	 * Runs once the application context exists, before startUp, so a second launch does nothing
	 * but hand over its files. Both caught exceptions come from turning the location URL into a
	 * path, and either one lets startup continue normally.
	 */
	@PostContextCreate
	void preInstanceCreate(final IEclipseContext context, final Display display) {
		/*
		 * Checks, if instance location is locked. If so - instance is already running.
		 * New files may be opened via parameters. Pass them to startup file and exit instance. 
		 */
		try {
			Location instanceLocation = WorkbenchSWTActivator.getDefault().getInstanceLocation();
			// A locked location is not enough on its own: the directory behind its URL must also
			// exist before this launch is treated as a second instance.
			if (instanceLocation.isLocked() && 
					Files.exists(Paths.get(instanceLocation.getURL().toURI()))) 
			{
				writeParametersToStartupFile();
				// Exits before the workbench is built, so this process opens no window; the files
				// reach the running instance only through the startup file.
				System.exit(0);
			}
		} catch (IOException | URISyntaxException e) {
		}
	}
	
	/**
	 * Collects existing file paths from the application arguments, skipping each option and the
	 * value after an option that takes one.
	 */
	@SuppressWarnings("restriction")
	private void writeParametersToStartupFile() {
		String[] arguments = Platform.getApplicationArgs();
		// The licence handler is not initialised yet, so only the proxy options are known here.
		CommandLine known = new CommandLine();
		known.collectAllowed(proxyHandler);
		// Set when the previous option takes a value, so that value is skipped instead of being
		// checked as a file. Trace for the arguments "-a", "v", "x.txt" where takesValue("-a") is
		// true: -a sets the flag, v clears it, and x.txt is added only if it exists.
		boolean ignoreNext = false;
		List<Path> files = new ArrayList<>();
		for (String arg : arguments) {
			// '/' starts an option only on Windows; elsewhere it starts an absolute path.
			if (arg.startsWith("-") || (File.separatorChar == '\\' && arg.startsWith("/")))
				ignoreNext = known.takesValue(arg);
			else if (ignoreNext)
				ignoreNext = false;
			else if (!arg.isEmpty()) {
				// A relative path is resolved against this process's working directory.
				// createAndWrite stores it as an absolute path, so the receiving instance gets the
				// same file whatever its own directory is.
				Path p = Paths.get(arg);
				if (Files.exists(p))
					files.add(p);
			}
		}
		
		// With no existing files the handler returns without creating the startup file.
		StartupFileHandler.createAndWrite(files);
	}
	
	/**
	 * Runs after the application model is loaded. Every parameter comes from the context,
	 * including the CommandLine, which this method then sets into the context again.
	 */
	@ProcessAdditions
	void startUp(final IEventBroker eventBroker, final IEclipseContext context, 
			final IApplicationContext appContext, final EModelService modelService,
			final MApplication application, final CommandLine commandLine) 
	{
		// Listen to opened window in order to set "opened windows menu"
		eventBroker.subscribe("org/eclipse/e4/ui/model/ui/ElementContainer/selectedElement/*", 
				new WindowCreationObserver(modelService));

		// Listen to perspective changed event in order to change icon
		eventBroker.subscribe("org/eclipse/e4/ui/model/ui/ElementContainer/selectedElement/*", 
				new PerspectiveChangedListener(eventBroker));

		/* 
		 * Listen to 'app startup complete' event and execute logic. Necessary for opening
		 * windows by OS file explorer or command line. Before this event, the window's
		 * window part listener is not registered.
		 */
		eventBroker.subscribe("org/eclipse/e4/ui/LifeCycle/appStartupComplete", 
				new AppStartupCompleteObserver(modelService, application, eventBroker));

		// Initialize version
		BundleVersion.init(appContext.getBrandingBundle());
		
		// Load proxy configuration to registered preference stores
		proxyHandler.load();
		
		// Initialize license
		var licenseBuilder = licenseHandler.configBuilder()
			.setContext(context)
			.setProductIds(Map.of(
					LicenseTypes.NODE_LOCKED_PURCHASE, "L2PN1",
					LicenseTypes.USER_BASED_PURCHASE, "L2PU2",
					LicenseTypes.NODE_LOCKED_SUBSCRIPTION, "L2SN1",
					LicenseTypes.USER_BASED_SUBSCRIPTION, "L2SU1",
					LicenseTypes.TRIAL, "L2PN1"))
			.setProducts(Map.of(
					LicenseTypes.NODE_LOCKED_PURCHASE, Products.LOOKUP2_PURCHASE,
					LicenseTypes.USER_BASED_PURCHASE, Products.LOOKUP2_PURCHASE,
					LicenseTypes.NODE_LOCKED_SUBSCRIPTION, Products.LOOKUP2_SUBSCRIPTION,
					LicenseTypes.USER_BASED_SUBSCRIPTION, Products.LOOKUP2_SUBSCRIPTION,
					LicenseTypes.TRIAL, Products.LOOKUP2_PURCHASE))
			.setProductName("Lookup2")
			.setSupportEMail("support@vendor.example");
		
		// The licence handler is initialised here, before it is asked for its command-line options
		// and before readLicense. writeParametersToStartupFile runs earlier and therefore leaves
		// the licence options out.
		licenseHandler.init(licenseBuilder.build());

		/*
		 *  Prepare command line and let all licence argument suppliers register their allowed
		 *  command line options.
		 */
		context.set(CommandLine.class, commandLine);

		// Add specific arguments
		commandLine.collectAllowed(() -> {
			// Each supplier returns an array of CmdArgument; these two add --debug and --silent
			// alongside the licence and proxy options registered below.
			return new CmdArgument[] {
					new CmdArgument("--debug", false, true, "Debug mode. Offers additional information")
			};
		});		
		commandLine.collectAllowed(() -> {
			return new CmdArgument[] {
					new CmdArgument("--silent", false, true, "Silent setup only, no GUI. Requires "
							+ "one or more of the following parameters:")
			};
		});		

		// Add license specific arguments
		commandLine.collectAllowed(licenseHandler);
		
		// Add proxy specific arguments
		commandLine.collectAllowed(proxyHandler);
		
		// Adjust user string with given args
		commandLine.set(((String[]) appContext.getArguments().get("application.args")));
		
		// If help is requested, print help and exit
		if (commandLine.helpRequested()) {
			// Help goes to standard output and the process ends before applicationRunning, so no
			// licence check or window follows.
			System.out.println(commandLine.getHelp());
			System.exit(0);
		}
		
		// Tells the platform the application is up, which takes down the splash screen before any
		// licence dialog can open.
		appContext.applicationRunning();
		// The read result feeds the loop below; a silent setup ignores it and exits right after
		// persisting the proxy settings.
		boolean success = licenseHandler.readLicense();

		if (commandLine.silentSetupRequest()) {
			proxyHandler.persist();
			System.exit(0);
		}

		// The loop is left only when a licence has been read and checkLicense passes; otherwise
		// each round shows the licence dialog. Trace: readLicense returns false, the user confirms
		// the dialog, success becomes true, and the condition now runs checkLicense, looping again
		// if it still fails.
		while (!success || (success && !licenseHandler.checkLicense())) {
			// Check if maintenance is expired.
			if (license != null && license.isMaintenanceExpired()) {
				// The %1 placeholder in the message text is replaced with the maintenance expiry
				// date in the default locale's medium date style.
				MessageDialog.openError(null, messages.maintenanceExpiredErrorMessageTitle, 
						messages.maintenanceExpiredErrorMessageText
							.replace("%1", DateFormat.getDateInstance(DateFormat.MEDIUM)
									.format(java.util.Date.from(license.getLicenseMaintenanceExpireDate().toInstant()))));
			}
			
			// Open preference dialog
			if (showLicenseDialogOnly(null, context) == 0) {
				// Dialog has been confirmed, check the license again
				success = true;
				// Re-evaluates the loop condition, which now calls checkLicense after the dialog
				// has closed.
				continue;
			}
			
			// Dialog has not been confirmed
			MessageDialog.openInformation(null, messages.licenseCheckMessageTitle, 
					messages.licenseCheckMessageNotSuccessful);
			// The loop ends only through this exit or a passing licence check, so startUp never
			// returns with an unchecked licence.
			System.exit(0);
		}
	}

	@PreSave
	void shutDown(final LicenseHandler licenseHandler) {
	}
	
	/**
	 * Opens a preference dialog holding only the proxy and licence pages, with the licence page
	 * preselected, and returns the code from open. 0 is Window.OK, which the licence loop treats
	 * as confirmed. The licence loop passes a null shell, so the dialog has no parent.
	 */
	static int showLicenseDialogOnly(final Shell shell, final IEclipseContext context) {
		PreferenceManager manager = new PreferenceManager();
		MyPrefPage proxyPrefPage = new ProxyPreferencePage();
		// Injection from the context happens before the page is added, so its dependencies are set
		// before the dialog creates its controls; the licence page below follows the same order.
		ContextInjectionFactory.inject(proxyPrefPage, context);
		manager.addToRoot(new PreferenceNode(proxyPrefPage.getTitle(), (IPreferencePage) proxyPrefPage));

		MyPrefPage licPrefPage = new LicensePreferencePage();
		ContextInjectionFactory.inject(licPrefPage, context);
		manager.addToRoot(new PreferenceNode(licPrefPage.getTitle(), (IPreferencePage) licPrefPage));
		PreferenceDialog prefDialog = new PreferenceDialog(shell, manager);
		// The node id given to PreferenceNode is the page title, so selecting by title picks the
		// licence page.
		prefDialog.setSelectedNode(licPrefPage.getTitle());
		// create builds the tree viewer, which must exist before a comparator can be set;
		// ViewerComparator then sorts the two nodes by label.
		prefDialog.create();
		prefDialog.getTreeViewer().setComparator(new ViewerComparator());
		prefDialog.getTreeViewer().expandAll();
		return prefDialog.open();
	}

	/**
	 * Display.getCurrent returns null off the UI thread, so this method and persistWindowPosition
	 * must run on the display thread. The window keeps its model geometry unless every stored
	 * display value matches. A missing monitor count reads as -1, which cannot equal an array
	 * length. For example, 2 saved monitors against 1 now leaves the window as it is.
	 */
	static void restoreMainWindowPosition(final EModelService modelService, final MWindow mainWindow) {
		// First, check if monitor setting hasn't changed
		if (lifeCyclePreferences.getInt(DISPLAY_MONITORS_NODE, -1) != Display.getCurrent().getMonitors().length)
			return;
		
		// Compare current with persisted
		if (lifeCyclePreferences.getInt(DISPLAY_BOUNDS_X_NODE, -1) != Display.getCurrent().getBounds().x ||
				lifeCyclePreferences.getInt(DISPLAY_BOUNDS_Y_NODE, -1) != Display.getCurrent().getBounds().y ||
				lifeCyclePreferences.getInt(DISPLAY_BOUNDS_W_NODE, -1) != Display.getCurrent().getBounds().width ||
				lifeCyclePreferences.getInt(DISPLAY_BOUNDS_H_NODE, -1) != Display.getCurrent().getBounds().height)
			return;
		
		// Only the horizontal DPI is stored and compared.
		if (lifeCyclePreferences.getInt(DISPLAY_DPI_NODE, -1) != Display.getCurrent().getDPI().x)
			return;

		// The defaults 0, 0, 1280 and 800 apply when the display snapshot matches but this window
		// id has no stored entries, for example when only a window with another element id was
		// persisted.
		mainWindow.setX(lifeCyclePreferences.getInt(WINDOW_XPOS_NODE + "_" + mainWindow.getElementId(), 0));
		mainWindow.setY(lifeCyclePreferences.getInt(WINDOW_YPOS_NODE + "_" + mainWindow.getElementId(), 0));
		mainWindow.setWidth(lifeCyclePreferences.getInt(WINDOW_WIDTH_NODE + "_" + mainWindow.getElementId(), 1280));
		mainWindow.setHeight(lifeCyclePreferences.getInt(WINDOW_HEIGHT_NODE + "_" + mainWindow.getElementId(), 800));
	}

	/**
	 * Writes this window's geometry under id-suffixed keys and overwrites the single display
	 * snapshot, so the last window persisted decides what restoreMainWindowPosition compares
	 * against.
	 */
	static void persistWindowPosition(final MWindow mainWindow) {
		try {
			lifeCyclePreferences.putInt(WINDOW_XPOS_NODE + "_" + mainWindow.getElementId(), mainWindow.getX());
			lifeCyclePreferences.putInt(WINDOW_YPOS_NODE + "_" + mainWindow.getElementId(), mainWindow.getY());
			lifeCyclePreferences.putInt(WINDOW_WIDTH_NODE + "_" + mainWindow.getElementId(), mainWindow.getWidth());
			lifeCyclePreferences.putInt(WINDOW_HEIGHT_NODE + "_" + mainWindow.getElementId(), mainWindow.getHeight());
			lifeCyclePreferences.putInt(DISPLAY_MONITORS_NODE, Display.getCurrent().getMonitors().length);
			lifeCyclePreferences.putInt(DISPLAY_BOUNDS_X_NODE, Display.getCurrent().getBounds().x);
			lifeCyclePreferences.putInt(DISPLAY_BOUNDS_Y_NODE, Display.getCurrent().getBounds().y);
			lifeCyclePreferences.putInt(DISPLAY_BOUNDS_W_NODE, Display.getCurrent().getBounds().width);
			lifeCyclePreferences.putInt(DISPLAY_BOUNDS_H_NODE, Display.getCurrent().getBounds().height);
			lifeCyclePreferences.putInt(DISPLAY_DPI_NODE, Display.getCurrent().getDPI().x);
			// flush writes the node to its backing store; a BackingStoreException is caught and
			// the method returns normally.
			lifeCyclePreferences.flush();
		} catch (BackingStoreException e) {
		}
	}



}
