/*
 * Copies a native font information, referenced by a handle, into a VEFontInformation value. The
 * name, size, pitch, weight and three style flags are each read through the synchronous proxy, and
 * the handle is released through the asynchronous proxy. NativeFontInformation.initClass() runs
 * once when this class is initialized, before any instance is built.
 */
package ch.ixleno.jviewengine;

class VEFontInformationInternal extends ViewEngineClass {
	static {
		NativeFontInformation.initClass();
	}

	private INativeFontInformation asynchronousRunner;
	private INativeFontInformation neutralRunner;

	/**
	 * VEFontInformationInternal constructor.
	 * 
	 * @param handle
	 *            A handle referencing a native font information in ViewEngine
	 */
	VEFontInformationInternal(int handle, IInvocationHandlerFactory invocationHandlerFactory) {
		// Both proxies wrap the same new NativeFontInformation, and only closeHandle uses the
		// asynchronous one.
		ProxySet<INativeFontInformation> proxySet = new ProxySet<INativeFontInformation>(new NativeFontInformation(), INativeFontInformation.class, invocationHandlerFactory);

		this.handle = handle;
		this.asynchronousRunner = proxySet.getAsynchronousRunner();
		this.neutralRunner = proxySet.getSynchronousRunner();
	}

	protected void closeHandle() throws ViewEngineException {
		asynchronousRunner.closeHandle(handle);
	}

	/**
	 * Creates a VEFontInformation from the values of the native font
	 * information referenced by the handle.
	 * 
	 * @throws ViewEngineException
	 */
	public VEFontInformation getFontInformation() throws ViewEngineException {
		String fontName = neutralRunner.getFontName(handle);
		int fontSize = neutralRunner.getFontSize(handle);
		int fontPitch = neutralRunner.getFontPitch(handle);
		int fontWeight = neutralRunner.getFontWeight(handle);
		boolean underscore = neutralRunner.isUnderscore(handle);
		boolean italic = neutralRunner.isItalic(handle);
		boolean strikeOut = neutralRunner.isStrikeOut(handle);

		VEFontInformation result = new VEFontInformation(fontName, fontSize,
				fontPitch, fontWeight, underscore, italic, strikeOut);

		return result;
	}

}
