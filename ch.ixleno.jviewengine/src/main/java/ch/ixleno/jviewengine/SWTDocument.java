/*
 * Document subclass whose native peer is the SWT-specific native document, loaded by name at run
 * time. Each constructor first builds that peer via createNativeDocument and then hands it, with
 * the remaining arguments, to one of the inherited initialisers: full document, preview or
 * toolkit.
 */
package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.ViewEngineError;

/**
 * Document whose native part is the SWT specific native document.
 *
 */
public class SWTDocument extends Document {

	SWTDocument(DisplayMachine displayMachine, DocumentContext documentContext, String placeholder, String titlePassword,
			int protectionState, boolean scaleToGray, boolean rasterText, boolean addPasswordDialog, boolean printDisable,
			boolean error, String error2, String error3, boolean addExtras, IInvocationHandlerFactory invocationHandlerFactory) throws ViewEngineException {
		// Same as the next constructor, with no protected-document callback (null).
		this(displayMachine, documentContext, placeholder, titlePassword, protectionState, scaleToGray, rasterText, addPasswordDialog,
				printDisable, error, error2, error3, addExtras, null, invocationHandlerFactory);
	}

	SWTDocument(DisplayMachine displayMachine, DocumentContext documentContext, String placeholder, String titlePassword,
			int protectionState, boolean scaleToGray, boolean rasterText, boolean addPasswordDialog, boolean printDisable,
			boolean error, String error2, String error3, boolean addExtras, ProtectedDocumentCallback protectedDocumentCallback, IInvocationHandlerFactory invocationHandlerFactory) throws ViewEngineException {
		
		// The peer is created with this still under construction, before initDocument has run, so
		// the peer's constructor receives a document that is not yet initialised.
		initDocument(displayMachine, createNativeDocument(this), documentContext, placeholder, titlePassword, protectionState, scaleToGray,
				rasterText, addPasswordDialog, printDisable, error, error2, error3, addExtras, protectedDocumentCallback, invocationHandlerFactory);
	}

	SWTDocument(DisplayMachine displayMachine, int maxPagesPerRequest, boolean addProgressDialog,
			IInvocationHandlerFactory invocationHandlerFactory) throws ViewEngineException {
		// Preview documents use initDocumentPreview and take no document context.
		initDocumentPreview(displayMachine, createNativeDocument(this), maxPagesPerRequest, addProgressDialog, invocationHandlerFactory);
	}

	public SWTDocument(DisplayMachine displayMachine, DocumentContext documentContext, long internalDocHandle,
			int pageWidth, boolean rotationMode, IInternalToolkitPageCallback callback) throws ViewEngineException {
		// Only this toolkit constructor is public.
		initDocumentToolkit(displayMachine, createNativeDocument(this), documentContext, internalDocHandle, pageWidth, rotationMode, callback);
	}

	private static INativeDocument createNativeDocument(Document document) throws ViewEngineException {
		try {
			// Because the class is looked up by name, a missing class, a missing constructor
			// taking Document, or an exception inside that constructor all surface here at run
			// time.
			Class<?> cls = Class.forName("ch.ixleno.jviewengine.platformspecific.SWTNativeDocument");
			return (INativeDocument)cls.getConstructor(Document.class).newInstance(document);
		}
		catch (Exception e) {
			// Every such failure is reported uniformly as NATIVECLASSESNOTFOUND, with the original
			// exception kept as the cause.
			throw new ViewEngineException(ViewEngineError.NATIVECLASSESNOTFOUND, "Could not create native view", e);
		}
	}

}
