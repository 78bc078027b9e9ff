package de.obvitix.lookup2.parts;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.di.Persist;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.internal.workbench.ModelServiceImpl;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.services.EMenuService;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * A document window as the application prepares it (window context values of WindowCreationObserver and
 * AppStartupCompleteObserver, the view part stacks GlobalAppManager toggles), inside the OSGi test runtime, with parts
 * made by e4 DI into part contexts below the window context. The workbench services the parts and handlers use are
 * small test doubles: the part service finds the parts made here (in the window, unless a test puts them into a
 * perspective not shown) and saves them without asking, the selection service records and puts the
 * selection into the window as the active selection, the menu service registers nothing.
 * <p>
 * A modal dialog the test does not answer (or answers wrongly) is closed after a while and fails the test, so that
 * a failure never blocks the event loop.
 */
public final class TestWindow {

    /**
     * This monitor records nothing and never reports cancellation. addJob returns the monitor
     * itself.
     */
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

    /**
     * The job progress provider and every window's context hand out this one instance.
     */
    static final Monitor MONITOR = new Monitor();

    /** How long a dialog may stay open before it is closed and the test fails. */
    private static final int DIALOG_TIMEOUT_MS = 15_000;

    static {
        // The program's progress provider hands every job the window's L2ProgressMonitor.
        Job.getJobManager().setProgressProvider(new ProgressProvider() {
            @Override
            public IProgressMonitor createMonitor(Job job) {
                return MONITOR;
            }
        });
    }

    // the application creates the display first (E4Application), before anything uses JFace resources
    public final Display display = Display.getDefault();
    public final Shell shell = new Shell(display);
    public final IEclipseContext context;
    public final MApplication application = MApplicationFactory.INSTANCE.createApplication();
    public final MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
    public final Map<String, MPart> parts = new HashMap<>();
    public final List<Object> selections = new ArrayList<>();
    public final GlobalAppManager globalAppManager;
    private final List<String> dialogFailures = new ArrayList<>();

    /** A window whose ModulesHandler is made by e4 DI, as in the program. */
    public TestWindow() {
        this(null);
    }

    /**
     * A window whose context holds the ModulesHandler made by this supplier (the formats a test brings), if not null;
     * made once the OSGi runtime runs (its constructor reads the instance preferences).
     */
    public TestWindow(Supplier<ModulesHandler> modulesHandler) {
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
        window.setMainMenu(MMenuFactory.INSTANCE.createMenu());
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
        if (modulesHandler != null) {
            // It is set before GlobalAppManager and any part are made, so they inject this
            // instance rather than one made by DI.
            context.set(ModulesHandler.class, modulesHandler.get());
        }
        context.set(CommandLine.class, new CommandLine());
        context.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, context));
        // a licence without the edit feature: the hex view is read-only
        context.set(License.class, proxy(License.class, (name, args) -> name.equals("getFeatures") ? Set.of() : false));
        // as the platform's part service: the window's parts outside its perspectives and in the one shown
        EModelService modelService = appContext.get(EModelService.class);
        // The same scope serves both lookups, so a part in a perspective that is not shown is
        // neither found nor counted as dirty.
        int scope = EModelService.OUTSIDE_PERSPECTIVE | EModelService.IN_ACTIVE_PERSPECTIVE | EModelService.IN_SHARED_AREA;
        context.set(EPartService.class, proxy(EPartService.class, (name, args) -> switch (name) {
            // This returns the first match only, and null when no part with the id is in scope.
            case "findPart" -> modelService.findElements(window, (String) args[0], MPart.class, null, scope).stream().findFirst().orElse(null);
            case "getDirtyParts" -> modelService.findElements(window, null, MPart.class, null, scope).stream().filter(MPart::isDirty).toList();
            case "savePart" -> { // as without a save handler: no question, the part saves itself
                MPart part = (MPart) args[0];
                if (part.isDirty()) {
                    // A dirty part's @Persist method runs in the part's own context. A clean part
                    // is not saved but still yields true.
                    ContextInjectionFactory.invoke(part.getObject(), Persist.class, part.getContext());
                }
                yield true;
            }
            // Any other part service method answers null, or false where it returns boolean.
            default -> null;
        }));
        context.set(ESelectionService.class, proxy(ESelectionService.class, (name, args) -> {
            if (name.equals("setSelection")) {
                selections.add(args[0]);
                // The selection is set in the window context, so objects made in part contexts
                // receive it through the parent chain.
                context.set(IServiceConstants.ACTIVE_SELECTION, args[0]);
            }
            // getSelection reads back the last selection set by any part.
            return name.equals("getSelection") ? context.get(IServiceConstants.ACTIVE_SELECTION) : null;
        }));
        context.set(EMenuService.class, proxy(EMenuService.class, (name, args) -> null));
        // This is made last, once every service it may inject is present.
        globalAppManager = ContextInjectionFactory.make(GlobalAppManager.class, context);
        appContext.set(GlobalAppManager.class, globalAppManager);
    }

    /** Makes the part class in a new part context of this window, as the renderer does for the model's part. */
    public <T> T part(String elementId, Class<T> partClass) {
        MPart part = MBasicFactory.INSTANCE.createPart();
        part.setElementId(elementId);
        return part(part, partClass);
    }

    /** Makes the part class for this model part (a child of the window) in a new, active part context of this window. */
    public <T> T part(MPart part, Class<T> partClass) {
        IEclipseContext partContext = context.createChild(part.getElementId());
        partContext.set(MPart.class, part);
        partContext.set(Composite.class, new Composite(shell, SWT.NONE));
        part.setContext(partContext);
        // Activating makes this the active leaf that execute and canExecute use.
        partContext.activate();
        T object = ContextInjectionFactory.make(partClass, partContext);
        part.setObject(object);
        // Reusing an element id replaces the earlier entry in parts.
        parts.put(part.getElementId(), part);
        // The part is added only after DI has made its object, so findPart cannot see it during
        // its own construction.
        window.getChildren().add(part);
        shell.layout(true, true);
        return object;
    }

    /** Runs a handler as the handler service does, in the active context: canExecute must allow it, then execute. */
    public Object execute(Class<?> handlerClass) {
        // The active leaf is the part context last activated by part(). Handlers made there see
        // that part's values and, through its parents, the window's.
        IEclipseContext active = context.getActiveLeaf();
        Object handler = ContextInjectionFactory.make(handlerClass, active);
        return guarded(() -> {
            // A handler without @CanExecute counts as enabled, because the default TRUE is
            // returned then. Anything but TRUE fails the test before @Execute runs.
            if (!Boolean.TRUE.equals(ContextInjectionFactory.invoke(handler, CanExecute.class, active, Boolean.TRUE))) {
                fail(handlerClass.getSimpleName() + " cannot execute");
            }
            return ContextInjectionFactory.invoke(handler, Execute.class, active);
        });
    }

    /** Asks a handler whether it is enabled, as the handler service does before it runs it. */
    public boolean canExecute(Class<?> handlerClass) {
        IEclipseContext active = context.getActiveLeaf();
        Object handler = ContextInjectionFactory.make(handlerClass, active);
        // No default is given here, unlike in execute.
        return (Boolean) ContextInjectionFactory.invoke(handler, CanExecute.class, active);
    }

    /** Runs the event loop until the condition holds (10 s at most). */
    public void waitUntil(BooleanSupplier condition) {
        // A modal dialog opened from a dispatched event runs its own loop inside readAndDispatch,
        // where the 10 s deadline is not checked. The watchdog closes it after DIALOG_TIMEOUT_MS.
        guarded(() -> {
            long end = System.currentTimeMillis() + 10_000;
            while (!condition.getAsBoolean()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached within 10 s");
                }
                // The loop sleeps only when no event was waiting, so it neither spins nor delays
                // queued events.
                if (!display.readAndDispatch()) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, and the loop goes on until the condition
                        // holds or the deadline passes.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return null;
        });
    }

    /** Answers the next dialog with this title: types the text (if any) and presses the button. */
    public void answerDialog(String title, String text, String button) {
        answerDialog(dialog -> title.equals(dialog.getText()), text, button);
    }

    /**
     * Answers the next dialog that is wanted: types the text (if any) into its first text field and presses the button
     * with this label (the default button if null). A dialog without them is closed, and the test fails.
     */
    public void answerDialog(Predicate<Shell> wanted, String text, String button) {
        long end = System.currentTimeMillis() + DIALOG_TIMEOUT_MS;
        // A one-element array lets the lambda reschedule itself, since a lambda cannot name
        // itself.
        Runnable[] poll = new Runnable[1];
        poll[0] = () -> {
            // Only the first visible shell other than the window's shell that the predicate
            // accepts is taken. One call answers one dialog.
            Shell dialog = Arrays.stream(display.getShells()).filter(s -> s != shell && s.isVisible() && wanted.test(s)).findFirst().orElse(null);
            if (dialog == null) {
                // no dialog came: the test's own checks fail; this window stops waiting for it
                if (System.currentTimeMillis() < end && !shell.isDisposed()) {
                    // The poll repeats every 50 ms until a dialog comes, DIALOG_TIMEOUT_MS passes
                    // (15 000 / 50 = about 300 polls), or the window shell is disposed.
                    display.timerExec(50, poll[0]);
                }
                return;
            }
            Text field = (Text) find(dialog, w -> w instanceof Text);
            Button pressed = button == null ? dialog.getDefaultButton()
                    : (Button) find(dialog, w -> w instanceof Button b && button.equals(b.getText().replace("&", "")));
            // A dialog that lacks the field or the button is closed rather than left open. The
            // failure is reported when the enclosing guarded call ends.
            if ((text != null && field == null) || pressed == null) {
                dialogFailures.add("dialog \"" + dialog.getText() + "\" has no " + (pressed == null ? "button " + button : "text field"));
                dialog.close();
                return;
            }
            if (text != null) {
                field.setText(text);
            }
            pressed.notifyListeners(SWT.Selection, null);
        };
        display.timerExec(50, poll[0]);
    }

    /**
     * Runs the action with a watchdog: a dialog still open after DIALOG_TIMEOUT_MS is closed (its event loop ends), and
     * the test fails with what went wrong in the dialogs.
     */
    private <T> T guarded(Supplier<T> action) {
        // Closing a dialog ends its nested event loop, so the blocked action returns and the
        // finally below can fail the test. The window's own shell is never closed.
        Runnable watchdog = () -> {
            for (Shell open : display.getShells()) {
                if (open != shell && !open.isDisposed() && open.isVisible()) {
                    dialogFailures.add("dialog \"" + open.getText() + "\" left open");
                    open.close();
                }
            }
        };
        display.timerExec(DIALOG_TIMEOUT_MS, watchdog);
        try {
            return action.get();
        } finally {
            // A timerExec of -1 cancels the pending watchdog, so it cannot fire during a later
            // action. The dialog failures are reported even when the action threw, and a failure
            // thrown here takes the place of the action's exception.
            display.timerExec(-1, watchdog);
            if (!dialogFailures.isEmpty()) {
                String failures = String.join("; ", dialogFailures);
                // This is cleared before fail so the next guarded call starts without this call's
                // failures.
                dialogFailures.clear();
                fail(failures);
            }
        }
    }

    /**
     * The search is depth-first, the control before its children, and the first match wins. Only
     * Composite children are searched, so items such as TreeItem never match.
     */
    public static Widget find(Control control, Predicate<Widget> wanted) {
        if (wanted.test(control)) {
            return control;
        }
        if (control instanceof Composite composite) {
            for (Control child : composite.getChildren()) {
                Widget found = find(child, wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes the window: its context first (parts are uninjected), then what is still queued, then the shells. */
    public void dispose() {
        // Jobs are cancelled and awaited first, so none touches the context or the widgets after
        // they are disposed.
        Job.getJobManager().cancel(null);
        waitUntil(() -> Job.getJobManager().isIdle());
        context.dispose();
        // This dispatches until the queue is empty, so runnables the parts queued run now and not
        // under the next window.
        while (display.readAndDispatch()) {
            // queued runnables of the parts
        }
        // Every shell of the shared display is disposed, dialogs included. The Display stays for
        // the next window.
        for (Shell open : display.getShells()) {
            open.dispose();
        }
    }

    /**
     * Answers every interface method through the function, by method name alone, so overloads
     * share one answer. The Object methods are answered here by identity, so a proxy can be a
     * context value or a map key. A null answer becomes false only for a primitive boolean return;
     * any other primitive return needs a non-null answer.
     */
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
