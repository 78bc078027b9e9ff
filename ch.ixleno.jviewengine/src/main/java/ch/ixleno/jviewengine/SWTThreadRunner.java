package ch.ixleno.jviewengine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.swt.widgets.Display;

/**
 * Class that executes calls in the GUI thread in the case of a SWT GUI.
 * 
 */
class SWTThreadRunner extends ThreadRunner {

	private Display display;

	/**
	 * Constructor 
	 * 
	 * @param display SWT Display of the running application
	 * @param target Object to which calls are forwarded
	 * @param synchronous True if the requested calls are executed synchronously
	 */
	public SWTThreadRunner(Display display, Object target, boolean synchronous) {
		super(target, synchronous);
		this.display = display;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		// Calls on the GUI thread run directly, since syncExec from that thread is not needed.
		if(display.getThread() == Thread.currentThread()) {
			// running in GUI thread -> just pass on without interference
			try {
				return method.invoke(getTarget(), args);
			}
			catch(final InvocationTargetException ite) {
				throw ite.getTargetException();
			}
		} else {
			// The runner stores the result or throwable so they can be passed back to this thread.
			ProxyRunner runner = new ProxyRunner(getTarget(), args, method);
			if(isSynchronous()) {
				display.syncExec(runner);
			} else {
				display.asyncExec(runner);
			}
			// For asynchronous calls this check runs before the runner has usually executed, so
			// their exceptions are normally not rethrown here.
			if(runner.getThrowable() != null) {
				throw runner.getThrowable();
			}
			// Asynchronous calls always return null, so interface methods with primitive return
			// types must not be called through the asynchronous runner.
			return (isSynchronous() ? runner.getReturnValue() : null);
		}
	}

}
