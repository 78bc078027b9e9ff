package de.obvitix.lookup2.parts;

import de.obvitix.common.bundles.messages.CdoLogSink;
import de.obvitix.lookup2.testsupport.OsgiRuntime;

import java.util.Arrays;
import java.util.function.Predicate;

import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.di.UISynchronize;
import org.eclipse.e4.ui.internal.workbench.ModelServiceImpl;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.services.EMenuService;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.e4.ui.workbench.modeling.ESelectionService;
import org.eclipse.e4.ui.workbench.modeling.ISelectionListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * A document window as the workbench sets it up for the parts and handlers (inside the OSGi test
 * runtime): window context with MApplication, MTrimmedWindow, Shell, UISynchronize, EModelService
 * and the window's CdoLogSink; a part context per part with the selection and menu services.
 */
public final class TestWindow {

	public final Display display = Display.getDefault();
	public final MApplication application = org.eclipse.e4.ui.model.application.impl.ApplicationFactoryImpl.eINSTANCE.createApplication();
	public final MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
	public final IEclipseContext context = OsgiRuntime.eclipseContext();
	public final Shell shell = new Shell(display);

	public TestWindow() {
		shell.setLayout(new FillLayout());
		window.setMainMenu(MMenuFactory.INSTANCE.createMenu());
		window.setWidget(shell);
		window.setContext(context);
		application.getChildren().add(window);
		context.set(MApplication.class, application);
		context.set(MTrimmedWindow.class, window);
		context.set(MWindow.class, window);
		context.set(Shell.class, shell);
		context.set(Display.class, display);
		context.set(UISynchronize.class, new UISynchronize() {
			@Override public void syncExec(Runnable runnable) { display.syncExec(runnable); }
			@Override public void asyncExec(Runnable runnable) { display.asyncExec(runnable); }
			@Override protected boolean isUIThread(Thread thread) { return display.getThread() == thread; }
			@Override protected void showBusyWhile(Runnable runnable) { runnable.run(); }
			@Override protected boolean dispatchEvents() { return display.readAndDispatch(); }
		});
		context.set(EModelService.class, new ModelServiceImpl(context));
		// the workbench's application context holds UISynchronize too (the UI event supplier is injected from it)
		if (context.getParent() != null && context.getParent().getLocal(UISynchronize.class) == null)
			context.getParent().set(UISynchronize.class, context.get(UISynchronize.class));
		context.set(CdoLogSink.class, ContextInjectionFactory.make(CdoLogSink.class, context));
		// a trial licence, as the licence handler puts it into the application context after the check
		context.set(de.obvitix.common.bundles.license.License.class, (de.obvitix.common.bundles.license.License) java.lang.reflect.Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { de.obvitix.common.bundles.license.License.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "isTrial" -> true;
					case "getFeatures" -> java.util.Set.of();
					case "hashCode" -> System.identityHashCode(proxy);
					case "equals" -> proxy == args[0];
					default -> null;
				}));
	}

	/** The part made by e4 DI from its class in a part context below the window, as the renderer does. */
	@SuppressWarnings("unchecked")
	public <T> T createPart(MPart part, Class<T> partClass) {
		IEclipseContext partContext = context.createChild(part.getElementId());
		part.setContext(partContext);
		partContext.set(MPart.class, part);
		Composite composite = new Composite(shell, SWT.NONE);
		partContext.set(Composite.class, composite);
		partContext.set(ESelectionService.class, new SelectionService(context));
		partContext.set(EMenuService.class, (EMenuService) (parent, menuId) -> true);
		partContext.activate();
		T object = ContextInjectionFactory.make(partClass, partContext);
		part.setObject(object);
		shell.layout(true, true);
		return object;
	}

	/** Runs a handler as the command service does: canExecute must allow it, then execute. */
	public void execute(Class<?> handlerClass) {
		Object handler = ContextInjectionFactory.make(handlerClass, context);
		IEclipseContext active = context.getActiveLeaf();
		Object canExecute = ContextInjectionFactory.invoke(handler, CanExecute.class, active, Boolean.TRUE);
		if (!Boolean.TRUE.equals(canExecute))
			throw new AssertionError(handlerClass.getSimpleName() + " cannot execute");
		ContextInjectionFactory.invoke(handler, Execute.class, active);
	}

	/** Answers the next dialog with this title: types the text (if any) and presses the button. */
	public void answerDialog(String title, String text, String button) {
		Runnable[] poll = new Runnable[1];
		poll[0] = () -> {
			Shell dialog = Arrays.stream(display.getShells()).filter(s -> title.equals(s.getText()) && s.isVisible()).findFirst().orElse(null);
			if (dialog == null) {
				display.timerExec(50, poll[0]);
				return;
			}
			if (text != null)
				((Text) find(dialog, w -> w instanceof Text)).setText(text);
			((Button) find(dialog, w -> w instanceof Button b && button.equals(b.getText().replace("&", "")))).notifyListeners(SWT.Selection, null);
		};
		display.timerExec(50, poll[0]);
	}

	public static Widget find(Control control, Predicate<Widget> wanted) {
		if (wanted.test(control))
			return control;
		if (control instanceof Composite composite)
			for (Control child : composite.getChildren()) {
				Widget found = find(child, wanted);
				if (found != null)
					return found;
			}
		return null;
	}

	public void dispose() {
		shell.dispose();
		context.dispose();
	}

	/** The workbench's selection service puts the part's selection into the window as the active selection. */
	static final class SelectionService implements ESelectionService {
		final IEclipseContext windowContext;

		SelectionService(IEclipseContext windowContext) {
			this.windowContext = windowContext;
		}

		@Override public void setSelection(Object selection) { windowContext.set(IServiceConstants.ACTIVE_SELECTION, selection); }
		@Override public void setPostSelection(Object selection) { }
		@Override public Object getSelection() { return windowContext.get(IServiceConstants.ACTIVE_SELECTION); }
		@Override public Object getSelection(String partId) { return getSelection(); }
		@Override public void addSelectionListener(ISelectionListener listener) { }
		@Override public void removeSelectionListener(ISelectionListener listener) { }
		@Override public void addSelectionListener(String partId, ISelectionListener listener) { }
		@Override public void removeSelectionListener(String partId, ISelectionListener listener) { }
		@Override public void addPostSelectionListener(ISelectionListener listener) { }
		@Override public void removePostSelectionListener(ISelectionListener listener) { }
		@Override public void addPostSelectionListener(String partId, ISelectionListener listener) { }
		@Override public void removePostSelectionListener(String partId, ISelectionListener listener) { }
	}
}
