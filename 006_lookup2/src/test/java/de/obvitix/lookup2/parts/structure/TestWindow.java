package de.obvitix.lookup2.parts.structure;

import static org.junit.jupiter.api.Assertions.fail;

import de.obvitix.common.bundles.cmd.CommandLine;
import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.GlobalAppManager;
import de.obvitix.lookup2.plugins.api.L2ProgressMonitor;
import de.obvitix.lookup2.plugins.impl.ModulesHandler;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.internal.workbench.ModelServiceImpl;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.services.EMenuService;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * A document window as the application prepares it (window context values of WindowCreationObserver and
 * AppStartupCompleteObserver, the view part stacks GlobalAppManager toggles), with parts made by e4 DI into part
 * contexts below the window context. The workbench services the parts and handlers use are small test doubles: the
 * part service finds the parts made here, the selection service records, the menu service registers nothing.
 */
final class TestWindow {

    static final class Monitor implements L2ProgressMonitor {
        @Override public void beginTask(String name, int totalWork) { }
        @Override public void done() { }
        @Override public void internalWorked(double work) { }
        @Override public boolean isCanceled() { return false; }
        @Override public void setCanceled(boolean value) { }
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

    final Display display = Display.getDefault();
    final Shell shell = new Shell(display);
    final IEclipseContext context;
    final MApplication application = MApplicationFactory.INSTANCE.createApplication();
    final MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
    final Map<String, MPart> parts = new HashMap<>();
    final List<Object> selections = new ArrayList<>();
    final GlobalAppManager globalAppManager;

    TestWindow() {
        // registered by AppStartupCompleteObserver when the program has started; the properties views draw with them
        JFaceResources.getColorRegistry().put("CRE-DO Petrol Color", new RGB(0, 126, 158));
        JFaceResources.getColorRegistry().put("CRE-DO Grey Color", new RGB(69, 76, 84));
        IEclipseContext appContext = OsgiRuntime.eclipseContext();
        UISynchronize synchronizer = new UISynchronize() {
            @Override public void syncExec(Runnable runnable) { display.syncExec(runnable); }
            @Override public void asyncExec(Runnable runnable) { display.asyncExec(runnable); }
            @Override protected boolean isUIThread(Thread thread) { return display.getThread() == thread; }
            @Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
            @Override protected boolean dispatchEvents() { return display.readAndDispatch(); }
        };
        // @UIEventTopic delivers through the UISynchronize of the default (application) context
        appContext.getParent().set(UISynchronize.class, synchronizer);
        appContext.set(UISynchronize.class, synchronizer);
        application.setContext(appContext);
        appContext.set(MApplication.class, application);
        appContext.set(EModelService.class, new ModelServiceImpl(appContext));

        for (String stackId : List.of("de.obvitix.lookup2.perspective.objects.partstack.view",
                "de.obvitix.lookup2.perspective.structure.partstack.view")) {
            MPartStack stack = MBasicFactory.INSTANCE.createPartStack();
            stack.setElementId(stackId);
            window.getChildren().add(stack);
        }
        application.getChildren().add(window);
        shell.setLayout(new FillLayout());
        shell.setSize(900, 700);
        window.setWidget(shell);

        context = appContext.createChild("test window");
        window.setContext(context);
        context.set(MTrimmedWindow.class, window);
        context.set(MWindow.class, window);
        context.set(Shell.class, shell);
        context.set(Display.class, display);
        context.set(L2ProgressMonitor.class, MONITOR);
        context.set(ModulesHandler.class, new TestFile.Modules());
        context.set(CommandLine.class, new CommandLine());
        context.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, context));
        // a licence without the edit feature: the hex view is read-only
        context.set(License.class, proxy(License.class, (name, args) -> name.equals("getFeatures") ? Set.of() : false));
        context.set(EPartService.class, proxy(EPartService.class, (name, args) -> name.equals("findPart") ? parts.get(args[0]) : null));
        context.set(ESelectionService.class, proxy(ESelectionService.class, (name, args) -> {
            if (name.equals("setSelection")) {
                selections.add(args[0]);
            }
            return null;
        }));
        context.set(EMenuService.class, proxy(EMenuService.class, (name, args) -> null));
        globalAppManager = ContextInjectionFactory.make(GlobalAppManager.class, context);
        appContext.set(GlobalAppManager.class, globalAppManager);
    }

    /** Makes the part class in a new part context of this window, as the renderer does for the model's part. */
    <T> T part(String elementId, Class<T> partClass) {
        MPart part = MBasicFactory.INSTANCE.createPart();
        part.setElementId(elementId);
        IEclipseContext partContext = context.createChild(elementId);
        partContext.set(MPart.class, part);
        partContext.set(Composite.class, new Composite(shell, SWT.NONE));
        part.setContext(partContext);
        T object = ContextInjectionFactory.make(partClass, partContext);
        part.setObject(object);
        parts.put(elementId, part);
        return object;
    }

    /** Runs a handler as the handler service does: made and executed in the window context. */
    Object execute(Class<?> handlerClass) {
        Object handler = ContextInjectionFactory.make(handlerClass, context);
        return ContextInjectionFactory.invoke(handler, Execute.class, context);
    }

    /** Asks a handler whether it is enabled, as the handler service does before it runs it. */
    boolean canExecute(Class<?> handlerClass) {
        Object handler = ContextInjectionFactory.make(handlerClass, context);
        return (Boolean) ContextInjectionFactory.invoke(handler, CanExecute.class, context);
    }

    /** Runs the event loop until the condition holds (10 s at most). */
    void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached within 10 s");
            }
            if (!display.readAndDispatch()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Closes the window: its context first (parts are uninjected), then what is still queued, then the shell. */
    void dispose() {
        Job.getJobManager().cancel(null);
        waitUntil(() -> Job.getJobManager().isIdle());
        context.dispose();
        while (display.readAndDispatch()) {
            // queued runnables of the parts
        }
        shell.dispose();
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (self, method, args) -> switch (method.getName()) {
            case "hashCode" -> System.identityHashCode(self);
            case "equals" -> self == args[0];
            case "toString" -> type.getSimpleName() + " (test)";
            default -> {
                Object result = answer.apply(method.getName(), args);
                yield result == null && method.getReturnType() == boolean.class ? Boolean.FALSE : result;
            }
        });
    }
}
