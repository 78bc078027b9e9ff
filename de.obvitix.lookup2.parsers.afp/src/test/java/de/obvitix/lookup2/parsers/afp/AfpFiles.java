package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.cpmff.ProfileTypes;
import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.cpmff.ProfilesManager;
import de.obvitix.common.bundles.cpmff.universal.UniProfile;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseTypes;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.common.db.customers.model.Features;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2RootElementCreator;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.osgi.service.event.EventHandler;

/**
 * Opens AFP files the way the program does, inside the OSGi framework of the test class path: the
 * window context holds what the application puts there (window, event broker, progress monitor,
 * licence, the document view's profiles), ModulesHandler finds the DS AFPParserFactory and the AFP
 * formats, the file's name picks the format's parser config (GlobalAppManager), and the DS
 * RootElementCreator opens and parses it.
 */
final class AfpFiles {

	/** Events posted by the parser and the engine, as topic and data. */
	static final List<Map.Entry<String, Object>> EVENTS = new ArrayList<>();

	/**
	 * Every send and post is recorded, and the data is stored as its String.valueOf text.
	 * Subscriptions are accepted but never called, so no handler runs.
	 */
	static final class Broker implements IEventBroker {
		@Override public boolean send(String topic, Object data) { EVENTS.add(Map.entry(topic, String.valueOf(data))); return true; }
		@Override public boolean post(String topic, Object data) { EVENTS.add(Map.entry(topic, String.valueOf(data))); return true; }
		@Override public boolean subscribe(String topic, EventHandler eventHandler) { return true; }
		@Override public boolean subscribe(String topic, String filter, EventHandler eventHandler, boolean headers) { return true; }
		@Override public boolean unsubscribe(EventHandler eventHandler) { return true; }
	}

	/**
	 * Runs every runnable at once on the calling thread and treats every thread as the UI thread.
	 */
	static final class Sync extends UISynchronize {
		@Override public void syncExec(Runnable runnable) { runnable.run(); }
		@Override public void asyncExec(Runnable runnable) { runnable.run(); }
		@Override protected boolean isUIThread(Thread thread) { return true; }
		@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
		@Override protected boolean dispatchEvents() { return false; }
	}

	/**
	 * Keeps only the cancel flag, which is volatile because job threads read it. addJob returns
	 * the same monitor for every job.
	 */
	static final class Monitor implements L2ProgressMonitor {
		private volatile boolean canceled;
		@Override public void beginTask(String name, int totalWork) { }
		@Override public void done() { }
		@Override public void internalWorked(double work) { }
		@Override public boolean isCanceled() { return canceled; }
		@Override public void setCanceled(boolean value) { canceled = value; }
		@Override public void setTaskName(String name) { }
		@Override public void subTask(String name) { }
		@Override public void worked(int work) { }
		@Override public void worked(Job job, int work) { }
		@Override public IProgressMonitor addJob(Job job) { return this; }
		@Override public boolean tasksRunning() { return false; }
	}

	/** Test double of the licence the licence handler publishes: a trial. */
	static final class TrialLicense implements License {
		@Override public Object getNative() { return null; }
		@Override public long getLicenseId() { return 0; }
		@Override public int getCustomerId() { return 0; }
		@Override public boolean isEnabled() { return true; }
		@Override public boolean isValid() { return true; }
		@Override public boolean isTrial() { return true; }
		@Override public boolean isMaintenanceExpired() { return false; }
		@Override public LicenseTypes getLicenseType() { return null; }
		@Override public Set<Features> getFeatures() { return Set.of(); }
		@Override public int getLicenseExpireDaysRemaining(ZonedDateTime currentDate) { return 30; }
		@Override public ZonedDateTime getLicenseMaintenanceExpireDate() { return null; }
		@Override public int getLicenseMaintenanceExpireDaysRemaining(ZonedDateTime currentDate) { return 30; }
		@Override public int getLicenseQuantity() { return 1; }
		@Override public String getUserRegisteredTo() { return "Test"; }
		@Override public String getUserCity() { return null; }
		@Override public String getUserCountry() { return null; }
	}

	/** The document view's profiles (21_multi's handler is not built here): the program's defaults. */
	static final class Profiles implements ProfilesHandler {
		/**
		 * Built once for each Profiles instance from the program's defaults.
		 */
		private final Map<ProfileTypes, UniProfile> profiles = new ProfilesManager().createUniversal();
		@Override
		public <T extends UniProfile> T getActiveUniProfile(Class<T> type) {
			// Returns the first profile of the requested type, or null when there is none.
			return profiles.values().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
		}
		@Override public void persistPreferences() { }
		@Override public Path getProfilesPath() { return null; }
		@Override public void setProfilesPath(Path profilesPath) { }
		@Override public Path getFontCacheFile() { return null; }
	}

	static final Monitor MONITOR = new Monitor();

	static {
		// The program's progress provider hands every job the window's L2ProgressMonitor.
		Job.getJobManager().setProgressProvider(new ProgressProvider() {
			@Override
			public IProgressMonitor createMonitor(Job job) {
				return MONITOR;
			}
		});
	}

	private static IEclipseContext window;

	/** The window context, as the application fills it before it opens a file (one per test JVM). */
	static synchronized IEclipseContext windowContext() {
		// Built once and shared by every test in the JVM. The method is synchronized so two
		// callers cannot build two windows.
		if (window == null) {
			IEclipseContext context = OsgiRuntime.eclipseContext();
			MTrimmedWindow trimmedWindow = MBasicFactory.INSTANCE.createTrimmedWindow();
			trimmedWindow.setContext(context);
			context.set(MTrimmedWindow.class, trimmedWindow);
			// the application model the window belongs to
			MApplication application = MApplicationFactory.INSTANCE.createApplication();
			application.getChildren().add(trimmedWindow);
			context.set(MApplication.class, application);
			context.set(IEventBroker.class, new Broker());
			context.set(UISynchronize.class, new Sync());
			context.set(L2ProgressMonitor.class, MONITOR);
			context.set(CommandLine.class, new CommandLine());
			context.set(License.class, new TrialLicense());
			context.set(ProfilesHandler.class, new Profiles());
			// Made only after the entries above are set, because injection reads them from this
			// context.
			context.set(ModulesHandler.class, ContextInjectionFactory.make(ModulesHandler.class, context));
			// the window's message part collects what the loggers write for this window
			context.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, context));
			window = context;
		}
		return window;
	}

	/** The messages the loggers wrote for the window, as "SEVERITY message", since the last call. */
	static List<String> takeLog() {
		CdoLogSink sink = windowContext().get(CdoLogSink.class);
		List<String> log = sink.getLogMessages().stream().map(m -> m.getSeverity() + " " + m.getMessage()).toList();
		// Cleared so that the next call returns only newer messages.
		sink.clear();
		return log;
	}

	static AFPParserFactory factory() {
		// The factory is looked up by its class name as a string key, not by its class.
		return (AFPParserFactory) windowContext().get(AFPParserFactory.class.getName());
	}

	/**
	 * Writes the bytes to a temporary file named "*.<extension>", takes the parser config of the
	 * format its name maps to, opens and parses it, and waits for the read job.
	 */
	static L2RootElement open(byte[] bytes, String extension) throws Exception {
		L2RootElement root = start(bytes, extension, windowContext());
		// Null family and null monitor: waits until every job in the job manager has finished, not
		// just this file's.
		Job.getJobManager().join(null, null);
		return root;
	}

	/** As open, in a window with this context, without waiting for the read job. */
	static L2RootElement start(byte[] bytes, String extension, IEclipseContext context) throws Exception {
		// Each call writes a new temporary file, deleted when the JVM exits.
		Path file = Files.createTempFile("lookup2-afp", "." + extension);
		file.toFile().deleteOnExit();
		Files.write(file, bytes);
		ModulesHandler modulesHandler = context.get(ModulesHandler.class);
		List<L2Config> configs = modulesHandler.getParserConfigs(file);
		// The name must map to exactly one parser config; otherwise the failure lists every config
		// found.
		if (configs.size() != 1) {
			throw new IllegalStateException("Parser configs for ." + extension + ": " + configs);
		}
		FileData fileData = new FileData(file, true);
		// Replaces the file data of earlier opens, so later lookups see only the last opened file.
		context.set(L2FileData.class, fileData);
		return OsgiRuntime.service(L2RootElementCreator.class)
				.createRootElement(fileData, (L2ParserConfig) configs.get(0), context);
	}

	/** Hex digits (blanks ignored) as bytes. */
	static byte[] hex(String digits) {
		// parseHex throws IllegalArgumentException on an odd count of digits or on a character
		// that is not a hex digit.
		return HexFormat.of().parseHex(digits.replace(" ", ""));
	}

	/** One structured field in 5A framing: 5A, length, 3-byte id, flag 00, 00 00, data. */
	static byte[] sf(String id, String data) {
		byte[] d = hex(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The count leaves out the 5A byte. With 3 data bytes the length is 11, written as 00 0B;
		// with 20000 it is 20008, written as 4E 28. write keeps only the low eight bits, so data
		// longer than 65527 bytes gets a wrong length.
		int length = 8 + d.length;
		out.write(0x5A);
		out.write(length >> 8);
		out.write(length);
		out.writeBytes(hex(id));
		out.writeBytes(new byte[] { 0, 0, 0 });
		out.writeBytes(d);
		return out.toByteArray();
	}

	static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			out.writeBytes(part);
		}
		return out.toByteArray();
	}

	private AfpFiles() {
	}
}
