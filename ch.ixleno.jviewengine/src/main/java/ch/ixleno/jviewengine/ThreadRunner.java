/*
 * Base for invocation handlers that keep a target object and a flag telling whether calls run
 * synchronously. ProxyRunner packages one reflective method call as a Runnable so it can run on
 * another thread; after run finishes, the caller reads the return value or the thrown exception,
 * and at most one of the two is set.
 */
package ch.ixleno.jviewengine;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

abstract class ThreadRunner implements InvocationHandler {
	private Object target;
	private boolean synchronous;
	
	ThreadRunner (Object target, boolean synchronous) {
		this.target = target;
		this.synchronous = synchronous;
	}
	
	Object getTarget() {
		return this.target;
	}
	
	boolean isSynchronous() {
		return this.synchronous;
	}

	//Runs a method call and keeps its return value or thrown exception
	protected static class ProxyRunner implements Runnable {
		Object target;
		Object[] params;
		Method method;
		Object returnValue;
		Throwable throwable;
		
		public ProxyRunner(Object target, Object[] params, Method method) {
			this.target = target;
			this.params = params;
			this.method = method;
		}
		
		@Override
		public void run() {
			// Failures of invoke itself, such as an access error, are stored as well instead of
			// escaping run.
			try {
				try {
					this.returnValue = this.method.invoke(target, this.params);
				}
				catch (InvocationTargetException ex) {
					// Rethrowing the wrapped cause stores the target method's own exception rather
					// than the reflection wrapper.
					throw ex.getTargetException();
				}
			}
			catch (Throwable t) {
				this.throwable = t;
			}
		}
		
		public Object getReturnValue() {
			return this.returnValue;
		}
		
		public Throwable getThrowable() {
			return this.throwable;
		}
	}
}
