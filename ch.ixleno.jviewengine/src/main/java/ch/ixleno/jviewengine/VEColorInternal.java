/*
 * Turns a native color handle into a platform VEColor. The three channel values are read through
 * the synchronous proxy and passed to the factory's color provider. Releasing the handle goes
 * through the asynchronous proxy.
 */
package ch.ixleno.jviewengine;

class VEColorInternal extends ViewEngineClass {

	static {
		NativeColor.initClass();
	}

	private INativeColor asynchronousRunner;
	private INativeColor neutralRunner;
	private IColorProvider colorProvider;

	VEColorInternal(int handle, IInvocationHandlerFactory invocationHandlerFactory) {
		ProxySet<INativeColor> proxySet = new ProxySet<INativeColor>(new NativeColor(), INativeColor.class,
				invocationHandlerFactory);

		this.handle = handle;
		this.asynchronousRunner = proxySet.getAsynchronousRunner();
		this.neutralRunner = proxySet.getSynchronousRunner();
		this.colorProvider = invocationHandlerFactory.getColorProvider();
	}

	@Override
	protected void closeHandle() throws ViewEngineException {
		asynchronousRunner.closeHandle(handle);
	}

	/**
	 * Each channel is read with its own native call on the same handle, so one color costs three
	 * reads before the provider builds it.
	 */
	public VEColor getColor() throws ViewEngineException {
		int red = neutralRunner.getRed(handle);
		int green = neutralRunner.getGreen(handle);
		int blue = neutralRunner.getBlue(handle);

		VEColor color = colorProvider.getColor(red, green, blue);

		return color;
	}
}
