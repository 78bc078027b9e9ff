/*
 * Supplies the reflection handlers and colour provider the engine uses under AWT. Asynchronous and
 * neutral handlers are AWTThreadRunners that differ only in the flag passed to ThreadRunner.
 * Synchronous handlers are NeutralProxy instances.
 */
package ch.ixleno.jviewengine;

import java.awt.Color;
import java.lang.reflect.InvocationHandler;

class AWTInvocationHandlerFactory implements IInvocationHandlerFactory {
	private static AWTInvocationHandlerFactory singleton = null;
	private ColorProvider colorProvider = new ColorProvider();
	
	private AWTInvocationHandlerFactory() {
		
	}
	
	/**
	 * Created on the first call and returned unchanged afterwards, so all AWT objects share one
	 * colour provider.
	 */
	static AWTInvocationHandlerFactory getFactory() {
		if(singleton == null) singleton = new AWTInvocationHandlerFactory();
		return singleton;
	}
	
	public InvocationHandler getAsynchronousHandler(Object target) {
		return new AWTThreadRunner(target, false);
	}

	public InvocationHandler getNeutralHandler(Object target) {
		return new AWTThreadRunner(target, true);
	}

	public InvocationHandler getSynchronousHandler(Object target) {
		return new NeutralProxy(target);
	}

	private static class ColorProvider implements IColorProvider {
		public ColorProvider() {
		}

		public VEColor getColor(final int r, final int g, final int b) {
			return new AWTColor(new Color(r, g, b));
		}
	}

	public IColorProvider getColorProvider() {
		return colorProvider;
	}
}
