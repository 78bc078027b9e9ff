/*
 * Static entry points that create the engine's display machine, documents, document contexts,
 * views and colours, all wired to AWT. Each engine object gets the same
 * AWTInvocationHandlerFactory singleton. The view factories also insert the new AWT component into
 * a caller's container.
 */
package ch.ixleno.jviewengine;

import java.awt.Color;
import java.awt.Container;

public class AWTFactory {
	private AWTFactory() { }

	public static DisplayMachine createAWTDisplayMachine(
			String userCertP12, String userPW,
			String redDynLibWithFullPath, String resDirWithFullPath, String licenceCodeString,
			String forceRedraw, String sysDefaultFont, String defaultRenderMode, 
			String defaultFontFamily, String userText, LogMessageListener logger) throws ViewEngineException
	{
		// Only adds the AWT handler factory to the generic DisplayMachine creation; every other
		// argument passes through unchanged.
		return DisplayMachine.createDisplayMachine(
				userCertP12, userPW, 
				redDynLibWithFullPath, resDirWithFullPath, licenceCodeString,
				forceRedraw, sysDefaultFont, defaultRenderMode, 
				defaultFontFamily, userText, 
				logger, AWTInvocationHandlerFactory.getFactory());
	}
	
	public static Document createAWTDocument(DisplayMachine dm, DocumentContext dc, String filePath, String password, int imageQuality, boolean noUserReexport, boolean noUserPrinting, boolean noAccessibility, boolean noAnnotEdit, boolean openfullyScaled, String defaultRenderMode, String defaultFontFamily, boolean refreshViewAfterClose) throws ViewEngineException
	{
		Document d = null;
		d = new AWTDocument(dm, dc, filePath, password, imageQuality, noUserReexport, noUserPrinting, noAccessibility, noAnnotEdit, openfullyScaled, defaultRenderMode, defaultFontFamily, refreshViewAfterClose);
		return d;
	}

	/**
	 * Builds a preview document for one thumbnail page, with no file path, password or context
	 * argument.
	 */
	public static Document createAWTPreviewDocument(DisplayMachine dm, int thumbnailPageNumber, boolean openfullyScaled) throws ViewEngineException
	{
		Document d = null;
		d = new AWTDocument(dm, thumbnailPageNumber, openfullyScaled);
		return d;
	}
	/**
	 * Adds the new AWT panel to the caller's container with the given layout constraints. It
	 * returns the engine-side View that the panel created, not the component itself.
	 */
	public static View createAWTView(Container parent, Object constraints) {
		AWTView v = new AWTView();
		parent.add(v, constraints);
		return v.getParentView();
	}
	
	/**
	 * Same pattern as createAWTView, returning the ThumbView created inside the new AWT panel.
	 */
	public static ThumbView createAWTThumbView(Container parent, Object constraints) {
		AWTThumbView v = new AWTThumbView();
		parent.add(v, constraints);
		return v.getParentThumbView();
	}
	
	/**
	 * Like the other factory methods this one is static, so callers need no instance of this
	 * class to reach it.
	 */
	public static DocumentContext createAWTDocumentContext(String language,
			String countryCode, String langRenderSetting,
			String unstableFlags, String fontFamily, String inputParam,
			String overrideParams) throws ViewEngineException
	{

		return new DocumentContext(language, countryCode, langRenderSetting, unstableFlags, fontFamily, inputParam, overrideParams,
				AWTInvocationHandlerFactory.getFactory());
	}
	
	/**
	 * Wraps an AWT Color for the engine, making a new wrapper on each call.
	 */
	public static VEColor getColor(Color color)
	{
		return new AWTColor(color);
	}
}
