package ch.ixleno.jviewengine;

/**
 * Class to encapsulate a point.
 */
class VEPointInternal extends ViewEngineClass {
	static {
		// Native class setup happens once at class load, before the first proxy is created.
		NativePoint.initClass();
	}

	private INativePoint asynchronousRunner;
	private INativePoint neutralProxy;

	/**
	 * VEPointInternal constructor. Creates and initializes a VEPointInternal
	 * from a handle.
	 * 
	 * @param handle
	 *            A handle referencing a native point class
	 */
	VEPointInternal(int handle,
			IInvocationHandlerFactory invocationHandlerFactory) {
		ProxySet<INativePoint> proxySet = new ProxySet<INativePoint>(
				new NativePoint(), INativePoint.class,
				invocationHandlerFactory);

		this.handle = handle;
		this.asynchronousRunner = proxySet.getAsynchronousRunner();
		this.neutralProxy = proxySet.getNeutralRunner();
	}

	protected void closeHandle() throws ViewEngineException {
		asynchronousRunner.closeHandle(handle);
	}

	/**
	 * Returns the point as a VEPoint, which contains an x and a y property
	 * which represent a point in the display's coordinates.
	 * 
	 * @throws ViewEngineException
	 */
	public VEPoint getPoint() throws ViewEngineException {
		// Two independent native reads; the resulting VEPoint is a copy, decoupled from the
		// handle.
		int x = neutralProxy.getX(handle);
		int y = neutralProxy.getY(handle);

		VEPoint result = new VEPoint(x, y);
		return result;
	}
}
