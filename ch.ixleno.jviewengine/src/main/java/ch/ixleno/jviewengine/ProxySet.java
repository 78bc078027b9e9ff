package ch.ixleno.jviewengine;

import java.lang.reflect.Proxy;

/**
 * A class implementing a set of instances of listed interface depending on the support of concrete GUI platform:
 * 
 * <ul>
 * <li>Asynchronous runner which runs a GUI call in the context of the GUI thread without waiting for its completion.</li>
 * <li>Synchronous runner which runs a GUI call in the context of the GUI thread and expects a return value.</li>
 * <li>Neutral runner, which is created from the synchronous handler of the factory.</li>
 * </ul>
 * <p>
 * The instances are created by proxying the given interface based on knowledge of the concrete GUI into different
 * invocation handlers. For example the {@link SWTThreadRunner} class is used for the SWT GUI to ensure that calls are executed
 * in a thread as defined by the calling method.
 *
 * @param <I> Type of interface for which the set of proxy instances is created
 */
class ProxySet<I> {

	private I asynchronousRunner;
	private I synchronousRunner;
	private I neutralRunner;
	
	/**
	 * The constructor creates a set of different invocation handlers for a certain interface, providing different 
	 * thread strategies, i.e. asynchronous, synchronous and neutral
	 * 
	 * @param target Target object providing the interface which is proxied
	 * @param interfaceType Type of interface which is proxied
	 * @param invocationHandlerFactory Factory that creates a proxy specific to a concrete GUI platform
	 */
	ProxySet(Object target, Class<I> interfaceType, IInvocationHandlerFactory invocationHandlerFactory) {
		ClassLoader loader = this.getClass().getClassLoader();
		// Each runner is a separate dynamic proxy over the same target, and each differs only in
		// its invocation handler.
		asynchronousRunner = interfaceType.cast(Proxy.newProxyInstance(loader, new Class[] {interfaceType}, invocationHandlerFactory.getAsynchronousHandler(target)));
		synchronousRunner = interfaceType.cast(Proxy.newProxyInstance(loader, new Class[] {interfaceType}, invocationHandlerFactory.getSynchronousHandler(target)));
		// The neutral runner is built from the synchronous handler, not getNeutralHandler, so it
		// behaves exactly like the synchronous runner.
		neutralRunner = interfaceType.cast(Proxy.newProxyInstance(loader, new Class[] {interfaceType}, invocationHandlerFactory.getSynchronousHandler(target)));
	}

	I getAsynchronousRunner() {
		return asynchronousRunner;
	}
	
	I getSynchronousRunner() {
		return synchronousRunner;
	}
	
	I getNeutralRunner() {
		return neutralRunner;
	}
}
