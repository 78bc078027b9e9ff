package ch.ixleno.jviewengine;

import java.lang.reflect.InvocationHandler;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Class that provides {@link InvocationHandler} instances used by views and documents in the case of a SWT GUI
 * 
 */
class SWTInvocationHandlerFactory implements IInvocationHandlerFactory {

	private static SWTInvocationHandlerFactory singleton;

	private ColorProvider colorProvider = new ColorProvider();
	
	private SWTInvocationHandlerFactory() {
		super();
	}

	static SWTInvocationHandlerFactory getFactory() {
		// This lazy initialisation is not synchronized, so a singleton is only guaranteed if it is
		// first called from one thread.
		if(singleton == null) {
			singleton = new SWTInvocationHandlerFactory();
		}
		return singleton;
	}
	
	/**
	 * Creates the SWT specific handler used by asynchronous GUI calls i.e. call should return immediately.
	 */
	@Override
	public InvocationHandler getAsynchronousHandler(Object target) {
		// Display.getDefault() is evaluated for each handler, so the handler is bound to whichever
		// display is the default when it is created.
		return new SWTThreadRunner(Display.getDefault(), target, false);
	}

	/**
	 * Creates the SWT specific handler used by synchronous GUI calls i.e. call waits for the result.
	 */
	@Override
	public InvocationHandler getSynchronousHandler(Object target) {
		return new SWTThreadRunner(Display.getDefault(), target, true);
	}

	/**
	 * Creates the SWT specific handler used by queries not interacting with the GUI or blocking the GUI thread.
	 */
	@Override
	public InvocationHandler getNeutralHandler(Object target) {
		return new SWTThreadRunner(Display.getDefault(), target, true);
	}

	@Override
	public IColorProvider getColorProvider() {
		return colorProvider;
	}

	private static class ColorProvider implements IColorProvider {

		public ColorProvider() {
		}

		@Override
		public VEColor getColor(int red, int green, int blue) {
			return new SWTColor(new RGB(red, green, blue));
		}
		
	}
	
}
