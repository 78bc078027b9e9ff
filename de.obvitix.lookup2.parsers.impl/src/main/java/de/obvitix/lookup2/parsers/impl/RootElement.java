/*
 * Builds and loads the root of the element tree for one opened file. postConstruct copies the
 * injected services into the element's own context so that child elements can look them up.
 * openFile must run before createRootParser, because createRootParser reads mainStream without
 * checking for null. createRootParser wraps the stream in a chunk, picks a parser when the config
 * suits the stream at offset 0, adds that parser as a child and calls load. load parses in a
 * background Job, and a timer posts tree refresh events until the job ends.
 */
package de.obvitix.lookup2.parsers.impl;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ContextProvider;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2NoHexViewMarker;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2Parser;
import de.obvitix.lookup2.parsers.api.L2ParserConfig;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.L2RootElement;
import de.obvitix.lookup2.parsers.api.L2Serializer;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.command.EditingDomainImpl;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.parsers.impl.streams.StreamsHandler;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;

import jakarta.annotation.PostConstruct;
import jakarta.inject.Inject;

import java.nio.file.Path;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Optional;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public final class RootElement extends AbstractParentElement implements L2RootElement, L2ContextProvider, L2NoHexViewMarker {

    private static final CdoLogger LOGGER = new CdoLogger("Structure");

    /**
     * Milliseconds, as Timer.schedule expects, so the trees are refreshed every 5 seconds while
     * the read job runs.
     */
    public static final long REFRESH_TIME = 5_000L;

    @Inject
    UISynchronize synchronizer;

    @Inject
    ModulesHandler modulesHandler;

    @Inject
    StreamsHandler streamsHandler;

    @Inject
    MTrimmedWindow window;

    @Inject
    IEclipseContext eContext;

    @Inject
    IEventBroker eventBroker;

    @Inject
    L2ProgressMonitor progressMonitor;

    @Optional
    @Inject
    L2FileData fileData;

    @Inject
    EditingDomainImpl editingDomain;

    @Inject
    ElementSerializer elementSerializer;

    /**
     * Created with a null parent in the constructor, filled in postConstruct and returned by
     * getContext, so it is the top of the context chain.
     */
    private final L2Context context;
    // TODO B refactor: Maybe there is a way not to use such a mainStream, but to
    // open one
    // and close it every time just before using? This way it could be prevented to
    // keep the only stream instance opened. ...
    private L2DataStream mainStream;

    /**
     * Set only by createRootParser and parsed in load; it stays null until a suitable parser has
     * been created.
     */
    private L2Parser rootParser;

    private Job readJob;

    /**
     * Passes null to the superclass because the root has no parent; getParent and getTreeParent
     * also return null.
     */
    public RootElement() {
        super(null);
        this.context = new Context(null);
    }

    @PostConstruct
    public void postConstruct() {
        setContextVariable(L2ProgressMonitor.class, progressMonitor);
        setContextVariable(L2FileData.class, fileData);
        setContextVariable(ModulesHandler.class, modulesHandler);
        setContextVariable(StreamsHandler.class, streamsHandler);
        setContextVariable(UISynchronize.class, synchronizer);
        setContextVariable(MTrimmedWindow.class, window);
        setContextVariable(IEclipseContext.class, eContext);
        setContextVariable(IEventBroker.class, eventBroker);
        setContextVariable(L2EditingDomain.class, editingDomain);
        setContextVariable(L2Serializer.class, elementSerializer);
    }

    /**
     * Returns true only when the stream was obtained and reports itself open. On L2Exception the
     * error is logged under the window's hash code and mainStream keeps its earlier value, which
     * is null on a first call.
     */
    @Override
    public boolean openFile(Path file) {
        try {
            mainStream = streamsHandler.openStream(file, window);
        } catch (L2Exception e) {
            LOGGER.fatal(window.hashCode(), Messages.getString("ROOT_PARSER_FILE_CANT_BE_OPENED"), e);
        }

        return mainStream != null && mainStream.isOpen();
    }

    /**
     * Streams are keyed by window on both open and close. mainStream is cleared only when
     * closeStream does not throw.
     */
    @Override
    public void closeFile() {
        try {
            streamsHandler.closeStream(window);
            mainStream = null;
        } catch (L2Exception e) {
        }
    }

    /**
     * Returns null if the stream is closed, if config is null or unsuitable at offset 0, or if
     * ParserSelector gives no parser. State becomes LOADING and the chunk is set even when no
     * parser results.
     */
    @Override
    public L2Parser createRootParser(L2ParserConfig config) {
        if (!mainStream.isOpen()) {
            return null;
        }

        try {
            setState(L2Element.State.LOADING);
            // The chunk built from the main stream is what load later passes to rootParser.parse.
            setChunk(Chunk.create(mainStream));
            if (config != null && config.checkSuitability(mainStream, 0)) {
                L2ParserFactory factory = (L2ParserFactory) modulesHandler.getFactory(config);
                rootParser = ParserSelector.createParser(factory, config, this);
                if (rootParser != null) {
                    addChild(rootParser);
                    // load only schedules the job, so this method returns while parsing is still
                    // in progress.
                    load();
                }
            }
        } catch (L2Exception e) {
            LOGGER.fatal(window.hashCode(), Messages.getString("ROOT_PARSER_FILE_CANT_BE_OPENED"), e);
        }

        return getRootParser();
    }

    /**
     * State is set to LOADED only when parse finishes without an L2Exception. monitor.done runs in
     * every case.
     */
    @Override
    public void load() throws L2Exception {
        // The lambda reads the readJob field when the job runs, after the assignment below, so the
        // sub-monitor is tied to this job.
        readJob = Job.create("Read Stream " + mainStream.getName(), m -> {
            L2SubMonitor monitor = ParsingProgressMonitor.convert((L2ProgressMonitor) m, readJob,
                    mainStream.monitoringTotal());
            try {
                rootParser.parse(getChunk(), monitor);
                setState(L2Element.State.LOADED);
            } catch (L2Exception e) {
                LOGGER.fatal(e.getLocalizedMessage(), e);
            } finally {
                monitor.done();
            }
        });

        // Each load creates its own timer thread. The timer posts both refresh events periodically
        // while the job runs, and done stops it and posts them once more, so the trees show the
        // final parse result.
        readJob.addJobChangeListener(new IJobChangeListener() {
            Timer treeUpdateTimer = new Timer("Refresh Structure Tree");
            TimerTask treeUpdateTask = new TimerTask() {
                @Override
                public void run() {
                    eventBroker.post("L2_REFRESH_OBJECTS_TREE_EVENT", window);
                    eventBroker.post("L2_REFRESH_STRUCTURE_TREE_EVENT", window);
                }
            };

            @Override
            public void aboutToRun(IJobChangeEvent event) {
                // First post after REFRESH_TIME, then again every REFRESH_TIME: at 5,000, 10,000
                // ms and so on.
                treeUpdateTimer.schedule(treeUpdateTask, REFRESH_TIME, REFRESH_TIME);
            }

            @Override
            public void awake(IJobChangeEvent event) {
            }

            @Override
            public void done(IJobChangeEvent event) {
                // Cancelled before the final posts so that no further periodic refreshes follow
                // them.
                treeUpdateTimer.cancel();
                eventBroker.post("L2_REFRESH_OBJECTS_TREE_EVENT", window);
                eventBroker.post("L2_REFRESH_STRUCTURE_TREE_EVENT", window);
            }

            @Override
            public void running(IJobChangeEvent event) {
            }

            @Override
            public void scheduled(IJobChangeEvent event) {
            }

            @Override
            public void sleeping(IJobChangeEvent event) {
            }
        });

        readJob.schedule();
    }

    @Override
    public L2ParentElement getParent() {
        return null;
    }

    @Override
    public L2ParentElement getTreeParent() {
        return null;
    }

    @Override
    public L2Parser getRootParser() {
        return rootParser;
    }

    @Override
    public L2Context getContext() {
        return context;
    }

    @Override
    public String getId() {
        return "Root";
    }

    @Override
    public String getTitle() {
        return getId();
    }

    @Override
    public String getLabel() {
        return getTitle();
    }

    public Image getImage() {
        return null;
    }

    /**
     * The root is not shown as a node itself; its parser child forms the visible top.
     */
    @Override
    public boolean isVisible() {
        return false;
    }

    public L2Decorator getDecorator() {
        return null;
    }

    @Override
    public void showContent(Composite parentComposite) {
    }

    /**
     * Job.NONE means not scheduled or running, so this does nothing before load or after the job
     * has finished.
     */
    public void cancelJob() {
        if (readJob != null && readJob.getState() != Job.NONE) {
            readJob.cancel();
        }
    }

}
