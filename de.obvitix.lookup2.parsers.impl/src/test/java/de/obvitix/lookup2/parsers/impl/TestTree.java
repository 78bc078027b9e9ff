package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2RootElementCreator;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.objects.L2DOMRoot;
import de.obvitix.lookup2.parsers.api.rich.L2PositionPattern;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParser;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;
import de.obvitix.lookup2.parsers.impl.rich.PositionPatternImpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.objects.AbstractEmptyDOMObject;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2Format;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.FileData;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.osgi.service.event.EventHandler;

/**
 * A small parser built from the impl.rich classes: the file is a run of 4-byte records "REC", each
 * holding two 2-byte unsigned fields "A" and "B". {@link #open(byte[])} opens a file of such bytes
 * the way the program does, through {@link RootElementCreator}. The parser builds an objects tree
 * after reading: a root "Document" with an object "Record at n" per record (n = start byte), each
 * holding an object "Value v" per field.
 */
final class TestTree {

	/**
	 * A 2-byte unsigned binary field, so its value lies in 0..65535.
	 */
	static final class ValueTpl extends RichFieldTpl {
		ValueTpl(String id) {
			super(id, "Field " + id, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		}

		@Override
		public RichField instantiate(L2ParentElement parent) {
			return new RichField(parent, this);
		}
	}

	static final ValueTpl A = new ValueTpl("A");
	static final ValueTpl B = new ValueTpl("B");

	static final class RecTpl extends RichRecordTpl {
		RecTpl() {
			// The 4-byte record length equals the two 2-byte fields A and B together.
			super("REC", "Record", null, FixedLengthTpl.LENGTH_4);
		}

		@Override
		public void constitute() {
			// The order here is the read order: A takes the record's first two bytes, B the next
			// two.
			addElementTemplate(A);
			addElementTemplate(B);
		}

		@Override
		public RichRecord instantiate(L2ParentElement parent) {
			// with a context of its own, as the page and group containers of the real parsers have
			return new RichRecordContext(parent, this);
		}
	}

	static final RecTpl REC = new RecTpl();

	static final class ParserTpl extends AbstractRichParserTpl {
		ParserTpl() {
			super("TEST", "Test file", null);
		}

		@Override
		public void constitute() {
			addElementTemplate(REC, false);
		}

		/** The file is a run of one or more records. */
		@Override
		public L2PositionPattern getPositionPattern() {
			return PositionPatternImpl.mult(PositionPatternImpl.templ(REC));
		}
	}

	static final ParserTpl PARSER = new ParserTpl();

	/** An object of the objects tree, found by its label. */
	static class Obj extends AbstractEmptyDOMObject {
		private final String label;
		private final List<L2DOMObject> children = new ArrayList<>();

		/**
		 * Adding itself to the parent's list makes creation order the child order; a null parent
		 * makes a root.
		 */
		Obj(Obj parent, String label) {
			super(parent, null);
			this.label = label;
			if (parent != null) {
				parent.children.add(this);
			}
		}

		@Override public String getLabel() { return label; }
		@Override public String getType() { return "TEST"; }
		@Override public String searchableString() { return label; }
		@Override public List<L2DOMObject> getChildren() { return children; }
		@Override public boolean hasChildren() { return !children.isEmpty(); }
		@Override public List<L2DOMObject> getTreeChildren() { return children; }
		@Override public boolean hasTreeChildren() { return hasChildren(); }
	}

	static final class DomRoot extends Obj implements L2DOMRoot {
		private final L2Parser parser;

		DomRoot(L2Parser parser) {
			super(null, "Document");
			this.parser = parser;
		}

		/**
		 * Returns itself, so the root chain of every object ends here.
		 */
		@Override public L2DOMRoot getRootObject() { return this; }
		@Override public L2Parser getParser() { return parser; }
	}

	static final class TestParser extends AbstractRichParser<ParserTpl> {
		/**
		 * Null until afterRead has run, so getRootObject gives null before the read job ends.
		 */
		private DomRoot rootObject;

		TestParser(L2ParentElement parent, ParserTpl template) {
			super(parent, template);
		}

		@Override
		public boolean afterRead() {
			// Built only after all records are read, since the labels need each record's start
			// byte and each field's value. For INPUT this gives "Record at 0" with "Value 1" and
			// "Value 2", then "Record at 4" with "Value 256" and "Value 65535".
			rootObject = new DomRoot(this);
			try {
				for (L2Element record : getChildren()) {
					Obj recordObject = new Obj(rootObject, "Record at " + record.getChunk().getStartByte());
					for (L2Element field : ((L2ParentElement) record).getChildren()) {
						new Obj(recordObject, "Value " + ((L2RichField<?>) field).getValue().asLong());
					}
				}
			} catch (L2Exception e) {
				// A field value that cannot be read fails the whole read, and the parser's own
				// afterRead is then skipped.
				return false;
			}
			return super.afterRead();
		}

		@Override
		public void postConstruct() {
		}

		@Override
		public L2DOMRoot getRootObject() {
			return rootObject;
		}

		@Override
		public void selectionChanged(L2ParentElement selectedElement) {
		}

		@Override
		public void selectionChanged(L2DOMObject selectedObject) {
		}

		@Override
		public void viewerChanged(Properties properties) {
		}
	}

	static final class Config implements L2ParserConfig {
		@Override public boolean hasObjects() { return true; }
		@Override public boolean hasStructure() { return true; }
		/**
		 * Accepts any bytes, so every input opens with this parser.
		 */
		@Override public boolean checkSuitability(L2DataStream dataStream, long dataLength) { return true; }
		@Override public L2Format getFormat() { return null; }
		@Override public boolean creatable() { return true; }
	}

	static final class Factory implements L2ParserFactory {
		@Override
		public L2Parser createParser(L2ParserConfig parserConfig, String name, L2ParentElement parent) {
			// Each call creates a new parser on the shared PARSER template.
			return new TestParser(parent, PARSER);
		}
		@Override public void destroyParser(L2Parser parser) { }
		@Override public String getName() { return "Test"; }
		@Override public List<L2Config> getConfigs() { return List.of(); }
		@Override public void loadPreferences() { }
		@Override public void persistPreferences() { }
		@Override public void dispose() { }
	}

	/** Factories are found through OSGi services in the program; here the one test factory. */
	static final class Modules extends ModulesHandler {
		final Factory factory = new Factory();

		@Override
		public de.obvitix.lookup2.plugins.api.L2Factory getFactory(L2Config config) {
			// Every config maps to the same test factory.
			return factory;
		}
	}

	/** Events posted by the engine, as topic and data. */
	static final List<Map.Entry<String, Object>> EVENTS = new ArrayList<>();

	static final class Broker implements IEventBroker {
		/**
		 * Both send and post record the event at once on the caller's thread. Subscriptions are
		 * dropped, so no handler ever runs.
		 */
		@Override public boolean send(String topic, Object data) { EVENTS.add(Map.entry(topic, data)); return true; }
		@Override public boolean post(String topic, Object data) { EVENTS.add(Map.entry(topic, data)); return true; }
		@Override public boolean subscribe(String topic, EventHandler eventHandler) { return true; }
		@Override public boolean subscribe(String topic, String filter, EventHandler eventHandler, boolean headers) { return true; }
		@Override public boolean unsubscribe(EventHandler eventHandler) { return true; }
	}

	static final class Sync extends UISynchronize {
		/**
		 * Runs everything at once on the calling thread, which always counts as the UI thread.
		 */
		@Override public void syncExec(Runnable runnable) { runnable.run(); }
		@Override public void asyncExec(Runnable runnable) { runnable.run(); }
		@Override protected boolean isUIThread(Thread thread) { return true; }
		@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
		@Override protected boolean dispatchEvents() { return false; }
	}

	static final class Monitor implements L2ProgressMonitor {
		/**
		 * Volatile because jobs read it on their own threads. One MONITOR serves every job, so a
		 * cancel stays set for all later jobs.
		 */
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

	/** The window context, as the application fills it before it opens a file. */
	static IEclipseContext windowContext() {
		// ModulesHandler reads InstanceScope preferences, so the bundles run in OSGi.
		IEclipseContext context = EclipseContextFactory.getServiceContext(OsgiRuntime.context()).createChild("test window");
		MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
		window.setContext(context);
		context.set(MTrimmedWindow.class, window);
		context.set(IEventBroker.class, new Broker());
		context.set(UISynchronize.class, new Sync());
		context.set(L2ProgressMonitor.class, MONITOR);
		context.set(ModulesHandler.class, new Modules());
		// the program's command line, here without arguments (no debug mode)
		context.set(CommandLine.class, new CommandLine());
		// the window's log sink, as the message part makes it
		context.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, context));
		return context;
	}

	/** Writes the bytes to a temporary file and opens and parses it; waits for the read job. */
	static L2RootElement open(byte[] bytes) throws Exception {
		Path file = Files.createTempFile("lookup2-engine", ".bin");
		file.toFile().deleteOnExit();
		Files.write(file, bytes);
		IEclipseContext context = windowContext();
		FileData fileData = new FileData(file, true);
		// Set before the creator runs, since this context is handed to it.
		context.set(de.obvitix.lookup2.plugins.api.L2FileData.class, fileData);
		// The creator is the DS service the application injects.
		L2RootElement root = OsgiRuntime.service(L2RootElementCreator.class).createRootElement(fileData, new Config(), context);
		// A null family waits for all jobs, so the read job and anything it schedules have ended
		// before this returns.
		Job.getJobManager().join(null, null);
		return root;
	}

	/**
	 * Holds only static members and is never instantiated.
	 */
	private TestTree() {
	}
}
