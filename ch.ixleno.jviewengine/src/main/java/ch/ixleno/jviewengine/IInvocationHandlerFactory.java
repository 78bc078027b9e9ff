package ch.ixleno.jviewengine;

import java.lang.reflect.InvocationHandler;

/**
 * Each method wraps a native object in a handler, and Document builds its three proxies from
 * these.
 */
public interface IInvocationHandlerFactory {

	InvocationHandler getAsynchronousHandler(final Object nativeObject);

	InvocationHandler getSynchronousHandler(final Object nativeObject);

	/**
	 * Its handler is used for the neutral proxy, through which Document sends its queries.
	 */
	InvocationHandler getNeutralHandler(Object object);

	/**
	 * Returns the color provider for the platform which is running.
	 */
	IColorProvider getColorProvider();
}
