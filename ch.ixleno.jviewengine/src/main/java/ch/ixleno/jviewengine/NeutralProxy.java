/*
 * Invocation handler that calls each proxied method directly on the target in the caller's thread,
 * rethrowing the target's own exception rather than the reflective wrapper.
 */
package ch.ixleno.jviewengine;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NeutralProxy implements InvocationHandler {
	private Object target;
	
	public NeutralProxy(Object target) {
		this.target = target;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
			try {
				return method.invoke(target, args);
			}
			catch(final InvocationTargetException ite) {
				throw ite.getTargetException();
			}
	}

}
