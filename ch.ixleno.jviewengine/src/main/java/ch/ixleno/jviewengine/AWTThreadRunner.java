/*
 * Runs proxied engine calls on the AWT event dispatch thread. Calls already on that thread run
 * directly. Others are wrapped in a ProxyRunner and queued, waiting for the result only when the
 * handler is synchronous.
 */
package ch.ixleno.jviewengine;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class AWTThreadRunner extends ThreadRunner {
	public AWTThreadRunner(Object target, boolean neutral) {
		super(target, neutral);
	}

	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		if(EventQueue.isDispatchThread()) {
	    	try {
				return method.invoke(getTarget(), args);
			} catch (InvocationTargetException e) {
				// Rethrows the target's own exception so callers see it instead of the reflection
				// wrapper.
				throw e.getTargetException();
			}
		}else{
			ProxyRunner runner =
				new ProxyRunner(getTarget(), args, method);
			if(isSynchronous()) {
				EventQueue.invokeAndWait(runner);
			}else{
				EventQueue.invokeLater(runner);
			}
			if(runner.getThrowable() != null) throw runner.getThrowable();
			// Asynchronous calls return null because the queued call is not awaited.
			return isSynchronous() ? runner.getReturnValue() : null;
		}
	}
}
