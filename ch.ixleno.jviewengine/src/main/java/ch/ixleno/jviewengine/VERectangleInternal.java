package ch.ixleno.jviewengine;

/**
 * Class to encapsulate a Rectangle.
 */

class VERectangleInternal extends ViewEngineClass {
	static {
		// One-time native initialisation when the class loads, ahead of any instance.
		NativeRectangle.initClass();
	}

	private INativeRectangle asynchronousRunner;
	private INativeRectangle neutralRunner;

	/**
	 * VERectangleInternal constructor. Creates and initializes a
	 * VERectangleInternal from a handle.
	 * 
	 * @param handle
	 *            A handle referencing a native rectangle class in ViewEngine.
	 * 
	 */
	VERectangleInternal(int handle,
			IInvocationHandlerFactory invocationHandlerFactory) {
		ProxySet<INativeRectangle> proxySet = new ProxySet<INativeRectangle>(
				new NativeRectangle(), INativeRectangle.class,
				invocationHandlerFactory);

		this.handle = handle;
		this.asynchronousRunner = proxySet.getAsynchronousRunner();
		this.neutralRunner = proxySet.getSynchronousRunner();
	}

	protected void closeHandle() throws ViewEngineException {
		asynchronousRunner.closeHandle(handle);
	}

	/**
	 * Returns the rectangle as a VERectangle.
	 * 
	 * @throws ViewEngineException
	 */
	public VERectangle getRectangle() throws ViewEngineException {
		// The -1 starting values are always overwritten by the four native reads; an exception
		// leaves the method without building a rectangle.
		int x = -1;
		int y = -1;
		int width = -1;
		int height = -1;

		x = neutralRunner.getX(handle);
		y = neutralRunner.getY(handle);
		width = neutralRunner.getWidth(handle);
		height = neutralRunner.getHeight(handle);

		VERectangle result = new VERectangle(x, y, width, height);

		return result;
	}
}
