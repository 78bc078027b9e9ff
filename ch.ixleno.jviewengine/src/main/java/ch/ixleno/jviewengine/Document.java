package ch.ixleno.jviewengine;

import ch.ixleno.jviewengine.enums.AnnotationType;
import ch.ixleno.jviewengine.enums.ArrowHeadPosition;
import ch.ixleno.jviewengine.enums.ArrowHeadStyle;
import ch.ixleno.jviewengine.enums.CaptureFlag;
import ch.ixleno.jviewengine.enums.LineStyle;
import ch.ixleno.jviewengine.enums.PreviewUpdateMode;
import ch.ixleno.jviewengine.enums.PrintPageAreaMode;
import ch.ixleno.jviewengine.enums.RotationValue;
import ch.ixleno.jviewengine.enums.ViewEngineError;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The Document class is an abstract class encompassing all document types in the JViewEngine.
 * It supports the following characteristics:
 *
 * <ul>
 *  <li>Creates {@link Annotation Annotations} on this document</li>
 *  <li>Supports numerous types of actions on this document (like printing, capturing text,
 *  overlaying other documents, listening to annotation events, etc.)</li>
 * </ul>
 */
public abstract class Document extends ViewEngineClass {

	static {
		// Loading the native side for Document when the class initialises means every subclass
		// reaches the native layer only after this has run.
		NativeDocument.initClass();
	}

	/**
	 * Stays null until the first listener is added, so every reader checks for null before use.
	 */
	private List<AnnotationOperationListener> annotationOperationListeners = null;
	/**
	 * Three proxies over one native object: the asynchronous one is used for fire-and-forget
	 * updates and closing, the synchronous one for opening and creating annotations, and the
	 * neutral one for queries.
	 */
	private INativeDocument asynchronousRunner;
	private DocumentContext documentContext;
	private INativeDocument neutralProxy;
	private INativeDocument runner;
	private IInvocationHandlerFactory handlerFactory;
	private IInternalToolkitPageCallback toolkitPageCallback;
	private ProtectedDocumentCallback protectedDocumentCallback;

	
	/**
	 * Package-private, so documents are created and opened only through the package's own
	 * factories.
	 */
	Document() {
		// By design, this constructor is called only from inside the package
	}


/**
 * Initialize a document.
 *
 * @param machine The display machine of the current view
 * @param internalDocument An internal Document
 * @param documentContext The document context
 * @param fileNamePath The path to the file
 * @param password The password
 * @param pageLimit The maximum number of pages to load for this document
 * @param visible true if the document is visible, false otherwise
 * @param allowPrinting true if printing is allowed, false otherwise
 * @param allowCopying true if copying is allowed, false otherwise
 * @param allowAnnotations true if annotations are allowed, false otherwise
 * @param allowForms true if forms are allowed, false otherwise
 * @param rights The rights of the document
 * @param owner The owner of the document
 * @param forceOpen Whether to force the document open or not
 * @param protectedDocumentCallback protected document callback object
 * @param handlerFactory The handler factory
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    void initDocument(DisplayMachine machine, INativeDocument internalDocument,
            DocumentContext documentContext, String fileNamePath, String password, int pageLimit,
            boolean visible, boolean allowPrinting, boolean allowCopying, boolean allowAnnotations,
            boolean allowForms, String rights, String owner, boolean forceOpen,
            ProtectedDocumentCallback protectedDocumentCallback, IInvocationHandlerFactory handlerFactory) throws ViewEngineException {

        // Checked before any proxy is built, so a missing machine leaves the document without
        // runners or a handle.
        if (machine == null)
            throw new ViewEngineException(ViewEngineError.DISPLAYMACHINENOTCREATED, "Display machine not created");

        // Context and callback are stored before the native open, because that open may call back
        // into getPassword or showProtectedMessage.
        this.documentContext = documentContext;
        this.protectedDocumentCallback = protectedDocumentCallback;
        // The runners must exist before the open call below, which uses this.runner.
        initializeDocument(internalDocument, handlerFactory);
        // -1 is passed to the native layer when no document context is given.
        this.handle = this.runner.openDocument(machine.getHandle(), documentContext == null ? -1 : documentContext.handle,
                fileNamePath, password, pageLimit, visible,
                allowPrinting, allowCopying, allowAnnotations, allowForms,
                rights, owner, forceOpen);
    }


/**
 * Initialize a document preview.
 *
 * @param machine The display machine of the current view
 * @param internalDocument An internal Document
 * @param pageLimit The maximum number of pages to load for this preview
 * @param visible true for visible, false otherwise
 * @param handlerFactory The handler factory
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    void initDocumentPreview(DisplayMachine machine, INativeDocument internalDocument, int pageLimit,
    		boolean visible, IInvocationHandlerFactory handlerFactory) throws ViewEngineException {

        // Same guard as initDocument; a preview takes no context, password or rights.
        if (machine == null)
            throw new ViewEngineException(ViewEngineError.DISPLAYMACHINENOTCREATED, "Display machine not created");

        // Proxies are built before the native open, which goes through this.runner.
        initializeDocument(internalDocument, handlerFactory);
        this.handle = this.runner.openPreviewDocument(machine.getHandle(), pageLimit, visible);
    }
	

/**
 * Initialize a Docponent toolkit document.
 *
 * @param machine The display machine of the current view
 * @param internalDocument An internal Document
 * @param documentContext The document context
 * @param docponentToolkit The Docponent toolkit
 * @param pageLimit The maximum number of pages to load for this document
 * @param visible true for visible, false otherwise
 * @param perPageCallback Callback providing the toolkit page for a page number
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    void initDocumentToolkit(DisplayMachine machine, INativeDocument internalDocument,
            DocumentContext documentContext, long docponentToolkit,
            int pageLimit, boolean visible, IInternalToolkitPageCallback perPageCallback) throws ViewEngineException {

        if (machine == null)
            throw new ViewEngineException(ViewEngineError.DISPLAYMACHINENOTCREATED, "Display machine not created");

        // The page callback must be stored before the native open, which may ask for toolkit pages
        // at once through getDocPonentPageHandleFromCallback.
        this.documentContext = documentContext;
        this.toolkitPageCallback = perPageCallback;
        // Toolkit documents always use the SWT handler factory and ignore any factory the caller
        // might prefer.
        initializeDocument(internalDocument, SWTInvocationHandlerFactory.getFactory());
        this.handle = this.runner.openToolkitDocument(machine.getHandle(), documentContext == null ? -1 : documentContext.handle,
        		docponentToolkit, pageLimit, visible);
    }


    /**
     * Wraps one native object in synchronous, asynchronous and neutral proxies that all come from
     * the same factory; the factory is kept for annotations and views created later.
     */
    private void initializeDocument(INativeDocument internalDocument,
            IInvocationHandlerFactory handlerFactory) {

        ProxySet<INativeDocument> proxies = new ProxySet<INativeDocument>(internalDocument, INativeDocument.class, handlerFactory);
        this.runner = proxies.getSynchronousRunner();
        this.asynchronousRunner = proxies.getAsynchronousRunner();
        this.neutralProxy = proxies.getNeutralRunner();
        this.handlerFactory = handlerFactory;
    }


	/* (non-Javadoc)
	 * @see ch.ixleno.jviewengine.ViewEngineClass#closeHandle()
	 */
	@Override
    protected void closeHandle() throws ViewEngineException {
        // Closing goes through the asynchronous runner, so the native handle may still be live
        // when this returns.
        this.asynchronousRunner.closeHandle(this.handle);
    }
	

	IInvocationHandlerFactory getInvocationHandlerFactory() {
		return this.handlerFactory;
	}
	
/**
 * Create an {@link AreaAnnotation} with specified page number, area, fill color, and a boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param area The area on the page to have an AreaAnnotation
 * @param fillColor The fill color of the area annotation
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link AreaAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public AreaAnnotation createAreaAnnotation(int pageNumber, VERectangle area,
            VEColor fillColor, boolean selectable, boolean persistable) throws ViewEngineException {

        // The native call takes corner coordinates, not a size: a 10,20 rectangle of width 30 and
        // height 40 is sent as 10,20 to 40,60.
        int annotationHandle = this.runner
                .createAreaAnnotation(this.handle, pageNumber, area.getX(), area.getY(),
                        area.getX() + area.getWidth(),
                        area.getY() + area.getHeight(), fillColor.getRed(), fillColor.getGreen(),
                        fillColor.getBlue(), selectable, persistable);
        // The annotation keeps a reference to this document and uses it for its later native
        // calls.
        return new AreaAnnotation(annotationHandle, this);
    }


/**
 * Create an {@link ImageAnnotation} with specified page number, image area, image buffer, rotation, and a boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param imageAreaBounds The image's bounds
 * @param imageBuffer The image in a byte[] data structure
 * @param rotation The rotation
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link ImageAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public ImageAnnotation createImageAnnotation(int pageNumber, VERectangle imageAreaBounds,
            byte[] imageBuffer, double rotation, boolean selectable, boolean persistable)
                    throws ViewEngineException {

        // Width and height are turned into right and bottom corners, the same way as for area
        // annotations.
        int annotationHandle = this.runner
                .createImageAnnotationFromBuffer(this.handle, pageNumber, imageAreaBounds.getX(),
                		imageAreaBounds.getY(),
                        imageAreaBounds.getX() + imageAreaBounds.getWidth(),
                        imageAreaBounds.getY() + imageAreaBounds.getHeight(),
                        imageBuffer, rotation, selectable, persistable);
        return new ImageAnnotation(annotationHandle, this);
    }


/**
 * Create an {@link ImageAnnotation} with specified page number, image area, image file path, rotation, and a boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param imageAreaBounds The image's bounds
 * @param imageFilePath The path to the image file
 * @param rotation The rotation
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link ImageAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public ImageAnnotation createImageAnnotation(int pageNumber, VERectangle imageAreaBounds,
            String imageFilePath, double rotation, boolean selectable, boolean persistable) throws ViewEngineException {

        // The file is read by the native layer; only the path crosses over.
        int annotationHandle = this.runner
                .createImageAnnotation(this.handle, pageNumber, imageAreaBounds.getX(), imageAreaBounds.getY(),
                        imageAreaBounds.getX() + imageAreaBounds.getWidth(),
                        imageAreaBounds.getY() + imageAreaBounds.getHeight(), imageFilePath,
                        rotation, selectable, persistable);
        return new ImageAnnotation(annotationHandle, this);
    }


/**
 * Create an {@link ImageStampAnnotation} with specified page number, position, image buffer, rotation, and a boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param position The position of the ImageStampAnnotation
 * @param imageBuffer The image in a byte[] data structure
 * @param rotation The rotation
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link ImageStampAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public ImageStampAnnotation createImageStampAnnotation(int pageNumber,
            VEPoint position, byte[] imageBuffer, double rotation,
            boolean selectable, boolean persistable) throws ViewEngineException {

        // Stamps are placed by a single point, so no bounds are sent; the native side sizes them.
        int annotationHandle = this.runner
                .createImageStampAnnotationFromBuffer(this.handle, pageNumber, position.getX(),
                        position.getY(), imageBuffer, rotation, selectable, persistable);
        return new ImageStampAnnotation(annotationHandle, this);
    }


/**
 * Create an {@link ImageStampAnnotation} with specified page number, position, image file path, rotation, and a boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param position The position of the ImageStampAnnotation
 * @param imageFilePath The path to the image file
 * @param rotation The rotation
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link ImageStampAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public ImageStampAnnotation createImageStampAnnotation(int pageNumber,
            VEPoint position, String imageFilePath, double rotation,
            boolean selectable, boolean persistable) throws ViewEngineException {

        int annotationHandle = this.runner
                .createImageStampAnnotation(this.handle, pageNumber, position.getX(),
                        position.getY(), imageFilePath, rotation, selectable, persistable);
        return new ImageStampAnnotation(annotationHandle, this);
    }


/**
 * Create a {@link LineAnnotation} on the specified page and begin & end position (points), line width, color, line style, and value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param begin The begin position (point)
 * @param end The end position (point)
 * @param lineWidth The line width
 * @param color The line color
 * @param lineStyle The line style
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link LineAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public LineAnnotation createLineAnnotation(int pageNumber, VEPoint begin,
            VEPoint end, int lineWidth, VEColor color, LineStyle lineStyle,
            boolean selectable, boolean persistable) throws ViewEngineException {

        // Enums cross to the native side as their ordinals, so reordering LineStyle changes which
        // style is drawn.
        int annotationHandle = this.runner
                .createLineAnnotation(this.handle, pageNumber, begin.getX(), begin.getY(),
                        end.getX(), end.getY(), lineWidth, color.getRed(), color.getGreen(),
                        color.getBlue(), lineStyle.ordinal(), selectable, persistable);
        return new LineAnnotation(annotationHandle, this);
    }


/**
 * Create an {@link ArrowAnnotation} on the specified page and begin & end position (points), line width, color, line style, head style, head position, and value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param begin The begin position (point)
 * @param end The end position (point)
 * @param lineWidth The line width
 * @param lineColor The line color
 * @param lineStyle The line style
 * @param headStyle The head style
 * @param headPosition The head position
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link ArrowAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public ArrowAnnotation createArrowAnnotation(int pageNumber, VEPoint begin,
            VEPoint end, int lineWidth, VEColor lineColor, LineStyle lineStyle,
            ArrowHeadStyle headStyle, ArrowHeadPosition headPosition,
            boolean selectable, boolean persistable) throws ViewEngineException {

        // The three enums are sent as ordinals, so their declaration order must match what the
        // native layer expects.
        int annotationHandle = this.runner
                .createArrowAnnotation(this.handle, pageNumber, begin.getX(), begin.getY(),
                        end.getX(), end.getY(), lineWidth, lineColor.getRed(),
                        lineColor.getGreen(), lineColor.getBlue(), lineStyle.ordinal(),
                        headStyle.ordinal(), headPosition.ordinal(), selectable, persistable);
        return new ArrowAnnotation(annotationHandle, this);
    }


/**
 * Create a {@link TextAnnotation} on the specified page and position (point), font information, foreground color, background color, transparency, rotation, text, and boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param maxPoint The position (point)
 * @param fontInformation The font information
 * @param foregroundColor The foreground color
 * @param backgroundColor The background color
 * @param transparency true for transparency, false otherwise
 * @param rotationValue The rotation
 * @param textValue The text
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link TextAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public TextAnnotation createTextAnnotation(int pageNumber, VEPoint maxPoint,
            VEFontInformation fontInformation, VEColor foregroundColor,
            VEColor backgroundColor, boolean transparency, double rotationValue,
            String textValue, boolean selectable, boolean persistable) throws ViewEngineException {

        // maxPoint is sent as the annotation position, and each font field is passed to the native
        // call on its own.
        int annotationHandle = this.runner
                .createTextAnnotation(this.handle, pageNumber, maxPoint.getX(), maxPoint.getY(),
                        fontInformation.getFontName(),
                        fontInformation.getFontSize(), fontInformation.getFontPitch(),
                        fontInformation.getFontWeight(),
                        fontInformation.isUnderscore(), fontInformation.isItalic(),
                        fontInformation.isStrikeOut(),
                        foregroundColor.getRed(), foregroundColor.getGreen(),
                        foregroundColor.getBlue(),
                        backgroundColor.getRed(), backgroundColor.getGreen(),
                        backgroundColor.getBlue(),
                        transparency, rotationValue, textValue, selectable, persistable);
        return new TextAnnotation(annotationHandle, this);
    }


/**
 * Create a {@link StampAnnotation} on the specified page and position (point), font information, foreground color, background color, transparency, rotation, text, and boolean value for both selectable and persistable
 *
 * @param pageNumber The page number
 * @param maxPoint The position (point)
 * @param fontInformation The font information
 * @param foregroundColor The foreground color
 * @param backgroundColor The background color
 * @param transparency true for transparency, false otherwise
 * @param rotationValue The rotation
 * @param textValue The text
 * @param selectable true for selectable, false otherwise
 * @param persistable true for persistable, false otherwise
 * @return The newly created {@link StampAnnotation}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public StampAnnotation createStampAnnotation(int pageNumber, VEPoint maxPoint,
            VEFontInformation fontInformation, VEColor foregroundColor,
            VEColor backgroundColor, boolean transparency, double rotationValue,
            String textValue, boolean selectable, boolean persistable) throws ViewEngineException {

        // Same argument layout as createTextAnnotation but a separate native entry point.
        int annotationHandle = this.runner
                .createStampAnnotation(this.handle, pageNumber, maxPoint.getX(), maxPoint.getY(),
                        fontInformation.getFontName(),
                        fontInformation.getFontSize(), fontInformation.getFontPitch(),
                        fontInformation.getFontWeight(),
                        fontInformation.isUnderscore(), fontInformation.isItalic(),
                        fontInformation.isStrikeOut(),
                        foregroundColor.getRed(), foregroundColor.getGreen(),
                        foregroundColor.getBlue(),
                        backgroundColor.getRed(), backgroundColor.getGreen(),
                        backgroundColor.getBlue(),
                        transparency, rotationValue, textValue, selectable, persistable);
        return new StampAnnotation(annotationHandle, this);
    }


/**
 * Add an AnnotationOperationListener to the Document
 *
 * @param annotationOperationListener An AnnotationOperationListener
 */
    public void addAnnotationOperationListener(AnnotationOperationListener annotationOperationListener) {
        // The list is created on first use; the same listener may be added twice and will then be
        // called twice.
        if (this.annotationOperationListeners == null)
            this.annotationOperationListeners = new ArrayList<AnnotationOperationListener>();

        this.annotationOperationListeners.add(annotationOperationListener);
    }


/**
 * Remove an AnnotationOperationListener from the Document
 *
 * @param annotationOperationListener The AnnotationOperationListener to be removed
 */
    public void removeAnnotationOperationListener(AnnotationOperationListener annotationOperationListener) {
        // Removing before any add is a no-op, and remove drops only one occurrence of a listener.
        if (this.annotationOperationListeners == null)
            return;

        this.annotationOperationListeners.remove(annotationOperationListener);
    }


/**
 * Checks whether the document is currently loading or not
 *
 * @return true if this document is currently loading; false otherwise
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public boolean isDocumentLoading() throws ViewEngineException {

        // Queries go through the neutral proxy rather than the synchronous or asynchronous runner.
        return this.neutralProxy.getDocumentIsLoading(this.handle);
    }


/**
 * Retrieve the number of pages of this document
 *
 * @return The number of pages for this document
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public int getNumberOfPages() throws ViewEngineException {

        return this.neutralProxy.getNumberOfPages(this.handle);
    }


/**
 * Allows users to set the specified new number of pages in this document
 *
 * @param newNumberOfPages The new number of pages
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void setNewNumberOfPages(int newNumberOfPages) throws ViewEngineException {

        // The base class always refuses; only subclasses that override canSetNewNumberOfPages
        // allow this.
        if (!this.canSetNewNumberOfPages())
            throw new ViewEngineException(ViewEngineError.ILLEGALCALL,
                    "This function must only be called for toolkit documents");

        // Pages can only be added: with 5 pages, 5 or more is accepted and 4 is rejected. The
        // count is read before the asynchronous set.
        if (newNumberOfPages < this.getNumberOfPages())
            throw new ViewEngineException(ViewEngineError.ILLEGALCALL,
                    "The new number of pages must be at least the old number of pages");

        // Sent asynchronously, so getNumberOfPages may still return the old value right after this
        // call.
        this.asynchronousRunner.setNumberOfPages(this.handle, newNumberOfPages);
    }


/**
 * Set the page rotation of a specified page number
 *
 * @param pageNumber The page number
 * @param rotation The rotation value
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void setPageRotation(int pageNumber, RotationValue rotation)
            throws ViewEngineException {

        // Rotation is sent as its ordinal and read back with RotationValue.fromInt, so both must
        // agree on the numbering.
        this.asynchronousRunner.setPageRotation(this.handle, pageNumber, rotation.ordinal());
    }


/**
 * Retrieves the page rotation of a specified page number 
 *
 * @param pageNumber The page number
 * @return The page rotation value of a specified page number
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public RotationValue getPageRotation(int pageNumber) throws ViewEngineException {

        return RotationValue.fromInt(this.neutralProxy.getPageRotation(this.handle, pageNumber));
    }


/**
 * Set the flag of suppressing the redraw of DocViews
 *
 * @param suppress true to suppress the redraw of DocViews, false otherwise
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void setSuppressRedrawDocViews(boolean suppress)
            throws ViewEngineException {

        // Asynchronous, so an immediate getSuppressRedrawDocViews may not yet see the new value.
        this.asynchronousRunner.setSuppressRedrawDocViews(this.handle, suppress);
    }


/**
 * Retrieves the current flag of suppressing the redraw of DocViews
 *
 * @return true if the redraw of DocViews is suppressed, false otherwise
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public boolean getSuppressRedrawDocViews() throws ViewEngineException {

        return this.neutralProxy.getSuppressRedrawDocViews(this.handle);
    }


/**
 * Allows a user to capture text from a specified page number and a bounded area
 *
 * @param pageNumber The page number
 * @param area The bounded area where text will be taken
 * @return The captured text
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public String captureText(int pageNumber, VERectangle area) throws ViewEngineException {

        // Unlike the annotation creators, this call passes width and height, not corner
        // coordinates.
        return this.neutralProxy.captureText(this.handle, pageNumber, area.getX(), area.getY(),
                area.getWidth(), area.getHeight());
    }


/**
 * Allows a user to capture text from a specified page number and a bounded area using a capture mode
 *
 * @param pageNumber The page number
 * @param area The bounded area where text will be taken
 * @param captureMode The capture mode
 * @return The captured text
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public String captureText(int pageNumber, VERectangle area, int captureMode) throws ViewEngineException {

        // Defaults to CaptureFlag.DEFAULT and, through the next overload, a tolerance of 0.
        return captureText(pageNumber, area, captureMode, EnumSet.of(CaptureFlag.DEFAULT));
    }


/**
 * Allows a user to capture text from a specified page number and a bounded area using a capture mode and CaptureFlag flags
 *
 * @param pageNumber The page number
 * @param area The bounded area where text will be taken
 * @param captureMode The capture mode
 * @param captureFlag The CaptureFlag flags
 * @return The captured text
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public String captureText(int pageNumber, VERectangle area, int captureMode,
            EnumSet<CaptureFlag> captureFlag) throws ViewEngineException {

        return captureText(pageNumber, area, captureMode, captureFlag, 0);
    }


/**
 * Allows a user to capture text from a specified page number and a bounded area using a capture mode, CaptureFlag flags and a tolerance
 *
 * @param pageNumber The page number
 * @param area The bounded area where text will be taken
 * @param captureMode The capture mode
 * @param captureFlag The CaptureFlag flags
 * @param absoluteFlusTolerance The tolerance
 * @return The captured text
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public String captureText(int pageNumber, VERectangle area, int captureMode,
            EnumSet<CaptureFlag> captureFlag, int absoluteFlusTolerance) throws ViewEngineException {

        // All the capture overloads that take a mode end here, with the rectangle and flag set
        // passed whole.
        return this.neutralProxy
                .captureText(this.handle, pageNumber, area, captureMode, captureFlag, absoluteFlusTolerance);
    }
	

/**
 * Retrieves the type of the document on the specified page
 *
 * @param pageNumber The page number
 * @return The type of the document
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public String getDocumentType(int pageNumber) throws ViewEngineException {

        return this.neutralProxy.getDocumentType(this.handle, pageNumber);
    }


/**
 * Retrieves the sub type of the document on the specified page
 *
 * @param pageNumber The page number
 * @return The sub type of the document
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public String getDocumentSubType(int pageNumber) throws ViewEngineException {

        return this.neutralProxy.getDocumentSubType(this.handle, pageNumber);
    }

    
/**
 * Invalidate a specified page of a document in order to redraw that page using this method
 *
 * @param pageNumber The page number
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void invalidatePage(int pageNumber) throws ViewEngineException {

        this.asynchronousRunner.invalidatePage(this.handle, pageNumber);
    }


/**
 * Add an overlay to a Document by using the source file path
 *
 * @param sourceFilePath The source file path
 * @return An {@link Overlay}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public Overlay addOverlay(String sourceFilePath) throws ViewEngineException {

        // The overlay keeps only the native handle and no reference back to this document.
        int overlayHandle = this.neutralProxy.addOverlayFromPath(this.handle, sourceFilePath);
        return new Overlay(overlayHandle);
    }


/**
 * Add an overlay to a Document using an existing {@link Document} and a page number
 *
 * @param sourceDocument The source {@link Document}
 * @param pageNumber The page number
 * @return An {@link Overlay}
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public Overlay addOverlay(Document sourceDocument, int pageNumber)
            throws ViewEngineException {

        // Only the source document's handle is used; sourceDocument must not be null.
        int overlayHandle = this.neutralProxy.addOverlayFromDocument(this.handle,
        		sourceDocument.handle, pageNumber);
        return new Overlay(overlayHandle);
    }


/**
 * Add a page to an Overlay.
 *
 * @param overlay The Overlay
 * @param sourcePageNumber The source page number
 * @param destinationPageNumber The destination page number
 * @param layer The layer
 * @param visible The visibility flag
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void addPageToOverlay(Overlay overlay, int sourcePageNumber, int destinationPageNumber,
            int layer, boolean visible) throws ViewEngineException {

        // Checked here because the asynchronous call would otherwise fail away from the caller.
        if(overlay == null)
        	throw new ViewEngineException(ViewEngineError.INTERNALERROR, "Overlay must not be null");
        
        this.asynchronousRunner
                .addPageToOverlay(this.handle, overlay.handle, sourcePageNumber, destinationPageNumber,
                        layer, visible);
    }


/**
 * Clear all the Overlays associated with this Document
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void clearAllOverlays() throws ViewEngineException {

        this.asynchronousRunner.clearAllOverlays(this.handle);
    }


/**
 * Redraw all attached views
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void redrawAttachedViews() throws ViewEngineException {

        this.asynchronousRunner.redrawAttachedViews(this.handle);
    }



/**
 * Print a page to a given {@link GraphicsContextWrapper}
 *
 * @param gcw The {@link GraphicsContextWrapper}
 * @param pageNumber The page number to print
 * @param pageAreaMode The page area mode
 *
 * @throws {@link ViewEngineException} if error(s) occur(s)
 */
    public void printPage(GraphicsContextWrapper gcw,
            int pageNumber, int rectBottom, int rectTop, int rectLeft, int rectRight, int width,
            int height, PrintPageAreaMode pageAreaMode, boolean isAA, boolean slashes,
            boolean orientation, boolean unknown1, boolean unknown2, boolean paperSize)
                    throws ViewEngineException {

        // All arguments are passed through unchanged on the asynchronous runner, so printing may
        // finish after this returns.
        this.asynchronousRunner.printPage(this.handle, gcw, pageNumber, rectBottom, rectTop,
                rectLeft, rectRight, width, height, pageAreaMode, isAA, slashes, orientation,
                unknown1, unknown2, paperSize);
    }


    // INTERNAL USE ONLY
	protected void annotationOperation(int annotationHandle, int annotationType, int opId, int pageNumber, 
			int x1, int y1, int x2, int y2) {

		// With no listeners registered, no Annotation wrapper is created for the event.
		if (this.annotationOperationListeners == null)
			return;

		// iterate over a copy so listeners may unregister themselves
		List<AnnotationOperationListener> listeners = new ArrayList<AnnotationOperationListener>(this.annotationOperationListeners);
		
		// One annotation object and one bounds object are shared by every listener in this event.
		Annotation annotation = Annotation.createAnnotationFromType(this, annotationHandle, AnnotationType.fromInt(annotationType));
		// opId is used as an index into AnnotationOperation, so an unknown value throws an array
		// index error.
		AnnotationOperation operation = AnnotationOperation.fromInt(opId);
		// x1..y2 are passed to VERectangle in that same order, whatever that class makes of them.
		VERectangle bounds = new VERectangle(x1, y1, x2, y2);
		
		for (int i = 0; i < listeners.size(); i++) {
			AnnotationOperationListener listener = listeners.get(i);
			switch(operation) {
			case CREATED:
				listener.annotationCreated(annotation, bounds, pageNumber);
				break;
			case DELETED:
				listener.annotationDeleted(annotation, bounds, pageNumber);
				break;
			case POSITIONCHANGED:
				listener.annotationPositionChanged(annotation, bounds, pageNumber);
				break;
			}
		}
	}

	
	/**
	 * Native callback entry; errors are printed rather than thrown back to the native caller.
	 */
	protected void updatePreview(int previewUpdateMode) {

		try {
			executePreviewUpdate(PreviewUpdateMode.fromInt(previewUpdateMode));
		} catch (ViewEngineException ve) {
			ve.printStackTrace(); // TODO handle properly
		}
	}

	
	/**
	 * Native callback; requests an asynchronous update of this document's handle.
	 */
	protected void updateDocument() {

		try {
			this.asynchronousRunner.updateDocument(this.handle);
		} catch (ViewEngineException ve) {
			ve.printStackTrace(); // TODO handle properly
		}
	}

	
	/**
	 * Returns 0 when no toolkit callback was set, which is the case for all documents not opened
	 * as toolkit documents.
	 */
	protected long getDocPonentPageHandleFromCallback(int pageNumber) {

		if (this.toolkitPageCallback == null)
			return 0;
		else
			return this.toolkitPageCallback.getToolkitPage(pageNumber);
	}

	
	// INTERNAL USE ONLY
    protected boolean canSetNewNumberOfPages() {

    	// Subclasses override this to allow setNewNumberOfPages.
    	return false;
    }
    
    
    /**
     * With no callback the protected message is shown.
     */
    protected boolean showProtectedMessage() {
    	
    	return this.protectedDocumentCallback == null ? true : this.protectedDocumentCallback.showProtectedMessage();
    }
    
    
    /**
     * With no callback the reply is built as PasswordReply(true, null) and no password is
     * supplied.
     */
    protected PasswordReply getPassword() {
    	
    	return this.protectedDocumentCallback == null ? new PasswordReply(true, null) : this.protectedDocumentCallback.getPassword();
    }
    
    
    // INTERNAL USE ONLY
	void executePreviewUpdate(PreviewUpdateMode previewUpdateMode) throws ViewEngineException {

		// The mode is sent as its ordinal and taken back on callback by PreviewUpdateMode.fromInt.
		this.asynchronousRunner.executePreviewUpdate(this.handle, previewUpdateMode.ordinal());
	}
	
	
	/**
	 * Matched to native opIds by position: 0 created, 1 position changed, 2 deleted; do not
	 * reorder.
	 */
	private enum AnnotationOperation {
		CREATED, POSITIONCHANGED, DELETED;
		
		public static AnnotationOperation fromInt(int value) {
			
			// No bounds check: negative or too-large values throw ArrayIndexOutOfBoundsException.
			return values()[value];
		}
	}
}
