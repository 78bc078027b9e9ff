/*
 * Creates the SWT-side engine objects: display machines, documents, preview documents, document
 * contexts, views, thumbnail views and colours. The display machine, each document and the
 * document context also receive the shared SWTInvocationHandlerFactory singleton, whose handlers
 * run calls through the SWT display thread. View creation installs a FillLayout on the caller's
 * composite, builds the SWT widget inside it, lays it out and returns the engine-side view object
 * rather than the widget.
 */
package ch.ixleno.jviewengine;

import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Implementation of {@link ISWTFactory} returning instances of view and document classes to be used in a SWT GUI
 *
 */
public class SWTFactory implements ISWTFactory {

	@Override
	public DisplayMachine createSWTDisplayMachine(String platform,
			String version, String subver, String revision,
			String compilationtime, String commonsversion,
			String ullxversion, String swarmversion,
			String verifyversion, String swtVersion,
			LogMessageListener l) throws ViewEngineException {
		// All version strings and the log listener are passed through unchanged; only the SWT
		// invocation-handler factory is added.
		return DisplayMachine.createDisplayMachine(platform, version, subver, revision, compilationtime,
				commonsversion, ullxversion, swarmversion, verifyversion, swtVersion, l, 
				SWTInvocationHandlerFactory.getFactory());
	}

	@Override
	public Document createSWTDocument(DisplayMachine displayMachine,
			DocumentContext documentContext, String placeholder,
			String titlePassword, int protectionState, boolean scaleToGray,
			boolean rasterText, boolean addPasswordDialog,
			boolean printDisable, boolean error, String error2, String error3,
			boolean addExtras) throws ViewEngineException {
		return new SWTDocument(displayMachine, documentContext, placeholder, titlePassword, protectionState,
				scaleToGray, rasterText, addPasswordDialog, printDisable, error, error2, error3, addExtras, 
				SWTInvocationHandlerFactory.getFactory());
	}

	public Document createSWTDocument(DisplayMachine displayMachine,
			DocumentContext documentContext, String placeholder,
			String titlePassword, int protectionState, boolean scaleToGray,
			boolean rasterText, boolean addPasswordDialog, boolean printDisable,
			boolean error, String error2, String error3, boolean addExtras,
			ProtectedDocumentCallback callback) throws ViewEngineException {
		return new SWTDocument(displayMachine, documentContext, placeholder, titlePassword, protectionState,
				scaleToGray, rasterText, addPasswordDialog, printDisable, error, error2, error3, addExtras, 
				callback, SWTInvocationHandlerFactory.getFactory());
	}
	
	@Override
	public Document createSWTPreviewDocument(DisplayMachine displayMachine,
			int maxPagesPerRequest, boolean addProgressDialog)
			throws ViewEngineException {
		return new SWTDocument(displayMachine, maxPagesPerRequest, addProgressDialog, 
				SWTInvocationHandlerFactory.getFactory());
	}

	@Override
	public View createSWTView( Composite composite) {
		// No wheel listener: delegates with null, which is passed on through the next overload to
		// SWTView.
		return createSWTView(composite, (IExternalMouseWheelListener) null);
	}

	@Override
	public View createSWTView( Composite composite, final IExternalMouseWheelListener listener) {
		return createSWTView(composite, 
			new IViewCreator() {
				@Override
				public View createView(IConcreteView concreteView) {
					return new View(concreteView);
				}
			},
			listener, null);
	}

	@Override
	public View createSWTView( Composite composite, IViewCreator creator,
			IExternalMouseWheelListener listener,
			IInternalDocPonentListener docponentListener) {
		// Replaces any layout the composite already had, so the SWTView child created next fills
		// the whole composite.
		composite.setLayout(new FillLayout());
		SWTView swtView = new SWTView(composite, creator, listener, docponentListener);
		// Lays out after the child exists so it is sized right away rather than on a later resize.
		composite.layout();
		// Returns the View obtained from the SWT widget, not the SWTView itself.
		return swtView.getParentView();
	}

	@Override
	public ThumbView createSWTThumbView(Composite composite) {
		// Same layout, create, lay-out sequence as for the main view, applied to a thumbnail view.
		composite.setLayout(new FillLayout());
		SWTThumbView swtView = new SWTThumbView(composite);
		composite.layout();
		return swtView.getParentThumbView();
	}

	@Override
	public DocumentContext createSWTDocumentContext(
			String defaultcLogTag, String webCachePath, String ultimusFactoryClassName,
			String defaultLanguage, String optionalHostName, String optionalPort, String extraOptions) throws ViewEngineException {
		return new DocumentContext(defaultcLogTag, 
				webCachePath, ultimusFactoryClassName, defaultLanguage, optionalHostName, optionalPort, 
				extraOptions, SWTInvocationHandlerFactory.getFactory());
	}

	@Override
	public VEColor getColor(RGB rgb) {
		// Each call returns a new SWTColor that reads its components from the given RGB.
		return new SWTColor(rgb);
	}

}
