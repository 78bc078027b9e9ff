/*
 * Opens a document for the AWT front end by handing the generic Document initialisation an
 * AWTNativeDocument bound to this object, plus the shared AWT handler factory. One constructor
 * opens a file with its options and context. The other builds a preview for a single thumbnail
 * page.
 */
package ch.ixleno.jviewengine;

public class AWTDocument extends Document{

	public AWTDocument(DisplayMachine displayMachine, DocumentContext documentContext, String filePath, String password, int imageQuality, boolean noUserReexport, boolean noUserPrinting, boolean noAccessibility, boolean noAnnotEdit, boolean openFullyScaled, String defaultRenderMode, String defaultFontFamily, boolean refreshViewAfterClose) throws ViewEngineException
	{
		this.initDocument(	displayMachine, 
				new AWTNativeDocument(this),
				documentContext,
				filePath, password, imageQuality, 
				noUserReexport, noUserPrinting, noAccessibility, noAnnotEdit, 
				openFullyScaled, defaultRenderMode, defaultFontFamily, 
				refreshViewAfterClose, null,
				AWTInvocationHandlerFactory.getFactory());

	}

	public AWTDocument(DisplayMachine dm, int thumbnailPageNumber, boolean openfullyScaled) throws ViewEngineException
	{
		this.initDocumentPreview(dm, 
				new AWTNativeDocument(this), thumbnailPageNumber, openfullyScaled ,
				AWTInvocationHandlerFactory.getFactory());

		
	}
}
