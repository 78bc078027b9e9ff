/*
 * Reads one native display operation entry, given by its handle, into a
 * DisplayOperationItemInternal. The operation type, item handle and highlight color channels come
 * from the neutral proxy, and the factory's color provider builds the color. Closing the handle is
 * sent through the asynchronous proxy.
 */
package ch.ixleno.jviewengine;

class VEDisplayOperationInternal extends ViewEngineClass
{
	private INativeDisplayOperation asynchronousRunner;
	private INativeDisplayOperation neutralProxy;
	private IColorProvider colorProvider;

	VEDisplayOperationInternal(int handle, IInvocationHandlerFactory invocationHandlerFactory)
	{
		ProxySet<INativeDisplayOperation> proxySet = new ProxySet<INativeDisplayOperation>(new NativeDisplayOperation(), INativeDisplayOperation.class, invocationHandlerFactory);

		this.handle = handle;
		this.asynchronousRunner = proxySet.getAsynchronousRunner();
		this.neutralProxy = proxySet.getNeutralRunner();
		this.colorProvider = invocationHandlerFactory.getColorProvider();
	}

	protected void closeHandle() throws ViewEngineException
	{
		asynchronousRunner.closeHandle(handle);
	}

	/**
	 * Each field comes from a separate native call on the same handle, and the item handle is read
	 * as a long. The zero defaults are always overwritten before the item is built.
	 */
	public DisplayOperationItemInternal getDisplayOperationItemInternal() throws ViewEngineException {
		int operationType = 0;
		long itemHandle = 0;
		int highlightRed = 0;
		int highlightGreen = 0;
		int highlightBlue = 0;

		operationType = neutralProxy.getDisplayOperationType(handle);
		itemHandle = neutralProxy.getItemHandle(handle);
		highlightRed = neutralProxy.getHighlightColorRed(handle);
		highlightGreen = neutralProxy.getHighlightColorGreen(handle);
		highlightBlue = neutralProxy.getHighlightColorBlue(handle);

		VEColor highlightColor = colorProvider.getColor(highlightRed, highlightGreen, highlightBlue);
		DisplayOperationItemInternal result = new DisplayOperationItemInternal(operationType, itemHandle, highlightColor);
		return result;
	}
}
